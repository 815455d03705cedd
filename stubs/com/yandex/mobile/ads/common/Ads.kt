// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: the types its callers
// name.
package com.yandex.mobile.ads.common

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

/**
 * A full-screen ad: its first show reports shown at once, the impression a moment later and the
 * dismissal when the user would close it a second later, on the main looper; any later show fails.
 */
abstract class FullScreenAd {
    private val handler = Handler(Looper.getMainLooper())
    private var shown = false

    protected fun show(
        onShown: () -> Unit,
        onImpression: () -> Unit,
        onDismissed: () -> Unit,
        onFailed: (AdError) -> Unit
    ) {
        if (shown) {
            onFailed(AdError("The ad was already shown"))
            return
        }
        shown = true
        onShown()
        handler.postDelayed(onImpression, 100)
        handler.postDelayed(onDismissed, 1_000)
    }
}

/**
 * Answers each load on the main looper with a new loaded ad.
 */
fun <T> answerLoad(ad: () -> T, onLoaded: (T) -> Unit) {
    Handler(Looper.getMainLooper()).post { onLoaded(ad()) }
}
