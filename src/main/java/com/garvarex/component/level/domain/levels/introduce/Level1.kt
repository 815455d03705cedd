/*
 * Three-planet opening layout that adds the first enemy: a friend of weight 50 at the bottom
 * centre, a friend of weight 10 to the right, and an enemy of weight 15 left of centre.
 */
package com.garvarex.component.level.domain.levels.introduce

import com.garvarex.component.level.domain.levels.Level
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetType

class Level1 : Level() {

    /**
     * Rebuilt on every read; the enemy at percent (0.3, 0.4) lands at (-0.4, 0.2), just above the
     * middle.
     */
    override val planets: List<PlanetData>
        get() = listOf(
            PlanetData(
                location = location(percentX = 0.5, percentY = 0.8),
                planetSize = getPlanetSize(50),
                planetType = PlanetType.FRIEND
            ),

            PlanetData(
                location = location(percentX = 0.8, percentY = 0.6),
                planetSize = getPlanetSize(10),
                planetType = PlanetType.FRIEND
            ),

            PlanetData(
                location = location(percentX = 0.3, percentY = 0.4),
                planetSize = getPlanetSize(15),
                planetType = PlanetType.ENEMY
            ),
        )
}
