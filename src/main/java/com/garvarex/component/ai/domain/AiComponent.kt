/*
 * Exposes the injected AIInteractor as this game component's behavior, returning the same instance
 * on every read.
 */
package com.garvarex.component.ai.domain

import com.garvarex.core.game.component.BehaviorComponent
import com.garvarex.core.game.component.GameComponent

class AiComponent(
    private val aiInteractor: AIInteractor
) : GameComponent {

    override val behaviorComponent: BehaviorComponent
        get() = aiInteractor
}
