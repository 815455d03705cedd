/*
 * Koin module that wires the game screen. It pulls in the feature modules, builds a single
 * GameLoop and creates GameViewModel instances. The GameLoop receives the dispatcher registered
 * under the DISPATCHER_IO qualifier and a fixed list of components resolved from the included
 * modules.
 */
package com.garvarex.planetgame.di

import com.garvarex.compnent.background.di.backgroundModule
import com.garvarex.component.ai.di.aiModule
import com.garvarex.component.ai.domain.AiComponent
import com.garvarex.component.background.ui.BackgroundComponent
import com.garvarex.component.bullet.di.bulletModule
import com.garvarex.component.bullet.ui.BulletComponent
import com.garvarex.component.finger.di.fingerModule
import com.garvarex.component.finger.ui.FingerComponent
import com.garvarex.component.gamestatus.di.gameEndModule
import com.garvarex.component.gamestatus.di.gameStatusModule
import com.garvarex.component.gamestatus.domain.GameStatusInteractor
import com.garvarex.component.game_end.domain.GameEndInteractor
import com.garvarex.component.level.di.levelModule
import com.garvarex.component.level.domain.interactor.LevelInteractor
import com.garvarex.component.line.di.lineModule
import com.garvarex.component.line.ui.LineComponent
import com.garvarex.component.planet.di.planetModule
import com.garvarex.component.planet.ui.PlanetComponent
import com.garvarex.core.common.DISPATCHER_IO
import com.garvarex.core.common.coreModule
import com.garvarex.core.game.GameLoop
import com.garvarex.planetgame.component.game.ui.viewmodel.GameViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val gameModule = module {

    // The included modules must provide every type requested below, since this module declares
    // only GameLoop and GameViewModel itself.
    includes(
        backgroundModule,
        coreModule,
        bulletModule,
        planetModule,
        lineModule,
        gameEndModule,
        gameStatusModule,
        levelModule,
        fingerModule,
        aiModule
    )

    // Because this is a single, the GameLoop and the component list handed to it are resolved once
    // and shared by every consumer. The list order is the order in which GameLoop receives the
    // components.
    single {
        GameLoop(
            get(
                named(DISPATCHER_IO)
            ), listOf(
                get<BackgroundComponent>(),
                get<GameEndInteractor>(),
                get<LevelInteractor>(),
                get<BulletComponent>(),
                get<LineComponent>(),
                get<PlanetComponent>(),
                get<FingerComponent>(),
                get<AiComponent>()
            )
        )
    }

    // Because this is a factory, each get builds a new GameViewModel, so no view model state is
    // shared between requests.
    factory {
        GameViewModel(
            get<GameStatusInteractor>(),
            get<LevelInteractor>()
        )
    }
}
