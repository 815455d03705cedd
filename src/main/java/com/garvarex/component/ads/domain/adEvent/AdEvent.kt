/*
 * Models each ad lifecycle step as one case, and only the loaded, paid and failed cases carry
 * data.
 */
package com.garvarex.component.ads.domain.adEvent

sealed interface AdEvent {
    object AdImpression : AdEvent

    /**
     * Falls back to -1 when no load time is passed.
     */
    data class AdLoaded(val loadTime: Long = -1) : AdEvent

    object AdOpened : AdEvent

    object AdClicked : AdEvent

    object AdClosed : AdEvent

    data class AdPaid(val adValueDomain: AdValueDomain) : AdEvent

    class AdFailed(val timeMills: Long, val e: Throwable) : AdEvent
}
