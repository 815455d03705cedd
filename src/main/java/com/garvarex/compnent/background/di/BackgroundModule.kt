/*
 * Koin module that provides one shared BackgroundComponent built from the Context, together with
 * all bindings of shapeModule.
 */
package com.garvarex.compnent.background.di

import android.content.Context

import com.garvarex.component.background.ui.BackgroundComponent
import com.garvarex.component.opengl.di.shapeModule

import org.koin.dsl.module

val backgroundModule = module {
    includes(shapeModule)
    single { BackgroundComponent(context = get<Context>()) }
}
