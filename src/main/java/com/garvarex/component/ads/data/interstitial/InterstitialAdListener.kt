/*
 * Turns the Yandex interstitial load and show callbacks into AdEvent values sent to one event
 * callback, and hands the loaded ad to a second callback. Load events and show failures carry the
 * milliseconds elapsed since startLoading, so startLoading must run before the request.
 */
package com.garvarex.component.ads.data.interstitial

import com.garvarex.component.ads.domain.adEvent.AdEvent
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener

internal class InterstitialAdListener(
    private val event: (AdEvent) -> Unit,
    private val interstitialAd: (InterstitialAd) -> Unit
) : InterstitialAdLoadListener {
    /**
     * Start time of the current load in epoch milliseconds; it stays 0 until startLoading runs,
     * and elapsed values would then equal the whole current epoch time.
     */
    private var timeMills: Long = 0

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // The show listener is attached before the ad is passed on, so show events are caught from
        // the ad's first use; they go through the same event callback.
        interstitialAd.setAdEventListener(FullScreenCallBack())
        this.interstitialAd.invoke(interstitialAd)
        invoke(AdEvent.AdLoaded(System.currentTimeMillis() - timeMills))
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        invoke(AdEvent.AdFailed(System.currentTimeMillis() - timeMills, Throwable(error.description)))
    }

    fun startLoading() {
        timeMills = System.currentTimeMillis()
    }

    fun invoke(adEvent: AdEvent) {
        event.invoke(adEvent)
    }


    private inner class FullScreenCallBack : InterstitialAdEventListener {
        override fun onAdClicked() {
            invoke(AdEvent.AdClicked)
        }

        override fun onAdDismissed() {
            invoke(AdEvent.AdClosed)
        }

        override fun onAdFailedToShow(adError: AdError) {
            // Elapsed time here still counts from startLoading, so it covers the load plus the
            // wait before showing, e.g. start 1000 and failure at 9000 gives 8000.
            invoke(AdEvent.AdFailed(System.currentTimeMillis() - timeMills, Throwable(adError.description)))
        }

        override fun onAdImpression(impressionData: ImpressionData?) {
            invoke(AdEvent.AdImpression)
        }

        override fun onAdShown() {
            invoke(AdEvent.AdOpened)
        }
    }

}
