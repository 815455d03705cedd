/*
 * Bundles planet logic and planet drawing into one game component: the interactor is exposed as
 * its behavior part and the planet render component as its render part.
 */
package com.garvarex.component.planet.ui

import com.garvarex.component.planet.domain.PlanetInteractor
import com.garvarex.core.game.component.BehaviorComponent
import com.garvarex.core.game.component.GameComponent
import com.garvarex.core.game.component.RenderComponent

class PlanetComponent(
    private val planetInteractor: PlanetInteractor,
    private val planetRenderComponent: PlanetRenderComponent,
) : GameComponent {

    override val renderComponent: RenderComponent
        get() = planetRenderComponent
    override val behaviorComponent: BehaviorComponent
        get() = planetInteractor
}
