/*
 * Loads a Yandex app-open ad and exposes its lifecycle as a flow of AdsData. Each loadAd call
 * builds a new flow, a new AppOpenAdListener and a new loader, so calls share no state. The
 * listener reports events through two callbacks. Each callback launches a short coroutine on the
 * injected dispatcher, which wraps the event with the app-open type and the Yandex platform and
 * emits it.
 */
package com.garvarex.component.ads.data.appOpen

import android.content.Context

import com.garvarex.component.ads.domain.AdRepository
import com.garvarex.component.ads.domain.adEvent.AdEvent
import com.garvarex.component.ads.domain.adResult.AdPlatform
import com.garvarex.component.ads.domain.adResult.AdType
import com.garvarex.component.ads.domain.adResult.AdsData
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import com.yandex.mobile.ads.common.AdRequestConfiguration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class AppOpenAdRepositoryImpl(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
) : AdRepository {
    private val adUnitId: String = "YOUR_AD_UNIT_ID"

    private val adType: AdType = AdType.APP_OPEN

    private val adPlatform: AdPlatform = AdPlatform.YANDEX

    override suspend fun loadAd(): Flow<AdsData> {
        // replay = 1 keeps only the latest event for a collector that subscribes after it was
        // emitted. With no subscriber, emit does not suspend, so earlier events are dropped.
        val events = MutableSharedFlow<AdsData>(
            replay = 1,
            onBufferOverflow = BufferOverflow.SUSPEND,
        )
        val appOpenAdListener = AppOpenAdListener(
            onSendEvent = { event ->
                // the loaded event is emitted together with the ad by onAppOpenAdLoaded
                if (event !is AdEvent.AdLoaded) {
                    CoroutineScope(dispatcher).launch {
                        events.emit(
                            AdsData(
                                adEvent = event,
                                adType = adType,
                                adPlatform = adPlatform,
                                ad = null,
                            ),
                        )
                        // Cancels this coroutine's own job once the event is emitted; each event
                        // gets a fresh scope that nothing else holds.
                        cancel()
                    }
                }
            },
            onAppOpenAdLoaded = { ad ->
                CoroutineScope(dispatcher).launch {
                    // The loaded ad travels in AdsData.ad so the collector can show it. Every
                    // other event carries null.
                    events.emit(
                        AdsData(
                            adEvent = AdEvent.AdLoaded(),
                            adType = adType,
                            adPlatform = adPlatform,
                            ad = ad,
                        ),
                    )
                    cancel()
                }
            },
        )
        AppOpenAdLoader(context).apply {
            setAdLoadListener(appOpenAdListener)
            loadAd(
                AdRequestConfiguration.Builder(adUnitId).build(),
            )
        }
        // Sets the start time that the listener subtracts from the current time when it reports
        // load and failure durations.
        appOpenAdListener.startLoading()

        return events
    }
}
