/*
 * Lists the game phases; both the interactor and the Game object start at INTRODUCE.
 */
package com.garvarex.component.gamestatus.domain.params

enum class GameStep {
    INTRODUCE,
    REGULAR
}
