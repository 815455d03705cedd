/*
 * Contract for fetching the install referrer as one suspending call.
 */
package com.garvarex.component.referrer.domain

interface ReferrerClientRepository {
    suspend fun loadReferral(): ReferrerResult
}
