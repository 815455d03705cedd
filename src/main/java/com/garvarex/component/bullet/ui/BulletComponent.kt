/*
 * Joins the bullet renderer and bullet interactor into one game component, exposing each through a
 * getter that returns the instance given to the constructor.
 */
package com.garvarex.component.bullet.ui

import com.garvarex.component.bullet.domain.BulletInteractor
import com.garvarex.core.game.component.BehaviorComponent
import com.garvarex.core.game.component.GameComponent
import com.garvarex.core.game.component.RenderComponent

class BulletComponent(
    private val bulletRenderComponent: BulletRenderComponent,
    private val bulletInteractor: BulletInteractor
) : GameComponent {
    override val renderComponent: RenderComponent get() = bulletRenderComponent
    override val behaviorComponent: BehaviorComponent get() = bulletInteractor
}
