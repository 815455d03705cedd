/*
 * Bundles the finger's logic and its drawing into one game component, exposing the injected
 * interactor as the behavior part and the injected render component as the render part.
 */
package com.garvarex.component.finger.ui

import com.garvarex.component.finger.domain.FingerInteractor
import com.garvarex.core.game.component.BehaviorComponent
import com.garvarex.core.game.component.GameComponent
import com.garvarex.core.game.component.RenderComponent

class FingerComponent(
    private val fingerInteractor: FingerInteractor,
    private val fingerRenderComponent: FingerRenderComponent,
) : GameComponent {

    override val behaviorComponent: BehaviorComponent
        get() = fingerInteractor

    override val renderComponent: RenderComponent
        get() = fingerRenderComponent
}
