/*
 * Koin module for the line feature. One shared LineInteractor, built from PlanetInteractor, feeds
 * new LineRenderComponent and LineComponent instances on every request.
 */
package com.garvarex.component.line.di

import android.content.Context
import com.garvarex.component.line.domain.LineInteractor
import com.garvarex.component.line.ui.LineComponent
import com.garvarex.component.line.ui.LineRenderComponent
import com.garvarex.component.planet.domain.PlanetInteractor
import org.koin.dsl.module

val lineModule = module {
    factory { LineRenderComponent(
        get<LineInteractor>(),
        get<Context>()
    ) }
    factory { LineComponent(
        get<LineInteractor>(),
        get<LineRenderComponent>()
    ) }
    // Because this is a single, every factory-made component shares this one interactor.
    single { LineInteractor(
        get<PlanetInteractor>()
    ) }
}
