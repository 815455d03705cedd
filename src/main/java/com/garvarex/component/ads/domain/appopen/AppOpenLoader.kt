/*
 * Loads an app-open ad in the background and reports each state change through the loadStatus
 * callback. loadAd first checks the stored adStatus, then launches a coroutine on the IO
 * dispatcher that fetches the install referrer and, only when its URL contains the expected
 * tracking parameter, collects the use-case flow in load. load maps each AdResult to an AdStatus,
 * stores it and notifies the callback, clearing the job on close or error.
 */
package com.garvarex.component.ads.domain.appopen

import com.garvarex.component.ads.domain.adResult.AdActionType
import com.garvarex.component.ads.domain.adResult.AdResult
import com.garvarex.component.referrer.domain.ReferrerClientRepository
import com.garvarex.component.referrer.domain.ReferrerResult
import com.garvarex.core.common.isReady
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AppOpenLoader(
    private val appOpenUseCase: LoadAppOpenUseCase,
    private val dispatcherIO: CoroutineDispatcher,
    private val refererClientRepository: ReferrerClientRepository,
) {

    private var job: Job? = null

    sealed class AdStatus {
        class Action(val result: AdResult.Action) : AdStatus()
        class Ready(val adResult: AdResult.Success) : AdStatus()
        object Error : AdStatus()
        object Loading : AdStatus()
        object Closed : AdStatus()
        object Opened : AdStatus()
    }

    /**
     * Loading and Action make loadAd return at once; Ready is re-sent to the callback without a
     * new load.
     */
    internal var adStatus: AdStatus? = null

    var loadStatus: ((AdStatus) -> Unit)? = null

    fun loadAd() {
        when (this.adStatus) {
            is AdStatus.Loading -> return
            is AdStatus.Action -> return
            is AdStatus.Ready -> {
                loadStatus?.invoke(this.adStatus as AdStatus.Ready)
                return
            }

            else -> {
                // ignore
            }
        }
        if (!job.isReady()) return

        // Set before launching, so a second loadAd during the referrer lookup returns early.
        adStatus = AdStatus.Loading

        val scope = CoroutineScope(dispatcherIO)
        job = scope.launch {
            val refRes = refererClientRepository.loadReferral()

            // Ads are only loaded for installs attributed to the expected tracker
            if (refRes is ReferrerResult.Success) {
                // A null URL becomes empty and fails the check, so nothing is loaded.
                val url = refRes.referrerUrl.orEmpty()
                if (url.contains("appmetrica_tracking_id=<TRACKING_ID>")) {
                    load()
                }
            }
        }
    }

    private suspend fun load() {
        appOpenUseCase.invoke().collect {
            when (it) {
                is AdResult.Action -> {
                    // Any action is stored first; CLOSED and OPENED then overwrite it with their
                    // own statuses, while other action types stay as Action.
                    adStatus = AdStatus.Action(it)
                    if (it.adActionType == AdActionType.CLOSED) {
                        adStatus = AdStatus.Closed
                        loadStatus?.invoke(AdStatus.Closed)
                        destroyJob()
                    }
                    if (it.adActionType == AdActionType.OPENED) {
                        adStatus = AdStatus.Opened
                        loadStatus?.invoke(AdStatus.Opened)
                    }
                }

                is AdResult.Error -> {
                    adStatus = AdStatus.Error
                    loadStatus?.invoke(AdStatus.Error)
                    destroyJob()
                }

                is AdResult.Success -> {
                    adStatus = AdStatus.Ready(it)
                    // The callback gets a new Ready wrapping the same result that was stored.
                    loadStatus?.invoke(AdStatus.Ready(it))
                }
            }
        }
    }

    internal fun destroyJob() {
        job?.cancel()
        job = null
    }

    /**
     * Only the callback is dropped; a running job still updates adStatus.
     */
    fun destroy() {
        loadStatus = null
    }

}
