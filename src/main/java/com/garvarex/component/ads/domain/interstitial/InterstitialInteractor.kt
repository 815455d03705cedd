/*
 * Loads interstitial ads through the repository and remembers the last loaded one as its events
 * pass through, so getAd can hand it out between loads and until it closes.
 */
package com.garvarex.component.ads.domain.interstitial

import com.garvarex.component.ads.domain.AdRepository
import com.garvarex.component.ads.domain.adEvent.AdEvent
import com.garvarex.component.ads.domain.adResult.AdResult
import com.garvarex.component.ads.domain.adResult.AdsData
import com.garvarex.component.ads.domain.adResult.toAdResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class InterstitialInteractor(
    private val adRepository: AdRepository,
    private val dispatcherIO: CoroutineDispatcher,
) {
    /**
     * Volatile because onEach writes it in the collector's context while getAd may be read from
     * another thread.
     */
    @Volatile
    private var ad: AdsData? = null

    /**
     * The loaded ad, until it closes or fails.
     */
    fun getAd(): AdsData? = ad

    /**
     * withContext covers only the call that returns the flow; the events are collected, and onEach
     * runs, in the collector's own context.
     */
    suspend fun loadAd(): Flow<AdResult> =
        withContext(dispatcherIO) { adRepository.loadAd() }
            .onEach {
                // A close or failure clears the stored ad, so getAd returns null until the next
                // AdLoaded; opens, clicks, impressions and payments leave it as it is.
                when (it.adEvent) {
                    is AdEvent.AdLoaded -> ad = it
                    is AdEvent.AdFailed, AdEvent.AdClosed -> ad = null
                    else -> {}
                }
            }
            .map { it.toAdResult() }
}
