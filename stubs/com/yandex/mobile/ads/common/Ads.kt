// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: the types its callers
// name.
package com.yandex.mobile.ads.common

import android.app.Activity
import android.os.Handler
import android.os.Looper

interface InitializationListener {
    fun onInitializationCompleted()
}

class AdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = AdRequestConfiguration(adUnitId)
    }
}

class AdRequestError(val description: String)

class AdError(val description: String)

interface ImpressionData

interface FullScreenAdEventListener {
    fun onAdShown()
    fun onAdFailedToShow(adError: AdError)
    fun onAdDismissed()
    fun onAdClicked()
    fun onAdImpression(impressionData: ImpressionData?)
}

/**
 * A full-screen ad: its first show reports shown at once, the impression a moment later and the
 * dismissal when the user would close it a second later, on the main looper; any later show fails.
 */
abstract class FullScreenAd<L : FullScreenAdEventListener> {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: L? = null
    private var shown = false

    fun setAdEventListener(listener: L?) {
        this.listener = listener
    }

    fun show(activity: Activity) {
        if (shown) {
            listener?.onAdFailedToShow(AdError("The ad was already shown"))
            return
        }
        shown = true
        listener?.onAdShown()
        handler.postDelayed({ listener?.onAdImpression(null) }, 100)
        handler.postDelayed({ listener?.onAdDismissed() }, 1_000)
    }
}

/**
 * Answers each load on the main looper with a new loaded ad.
 */
fun <T> answerLoad(ad: () -> T, onLoaded: (T) -> Unit) {
    Handler(Looper.getMainLooper()).post { onLoaded(ad()) }
}
