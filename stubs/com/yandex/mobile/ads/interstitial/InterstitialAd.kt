// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: interstitial ads that load
// at once and show as described in FullScreenAd.
package com.yandex.mobile.ads.interstitial

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.FullScreenAd
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.answerLoad

interface InterstitialAdEventListener {
    fun onAdShown()
    fun onAdFailedToShow(adError: AdError)
    fun onAdDismissed()
    fun onAdClicked()
    fun onAdImpression(impressionData: ImpressionData?)
}

interface InterstitialAdLoadListener {
    fun onAdLoaded(interstitialAd: InterstitialAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

class InterstitialAd : FullScreenAd() {
    private var listener: InterstitialAdEventListener? = null

    fun setAdEventListener(listener: InterstitialAdEventListener?) {
        this.listener = listener
    }

    fun show(activity: Activity) = show(
        onShown = { listener?.onAdShown() },
        onImpression = { listener?.onAdImpression(null) },
        onDismissed = { listener?.onAdDismissed() },
        onFailed = { listener?.onAdFailedToShow(it) }
    )
}

class InterstitialAdLoader(context: Context) {
    private var listener: InterstitialAdLoadListener? = null

    fun setAdLoadListener(listener: InterstitialAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(adRequestConfiguration: AdRequestConfiguration) =
        answerLoad(::InterstitialAd) { listener?.onAdLoaded(it) }
}
