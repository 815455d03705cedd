/*
 * Passes each status event on to every component in a list, calling them in list order; an empty
 * list does nothing.
 */
package com.garvarex.component.gamestatus.domain

fun List<GameStatusComponent>.onStartGame() = forEach { it.onStartGame() }
fun List<GameStatusComponent>.onStopGame() = forEach { it.onStopGame() }
fun List<GameStatusComponent>.onGameLoose() = forEach { it.onGameLoose() }
fun List<GameStatusComponent>.onGameWin() = forEach { it.onGameWin() }
fun List<GameStatusComponent>.onMidLevel() = forEach { it.onMidLevel() }
