/*
 * Wires the game-end logic into Koin. Two variants of the end-of-game interactor are registered
 * under string qualifiers. A single unqualified GameEndInteractor receives both variants plus the
 * shared game status interactor. The included modules supply the planet, level, bullet and status
 * dependencies that each variant resolves with get().
 */
package com.garvarex.component.gamestatus.di

import com.garvarex.component.bullet.di.bulletModule
import com.garvarex.component.game_end.domain.GameEndInteractor
import com.garvarex.component.game_end.domain.IntroduceGameEndInteractor
import com.garvarex.component.game_end.domain.RegularGameEndInteractor
import com.garvarex.component.level.di.levelModule
import com.garvarex.component.planet.di.planetModule
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * These constants are used both where a variant is registered and where GameEndInteractor looks it
 * up, so the two always match.
 */
const val INTRODUCE_GAME_STATUS = "introduce game-status"
const val REGULAR_GAME_STATUS = "regular game-status"

/**
 * With createdAtStart set to false, each single below is built on its first request and then
 * reused.
 */
val gameEndModule = module(createdAtStart = false) {
    includes(planetModule, levelModule, bulletModule, gameStatusModule)

    single(named(INTRODUCE_GAME_STATUS)) {
        IntroduceGameEndInteractor(
            gameStatusInteractor = get(),
            planetInteractor = get(),
            bulletInteractor = get(),
            levelInteractor = get()
        )
    }

    single(named(REGULAR_GAME_STATUS)) {
        RegularGameEndInteractor(
            gameStatusInteractor = get(),
            planetInteractor = get(),
            bulletInteractor = get(),
            levelInteractor = get()
        )
    }

    // This wrapper is unqualified, so it is fetched with a plain get(). Its two variant arguments
    // need named lookups because the variants were registered only under qualifiers.
    single {
        GameEndInteractor(
            regularGameEndInteractor = get(named(REGULAR_GAME_STATUS)),
            introduceGameEndInteractor = get(named(INTRODUCE_GAME_STATUS)),
            gameStatusInteractor = get(),
        )
    }
}
