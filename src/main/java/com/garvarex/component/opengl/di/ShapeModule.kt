/*
 * Registers three shapes as Koin singletons, each built from one dependency the container
 * resolves.
 */
package com.garvarex.component.opengl.di

import com.garvarex.component.opengl.core.BaseShape
import com.garvarex.component.opengl.core.shape.circle.CircleShape
import com.garvarex.component.opengl.core.shape.line.LineShape
import com.garvarex.component.opengl.core.shape.rectangle.RectangleShape
import org.koin.dsl.module

val shapeModule = module {
    single { CircleShape(get()) }
    single { LineShape(get()) }
    single { RectangleShape(get()) }
    // Reuses the singletons above, so the list and direct injections share instances; order is
    // circle, line, rectangle.
    single { listOf<BaseShape<out Any>>(get<CircleShape>(), get<LineShape>(), get<RectangleShape>()) }
}
