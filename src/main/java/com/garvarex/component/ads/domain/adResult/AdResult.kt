/*
 * Outcome of an ad request, which is either loaded data, a user action on the ad, or a failure.
 */
package com.garvarex.component.ads.domain.adResult

sealed class AdResult {

    class Success(val result: AdsData) : AdResult()
    class Action(val adActionType: AdActionType) : AdResult()
    class Error(val error: Throwable) : AdResult()
}
