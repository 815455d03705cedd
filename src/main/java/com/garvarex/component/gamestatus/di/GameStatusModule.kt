/*
 * Registers one GameStatusInteractor singleton. It runs on the IO-qualified dispatcher and
 * receives the planet, finger, AI and bullet interactors as its list of game-status components.
 */
package com.garvarex.component.gamestatus.di

import com.garvarex.component.ai.domain.AIInteractor
import com.garvarex.component.bullet.domain.BulletInteractor
import com.garvarex.component.finger.domain.FingerInteractor
import com.garvarex.component.gamestatus.domain.GameStatusInteractor
import com.garvarex.component.planet.domain.PlanetInteractor
import com.garvarex.core.common.DISPATCHER_IO
import com.garvarex.core.common.coreModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.qualifier.named
import org.koin.dsl.module

val gameStatusModule = module(createdAtStart = false) {
    includes(coreModule)

    single {
        // This module declares none of the four interactors in the list, so resolving them depends
        // on other loaded modules.
        GameStatusInteractor(
            dispatcher = get<CoroutineDispatcher>(named(DISPATCHER_IO)),
            gameStatusComponents = listOf(get<PlanetInteractor>(), get<FingerInteractor>(), get<AIInteractor>(), get<BulletInteractor>())
        )
    }
}
