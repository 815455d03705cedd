// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: interstitial ads that load
// at once and show as FullScreenAd describes.
package com.yandex.mobile.ads.interstitial

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.FullScreenAd
import com.yandex.mobile.ads.common.FullScreenAdEventListener
import com.yandex.mobile.ads.common.answerLoad

interface InterstitialAdEventListener : FullScreenAdEventListener

interface InterstitialAdLoadListener {
    fun onAdLoaded(interstitialAd: InterstitialAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

class InterstitialAd : FullScreenAd<InterstitialAdEventListener>()

class InterstitialAdLoader(context: Context) {
    private var listener: InterstitialAdLoadListener? = null

    fun setAdLoadListener(listener: InterstitialAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(adRequestConfiguration: AdRequestConfiguration) =
        answerLoad(::InterstitialAd) { listener?.onAdLoaded(it) }
}
