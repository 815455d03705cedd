/*
 * Requests a Yandex interstitial ad on the main dispatcher and returns a replaying shared flow of
 * AdsData for each load and show event. The listener's callbacks feed emitValue, which wraps each
 * event with the fixed type and platform and emits from a new IO coroutine. Only the loaded
 * emission carries the ad object.
 */
package com.garvarex.component.ads.data.interstitial

import android.content.Context

import com.garvarex.component.ads.domain.AdRepository
import com.garvarex.component.ads.domain.adEvent.AdEvent
import com.garvarex.component.ads.domain.adResult.AdPlatform
import com.garvarex.component.ads.domain.adResult.AdType
import com.garvarex.component.ads.domain.adResult.AdsData
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class InterstitialAdRepositoryImpl(
    private val context: Context,
    private val dispatcherIO: CoroutineDispatcher,
    private val dispatcherMain: CoroutineDispatcher,
) : AdRepository {
    private val adUnitId = "YOUR_AD_UNIT_ID"
    private val adType = AdType.INTERSTITIAL
    private val adPlatform = AdPlatform.YANDEX

    override suspend fun loadAd(): Flow<AdsData> {
        // A replay of 1 lets a collector that subscribes after a callback still get the latest
        // AdsData; with DROP_OLDEST, emit never suspends and the newer value replaces the older
        // one.
        val sharedFlow = MutableSharedFlow<AdsData>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

        val interstitialAdListener = InterstitialAdListener(
            event = { event ->
                // AdLoaded is emitted together with the loaded ad below
                if (event !is AdEvent.AdLoaded) {
                    emitValue(sharedFlow, null, event)
                }
            },
            interstitialAd = { ad ->
                emitValue(sharedFlow, ad, AdEvent.AdLoaded())
            }
        )
        // Timing starts before the switch to the main dispatcher, so the measured load time
        // includes that switch.
        interstitialAdListener.startLoading()
        // The loader is created and started on dispatcherMain; results arrive later through the
        // listener callbacks, after this flow has been returned.
        withContext(dispatcherMain) {
            val interstitialAdLoader = InterstitialAdLoader(context).apply {
                setAdLoadListener(interstitialAdListener)
            }
            interstitialAdLoader.loadAd(
                AdRequestConfiguration.Builder(adUnitId).build()
            )
        }
        return sharedFlow
    }

    private fun emitValue(
        sharedFlow: MutableSharedFlow<AdsData>,
        ad: InterstitialAd?,
        event: AdEvent
    ) {
        // Each call builds its own scope, so a callback can emit without a caller coroutine;
        // cancel() ends that scope once its single emit is done.
        CoroutineScope(dispatcherIO).launch {
            sharedFlow.emit(
                AdsData(
                    adEvent = event,
                    adType = adType,
                    adPlatform = adPlatform,
                    ad = ad
                )
            )
            cancel()
        }
    }
}
