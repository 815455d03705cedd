package com.garvarex.component.ads.ui.appopen

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.garvarex.component.ads.domain.adResult.AdType
import com.garvarex.component.ads.domain.appopen.AppOpenLoader

/**
 * Use AppOpenManager if you want a simple object to manage appOpen actions
 * .It listens to activity changes, loads ads as well as shows them and destroys them when needed.
 *
 * @param appOpenLoader for loading AppOpen type ad
 * @param appOpenShower for showing AppOpen type ad
 */
class AppOpenManager(
    private val appOpenLoader: AppOpenLoader,
    private val appOpenShower: AppOpenShower
): Application.ActivityLifecycleCallbacks {

    // The most recent activity, used to show the loaded ad.
    private var activity: Activity? = null

    /**
     * listens to activities changes to call activityCallBacks
     */
    fun listenActivityCallBacks(application: Application) {
        // Without this registration, activity stays null and a Ready ad is never shown.
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * call this when you want to load an appOpen ad
     */
    fun loadAd() {
        // Replaces any earlier fallback with a no-op; AppOpenShower.destroy later sets it to null.
        appOpenShower.fallBackEvent = {}
        listenEvents()
        appOpenLoader.loadAd()
    }

    private fun listenEvents() {
        appOpenLoader.loadStatus = {
            when(it) {
                AppOpenLoader.AdStatus.Loading -> {}
                AppOpenLoader.AdStatus.Opened -> {
                    // AppOpenShower keeps re-posting its show attempt even after showing, so it is
                    // destroyed once the ad opens.
                    appOpenShower.destroy()
                }
                AppOpenLoader.AdStatus.Error -> {
                    destroyAll()
                }
                is AppOpenLoader.AdStatus.Action -> {}
                is AppOpenLoader.AdStatus.Closed -> {
                    destroyAll()
                    appOpenShower.destroy()
                }
                is AppOpenLoader.AdStatus.Ready -> {
                    if(it.adResult.result.adType == AdType.APP_OPEN) {
                        // With no tracked activity, the ready ad is not handed to the shower and
                        // nothing retries it.
                        activity?.let { activity ->
                            appOpenShower.init(it.adResult.result)
                            appOpenShower.tryToShowAd(activity)
                        }
                    } else {
                        appOpenShower.destroy()
                    }
                }
            }
        }
    }

    private fun destroyAll() {
        appOpenLoader.destroy()
        appOpenShower.destroy()
    }

    /**
     * Every callback overwrites activity, so it holds whichever activity reported last, which may
     * be paused or stopped.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        this.activity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        this.activity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        this.activity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Any activity being destroyed clears the reference and tears down both loader and shower,
        // even if other activities remain.
        this.activity = null
        destroyAll()
    }

    override fun onActivityPostResumed(activity: Activity) {
        this.activity = activity
    }

}
