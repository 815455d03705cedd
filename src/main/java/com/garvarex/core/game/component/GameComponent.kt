/*
 * Supplies a game object's render and behavior parts, and each part defaults to hooks that do
 * nothing.
 */
package com.garvarex.core.game.component

interface GameComponent {

    /**
     * Each read of this getter creates a new anonymous instance, so no state persists between
     * reads.
     */
    val renderComponent: RenderComponent
        get() = object : RenderComponent {
            override fun render() {

            }

            override fun init() {

            }

            override fun onScreenChanged() {

            }

        }

    val behaviorComponent: BehaviorComponent
        get() = object : BehaviorComponent {
            override fun init() {

            }

            override fun calculate() {

            }
        }
}
