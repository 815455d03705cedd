/*
 * Maps each repository event of an AdsData to the AdResult the ad layers report: a load carries
 * the whole AdsData, a failure carries its error, and every other event becomes an action type.
 */
package com.garvarex.component.ads.domain.adResult

import com.garvarex.component.ads.domain.adEvent.AdEvent

/**
 * What the ad layers report for each event of a repository.
 */
fun AdsData.toAdResult(): AdResult = when (val event = adEvent) {
    is AdEvent.AdLoaded -> AdResult.Success(this)
    is AdEvent.AdFailed -> AdResult.Error(event.e)
    AdEvent.AdOpened -> AdResult.Action(AdActionType.OPENED)
    AdEvent.AdClicked -> AdResult.Action(AdActionType.CLICKED)
    AdEvent.AdClosed -> AdResult.Action(AdActionType.CLOSED)
    AdEvent.AdImpression -> AdResult.Action(AdActionType.IMPRESSION)
    is AdEvent.AdPaid -> AdResult.Action(AdActionType.PAID)
}
