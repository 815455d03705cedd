/*
 * Koin module that registers the AI classes and includes the core, planet, bullet and game-status
 * modules.
 */
package com.garvarex.component.ai.di

import com.garvarex.component.ai.domain.AIInteractor
import com.garvarex.component.ai.domain.AiComponent
import com.garvarex.component.bullet.di.bulletModule
import com.garvarex.component.gamestatus.di.gameStatusModule
import com.garvarex.component.planet.di.planetModule
import com.garvarex.core.common.coreModule
import org.koin.dsl.module

val aiModule = module {
    includes(coreModule, planetModule, bulletModule, gameStatusModule)
    // Single instance, so every AiComponent made by the factory below shares one attack timer.
    single { AIInteractor(get(), get()) }
    factory { AiComponent(get()) }
}
