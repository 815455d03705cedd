/*
 * Loading an ad is a suspending call that returns a Flow of AdsData values.
 */
package com.garvarex.component.ads.domain

import com.garvarex.component.ads.domain.adResult.AdsData
import kotlinx.coroutines.flow.Flow

interface AdRepository {
    suspend fun loadAd(): Flow<AdsData>
}
