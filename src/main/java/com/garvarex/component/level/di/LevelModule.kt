/*
 * Registers the level repositories and interactors with Koin, and includes the sender, planet,
 * game-status and core modules so their bindings can satisfy the get() calls below.
 */
package com.garvarex.component.level.di

import com.garvarex.component.gamestatus.di.gameStatusModule
import com.garvarex.component.level.data.IntroduceLevelRepositoryImpl
import com.garvarex.component.level.data.RegularLevelRepositoryImpl
import com.garvarex.component.level.domain.IntroduceLevelRepository
import com.garvarex.component.level.domain.LevelRepository
import com.garvarex.component.level.domain.interactor.IntroduceILevelInteractor
import com.garvarex.component.level.domain.interactor.LevelInteractor
import com.garvarex.component.level.domain.interactor.RegularILevelInteractor
import com.garvarex.component.planet.di.planetModule
import com.garvarex.component.statistics.di.yandexSenderModule
import com.garvarex.core.common.DISPATCHER_IO
import com.garvarex.core.common.coreModule
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * With createdAtStart false, definitions are built on first request rather than when Koin starts.
 */
val levelModule = module(createdAtStart = false) {
    includes(yandexSenderModule, planetModule, gameStatusModule, coreModule)

    // Each factory builds a new instance on every injection.
    factory<LevelRepository> {
        RegularLevelRepositoryImpl(get())
    }
    factory<IntroduceLevelRepository> {
        IntroduceLevelRepositoryImpl(get())
    }
    factory {
        IntroduceILevelInteractor(
            get(),
            get(),
        )
    }
    factory {
        RegularILevelInteractor(
            get(),
            get(),
        )
    }
    // Single keeps one shared LevelInteractor, so it holds the factory-built instances it received
    // when first created; the last argument is the dispatcher registered under the DISPATCHER_IO
    // name.
    single<LevelInteractor> {
        LevelInteractor(get(), get(), get(), get(), get(named(DISPATCHER_IO)))
    }
}
