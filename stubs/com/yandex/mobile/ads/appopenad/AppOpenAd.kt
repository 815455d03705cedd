// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: app-open ads that load
// at once and show as FullScreenAd describes.
package com.yandex.mobile.ads.appopenad

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.FullScreenAd
import com.yandex.mobile.ads.common.FullScreenAdEventListener
import com.yandex.mobile.ads.common.answerLoad

interface AppOpenAdEventListener : FullScreenAdEventListener

interface AppOpenAdLoadListener {
    fun onAdLoaded(appOpenAd: AppOpenAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

class AppOpenAd : FullScreenAd<AppOpenAdEventListener>()

class AppOpenAdLoader(context: Context) {
    private var listener: AppOpenAdLoadListener? = null

    fun setAdLoadListener(listener: AppOpenAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(adRequestConfiguration: AdRequestConfiguration) =
        answerLoad(::AppOpenAd) { listener?.onAdLoaded(it) }
}
