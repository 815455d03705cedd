// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: app-open ads that load
// at once and show as described in FullScreenAd.
package com.yandex.mobile.ads.appopenad

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.FullScreenAd
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.answerLoad

interface AppOpenAdEventListener {
    fun onAdShown()
    fun onAdFailedToShow(adError: AdError)
    fun onAdDismissed()
    fun onAdClicked()
    fun onAdImpression(impressionData: ImpressionData?)
}

interface AppOpenAdLoadListener {
    fun onAdLoaded(appOpenAd: AppOpenAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

class AppOpenAd : FullScreenAd() {
    private var listener: AppOpenAdEventListener? = null

    fun setAdEventListener(listener: AppOpenAdEventListener?) {
        this.listener = listener
    }

    fun show(activity: Activity) = show(
        onShown = { listener?.onAdShown() },
        onImpression = { listener?.onAdImpression(null) },
        onDismissed = { listener?.onAdDismissed() },
        onFailed = { listener?.onAdFailedToShow(it) }
    )
}

class AppOpenAdLoader(context: Context) {
    private var listener: AppOpenAdLoadListener? = null

    fun setAdLoadListener(listener: AppOpenAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(adRequestConfiguration: AdRequestConfiguration) =
        answerLoad(::AppOpenAd) { listener?.onAdLoaded(it) }
}
