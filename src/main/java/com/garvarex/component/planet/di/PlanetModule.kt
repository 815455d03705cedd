/*
 * Wires the planet feature: one shared PlanetInteractor plus fresh render and UI components per
 * injection.
 */
package com.garvarex.component.planet.di

import com.garvarex.component.gamestatus.di.gameStatusModule
import com.garvarex.component.opengl.di.shapeModule
import com.garvarex.component.planet.domain.PlanetInteractor
import com.garvarex.component.planet.ui.PlanetComponent
import com.garvarex.component.planet.ui.PlanetRenderComponent
import org.koin.dsl.module

val planetModule = module {
    // Brings game status and shape definitions in so the get() calls below resolve.
    includes(gameStatusModule, shapeModule)
    single { PlanetInteractor() }
    factory { PlanetRenderComponent(get(), get()) }
    factory { PlanetComponent(get(), get()) }
}
