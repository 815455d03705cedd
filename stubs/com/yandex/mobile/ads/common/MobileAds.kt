// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: initialisation
// completes at once.
package com.yandex.mobile.ads.common

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: InitializationListener) {
        listener.onInitializationCompleted()
    }
}
