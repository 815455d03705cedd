package com.garvarex.component.ads.ui

import android.app.Activity
import com.garvarex.component.ads.domain.adResult.AdActionType
import com.garvarex.component.ads.domain.adResult.AdResult
import com.garvarex.component.ads.domain.interstitial.InterstitialInteractor
import com.garvarex.core.common.isReady
import com.yandex.mobile.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Use InterstitialManager if you want a simple object to manage interstitial ad
 * that automatically preload interstitial ads.
 *
 * @param interstitialInteractor interactor to load the interstitial ad.
 * @param dispatcherMain the dispatcher that run this class.
 */
class InterstitialManager(
    private val interstitialInteractor: InterstitialInteractor,
    private val dispatcherMain: CoroutineDispatcher,
) {

    private var job: Job? = null

    var isAdBeingShown: Boolean = false

    /**
     * Use this method to show the stored interstitial ad. If there is no available ad,
     * it starts loading one instead.
     */
    fun showIfReady(activity: Activity) {
        // A stored ad of any other type casts to null and counts as no ad, so a load starts
        // instead of a show.
        val ad = (interstitialInteractor.getAd()?.ad as? InterstitialAd)

        return if (ad != null) {
            ad.show(activity)
        } else {
            loadAd()
        }
    }

    /**
     * This method will load an interstitial ad automatically and store it into the class
     */
    fun loadAd() {
        if (!job.isReady()) return
        // The scope has no parent, so the returned job is the only handle for cancelling this
        // collection.
        job = CoroutineScope(dispatcherMain).launch {
            interstitialInteractor.loadAd().collect {
                when (it) {
                    is AdResult.Action -> {
                        if (it.adActionType == AdActionType.IMPRESSION) {
                            isAdBeingShown = true
                        }
                        if (it.adActionType == AdActionType.CLOSED) {
                            isAdBeingShown = false
                            // destroyJob runs before loadAd so the new load starts with job set to
                            // null, not the job being cancelled.
                            adClosed()
                        }
                    }
                    is AdResult.Error -> {
                        isAdBeingShown = false
                        // Nothing retries here: after an error, the next load starts only when
                        // showIfReady finds no ad.
                        destroyJob()
                    }
                    is AdResult.Success -> {
                        if (it.result.ad !is InterstitialAd) destroyJob()
                    }
                }
            }
        }
    }

    private fun destroyJob() {
        job?.cancel()
        job = null
    }

    private fun adClosed() {
        destroyJob()
        loadAd()
    }

    /**
     * Loading starts as soon as the manager is constructed.
     */
    init {
        loadAd()
    }
}
