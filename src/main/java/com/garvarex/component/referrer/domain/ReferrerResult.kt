/*
 * Referrer load outcome: Success holds a nullable referrer string, and Error holds the cause.
 */
package com.garvarex.component.referrer.domain

sealed class ReferrerResult {
    class Success(val referrerUrl: String?) : ReferrerResult()
    class Error (val e:Exception) : ReferrerResult()
}
