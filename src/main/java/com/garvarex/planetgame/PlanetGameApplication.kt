/*
 * Sets up process-wide services at startup. Koin starts first, because the lazily injected
 * AppOpenManager is resolved later in onCreate. Analytics and push are activated next. The
 * app-open manager then begins listening to activity callbacks, and its ad is loaded only after
 * the mobile ads SDK reports that initialization is complete.
 */
package com.garvarex.planetgame

import android.app.Application
import com.garvarex.component.ads.di.adsModule
import com.garvarex.component.ads.ui.appopen.AppOpenManager
import com.garvarex.planetgame.di.gameModule
import com.yandex.mobile.ads.common.InitializationListener
import com.yandex.mobile.ads.common.MobileAds
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.push.AppMetricaPush
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext

open class PlanetGameApplication : Application() {

    /**
     * Resolved lazily from Koin, so it must not be accessed before initKoin runs.
     */
    private val appOpenManager: AppOpenManager by inject()

    override fun onCreate() {
        super.onCreate()
        initKoin()

        val config = AppMetricaConfig.newConfigBuilder(API_KEY)
            .build()
        // Initializing the AppMetrica SDK.
        AppMetrica.activate(this, config)
        // Automatic tracking of user activity.
        AppMetrica.enableActivityAutoTracking(this)
        AppMetricaPush.activate(applicationContext)

        appOpenManager.listenActivityCallBacks(this)
        // loadAd runs inside the listener, so no app-open ad is requested before the SDK is ready.
        MobileAds.initialize(this, object : InitializationListener {
            override fun onInitializationCompleted() {
                appOpenManager.loadAd()
            }
        })
    }

    private fun initKoin() {
        GlobalContext.startKoin {
            androidLogger()
            androidContext(this@PlanetGameApplication)
            // Both modules are registered in the global context, so activities and this
            // application can inject from either.
            modules(gameModule, adsModule)
        }
    }

    companion object {
        const val API_KEY = "00000000-0000-0000-0000-000000000000"
    }
}
