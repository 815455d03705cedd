package com.garvarex.component.ads.ui.appopen

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.garvarex.component.ads.domain.adResult.AdsData
import com.yandex.mobile.ads.appopenad.AppOpenAd
import java.util.concurrent.TimeUnit

/**
 * Use this object if you want to show the AppOpen type ads because the returned ad might not
 * be AppOpen.
 *
 * An ad that is not AppOpen is never shown; the retries keep running until destroy is called.
 */
class AppOpenShower {

    private var adsData: AdsData? = null
    var fallBackEvent: (() -> Unit)? = null
    /**
     * Attempts run on the main thread, where show is called.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var mainActivity: Activity? = null
    private val handlerDelayInterval = HANDLER_DELAY_INTERVAL
    private val fallBackInterval = TimeUnit.SECONDS.toMillis(FALLBACK_INTERVAL)
    private var tryInterval = 0L

    private val showerAd = Runnable {
        val activity = mainActivity
        if (activity != null && adsData != null) {
            // show is called again on every tick while the ad is held; only destroy, which clears
            // adsData, ends this.
            if (adsData?.ad is AppOpenAd) {
               (adsData?.ad as AppOpenAd).show(activity)
            }
            postHandler()
        } else {
            destroyHandler()
        }
    }

    fun init(adsData: AdsData) {
        if (this.adsData != adsData) {
            this.adsData = adsData
        }
    }

    fun tryToShowAd(activity: Activity) {
        // A posted Runnable is a message with what 0, so this is true while a retry is pending and
        // prevents a second loop.
        if (handler.hasMessages(0)) return
        if (adsData == null) {
            destroy()
            return
        }
        // Fallback timing counts from this call; the first attempt is posted, since the loader
        // reports from a background thread.
        tryInterval = 0L
        mainActivity = activity
        handler.post(showerAd)
    }

    fun destroy() {
        fallBackEvent = null
        tryInterval = 0L
        adsData = null
        mainActivity = null
        destroyHandler()
    }

    // Schedules the next attempt; once the total wait passes fallBackInterval the fallback fires.
    private fun postHandler() {
        tryInterval += handlerDelayInterval
        // Each tick adds 100 ms; on the 31st call tryInterval is 3100 > 3000, about 3 s after the
        // first attempt, and the fallback then fires on every later tick until destroy.
        if (tryInterval > fallBackInterval) {
            fallBackEvent?.invoke()
        }
        handler.postDelayed(showerAd, handlerDelayInterval)
    }

    private fun destroyHandler() {
        handler.removeCallbacksAndMessages(null)
    }

    private companion object {
        const val HANDLER_DELAY_INTERVAL = 100L
        const val FALLBACK_INTERVAL = 3L
    }
}
