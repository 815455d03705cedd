/*
 * Koin module registering the finger interactor and its render and component classes as
 * singletons, including planetModule so its definitions are available to get().
 */
package com.garvarex.component.finger.di

import com.garvarex.component.finger.domain.FingerInteractor
import com.garvarex.component.finger.ui.FingerComponent
import com.garvarex.component.finger.ui.FingerRenderComponent
import com.garvarex.component.planet.di.planetModule
import org.koin.dsl.module

val fingerModule = module {
    includes(planetModule)
    single { FingerInteractor(get()) }
    single { FingerRenderComponent(get(), get(), get()) }
    single { FingerComponent(get(), get()) }
}
