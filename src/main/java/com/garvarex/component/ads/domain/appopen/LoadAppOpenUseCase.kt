package com.garvarex.component.ads.domain.appopen

import com.garvarex.component.ads.domain.AdRepository
import com.garvarex.component.ads.domain.adResult.AdResult
import com.garvarex.component.ads.domain.adResult.toAdResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class LoadAppOpenUseCase(
    private val adRepository: AdRepository,
    private val dispatcherMain: CoroutineDispatcher,
) {
    /**
     * The load starts on the main dispatcher, where the ad loader must be created.
     */
    suspend operator fun invoke(): Flow<AdResult> =
        withContext(dispatcherMain) { adRepository.loadAd() }.map { it.toAdResult() }
}
