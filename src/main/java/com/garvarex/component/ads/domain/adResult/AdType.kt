/*
 * Ad format that was loaded, kept separate from AdEventType's showing situation.
 */
package com.garvarex.component.ads.domain.adResult

enum class AdType {
    BANNER,
    NATIVE,
    APP_OPEN,
    INTERSTITIAL
}
