/*
 * Declares setup, screen-change and drawing hooks, all abstract, so each implementer must define
 * them.
 */
package com.garvarex.core.game.component

interface RenderComponent {
    fun init()

    fun onScreenChanged()
    fun render()
}
