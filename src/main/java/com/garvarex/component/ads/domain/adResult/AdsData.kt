/*
 * Pairs an ad event with its format, a nullable platform and the raw ad object typed as Any?.
 */
package com.garvarex.component.ads.domain.adResult

import com.garvarex.component.ads.domain.adEvent.AdEvent

data class AdsData(
    val adEvent: AdEvent,
    val adType: AdType,
    val adPlatform: AdPlatform?,
    val ad : Any?
)
