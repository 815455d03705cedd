package com.garvarex.component.ads.domain.adEvent

/**
 * What is the ad's showing situation?
 *  - Banner
 *  - Full Screen Native
 *  - App Open Screen
 *  - Vot Tak Screen
 *  - Interstitial
 * */

enum class AdEventType(val type: String) {
    /**
     * The type string, not the entry name, is the label; renaming entries keeps it.
     */
    BANNER(type = "Banner"),
    FSN(type = "FSN"),
    APP_OPEN(type = "AppOpen"),
    VOT_TAK(type = "VotTakAds"),
    INTERSTITIAL(type = "Interstitial"),
}
