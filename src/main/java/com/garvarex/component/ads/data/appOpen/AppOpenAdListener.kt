package com.garvarex.component.ads.data.appOpen

import com.garvarex.component.ads.domain.adEvent.AdEvent
import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

/**
 * Turns load and display callbacks into AdEvents. One instance times one load, because timeMills
 * holds a single start time.
 */
internal class AppOpenAdListener(
    private val onSendEvent: (AdEvent) -> Unit,
    private val onAppOpenAdLoaded: (AppOpenAd) -> Unit,
) : AppOpenAdLoadListener {

    /**
     * Start of the current load. AdLoaded and AdFailed report durations measured from this value.
     */
    private var timeMills: Long = 0

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        // Attaching this listener to every loaded ad routes its show, click, impression and
        // dismiss callbacks through the same onSendEvent. It is attached before the ad is handed
        // on, so a show right after the load is reported too.
        appOpenAd.setAdEventListener(FullScreenAdContentListener())
        onAppOpenAdLoaded(appOpenAd)
        onSendEvent(AdEvent.AdLoaded(loadTime = System.currentTimeMillis() - timeMills))
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        onSendEvent(AdEvent.AdFailed(System.currentTimeMillis() - timeMills, Throwable(error.description)))
    }

    fun startLoading() {
        timeMills = System.currentTimeMillis()
    }

    inner class FullScreenAdContentListener : AppOpenAdEventListener {
        override fun onAdShown() {
            onSendEvent(AdEvent.AdOpened)
        }

        override fun onAdFailedToShow(adError: AdError) {
            onSendEvent(AdEvent.AdFailed(System.currentTimeMillis() - timeMills, Throwable(adError.description)))
        }

        override fun onAdDismissed() {
            onSendEvent(AdEvent.AdClosed)
        }

        override fun onAdClicked() {
            onSendEvent(AdEvent.AdClicked)
        }

        override fun onAdImpression(impressionData: ImpressionData?) {
            onSendEvent(AdEvent.AdImpression)
        }
    }
}
