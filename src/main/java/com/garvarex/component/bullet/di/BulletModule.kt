/*
 * Registers the Koin definitions for bullets and includes the planet, game status, core and shape
 * modules so the get() calls below can resolve.
 */
package com.garvarex.component.bullet.di

import com.garvarex.component.bullet.domain.BulletInteractor
import com.garvarex.component.bullet.ui.BulletComponent
import com.garvarex.component.bullet.ui.BulletRenderComponent
import com.garvarex.component.gamestatus.di.gameStatusModule
import com.garvarex.component.opengl.di.shapeModule
import com.garvarex.component.planet.di.planetModule
import com.garvarex.core.common.coreModule
import org.koin.dsl.module

val bulletModule = module {

    includes(planetModule, gameStatusModule, coreModule, shapeModule)

    // One BulletInteractor is shared by every definition that asks for it.
    single {
        BulletInteractor(
            planetInteractor = get()
        )
    }
    factory {
        BulletRenderComponent(
            context = get(),
            bulletInteractor = get()
        )
    }
    // A factory builds a new instance on each request, so each BulletComponent gets its own render
    // component while all of them share the single interactor.
    factory {
        BulletComponent(
            bulletRenderComponent = get(),
            bulletInteractor = get()
        )
    }
}
