/*
 * Reports one ad event together with its showing situation, platform, ad unit id and full info
 * string.
 */
package com.garvarex.component.ads.domain.adEvent

import com.garvarex.component.ads.domain.adResult.AdPlatform

interface AdEventRepository {
    fun sendEvent(
        adEvent: AdEvent,
        adType: AdEventType,
        adPlatform: AdPlatform,
        adUnitId: String,
        adFullInfo: String,
    )
}
