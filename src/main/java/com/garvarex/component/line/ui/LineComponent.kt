/*
 * Exposes the line feature to the game loop, with LineInteractor as the behavior part that updates
 * lines and LineRenderComponent as the render part that draws them.
 */
package com.garvarex.component.line.ui

import com.garvarex.component.line.domain.LineInteractor
import com.garvarex.core.game.component.BehaviorComponent
import com.garvarex.core.game.component.GameComponent
import com.garvarex.core.game.component.RenderComponent

class LineComponent(
    private val lineInteractor: LineInteractor,
    private val lineRenderComponent: LineRenderComponent
) : GameComponent {

    override val behaviorComponent: BehaviorComponent
        get() = lineInteractor

    override val renderComponent: RenderComponent
        get() = lineRenderComponent
}
