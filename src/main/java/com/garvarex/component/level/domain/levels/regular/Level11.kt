/*
 * Fixed eight-planet layout: three enemies across the top, three friends in a bottom row and two
 * NONE-type planets on the middle line. Friends weigh 85 in all against the enemies' 55.
 */
package com.garvarex.component.level.domain.levels.regular

import com.garvarex.component.level.domain.levels.Level
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetType

/**
 * Neutrals weigh 15 together: 5 at the exact centre and 10 on the left.
 */
class Level11: Level() {

    /**
     * A getter that rebuilds the list on each read. The friends' row at percentY 0.9 maps to y
     * -0.8; the centre neutral at (0.5, 0.5) lands at (0, 0) and the left one at (-0.7, 0).
     */
    override val planets: List<PlanetData> get() = listOf(
        // общее распределение планет
        PlanetData(
            location = location(percentX = 0.15, percentY = 0.1),
            planetSize = getPlanetSize(20),
            planetType = PlanetType.ENEMY
        ),
        PlanetData(
            location = location(percentX = 0.7, percentY = 0.1),
            planetSize = getPlanetSize(25),
            planetType = PlanetType.ENEMY
        ),
        PlanetData(
            location = location(percentX = 0.9, percentY = 0.3),
            planetSize = getPlanetSize(10),
            planetType = PlanetType.ENEMY
        ),
        PlanetData(
            location = location(percentX = 0.15, percentY = 0.9),
            planetSize = getPlanetSize(30),
            planetType = PlanetType.FRIEND
        ),
        PlanetData(
            location = location(percentX = 0.85, percentY = 0.9),
            planetSize = getPlanetSize(35),
            planetType = PlanetType.FRIEND
        ),
        PlanetData(
            location = location(percentX = 0.5, percentY = 0.9),
            planetSize = getPlanetSize(20),
            planetType = PlanetType.FRIEND
        ),
        PlanetData(
            location = location(percentX = 0.5, percentY = 0.5),
            planetSize = getPlanetSize(5),
            planetType = PlanetType.NONE
        ),
        PlanetData(
            location = location(percentX = 0.15, percentY = 0.5),
            planetSize = getPlanetSize(10),
            planetType = PlanetType.NONE
        ),
    )

}
