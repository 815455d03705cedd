/*
 * Maintains the lines from each selected friendly planet to the selected enemy planet, and steps
 * their circles once per calculate call. findLines rebuilds the list only when the enemy id or the
 * friend list differs from the last call. It keeps earlier Line objects whose endpoints match, so
 * their circles continue from where they were.
 */
package com.garvarex.component.line.domain

import com.garvarex.component.coordinate.Coordinate
import com.garvarex.component.coordinate.Movable
import com.garvarex.component.coordinate.Time
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetInteractor
import com.garvarex.core.game.GameState
import com.garvarex.core.game.component.BehaviorComponent

class LineInteractor(private val planetInteractor: PlanetInteractor) : BehaviorComponent {

    /**
     * A copy of the current list, taken on each read.
     */
    val lines: List<Line>
        get() = _lines.toList()

    private var latestEnemyId: String? = null
    private var _lines: List<Line> = emptyList()
    private var lastSelectedPlanets: List<PlanetData> = emptyList()

    override fun calculate() {
        // Lines are refreshed before circles advance, so new lines also move on their first tick.
        findLines()
        _lines = _lines.map { line ->
            line.copy(circles = line.circles.map(Circle::updateCoordinate))
        }
    }

    private fun findLines() {
        val planetsState = planetInteractor.findSelectedPlanets()

        val enemyPlanet = planetsState.enemyPlanet

        // Having no enemy clears everything, so selecting any enemy afterwards always forces a
        // rebuild.
        if (enemyPlanet == null) {
            cancelLines()
            latestEnemyId = null
        } else if (latestEnemyId != enemyPlanet.planetId || lastSelectedPlanets != planetsState.friendPlanets) {
            // Reuse existing lines (and their animated circles) whose endpoints did not change
            val previousLines = _lines
                .associateBy { it.startCoord to it.endCoord }

            _lines = planetsState
                .friendPlanets
                .map { uiPlanet ->
                    val startCoord = uiPlanet.findEdge(enemyPlanet.drawPosition)
                    val endCoord = enemyPlanet.findEdge(uiPlanet.drawPosition)

                    // Keyed by the exact start and end pair; a miss creates new circles.
                    previousLines[startCoord to endCoord]
                        ?: Line(
                            startCoord = startCoord,
                            endCoord = enemyPlanet.findEdge(uiPlanet.drawPosition),
                            circles = generateCircles(startCoord, endCoord)
                        )
                }

            latestEnemyId = enemyPlanet.planetId
            lastSelectedPlanets = planetsState.friendPlanets
        }
    }

    private fun cancelLines() {
        _lines = emptyList()
        latestEnemyId = null
    }

    private fun generateCircles(startCoord: Coordinate, endCoord: Coordinate): List<Circle> {
        val movable = Movable(startCoord, endCoord)
        val length = movable.distance(GameState.screenRatio)

        val prototypeCircle = Circle(movable, length)

        return mutableListOf<Circle>()
            .apply {
                var time = 0.0
                while (time <= length) {
                    add(prototypeCircle.copy(t = Time(time / length)))
                    // Example: a length of 1.0 gives a step of 0.078, so times 0 and 0.078 up to
                    // 0.936 yield 13 circles, each stored as a fraction of the length.
                    time += 0.05 + prototypeCircle.radius * 2
                }
            }
            .toList()
    }
}
