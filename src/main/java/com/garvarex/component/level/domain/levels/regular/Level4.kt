/*
 * Fixed eight-planet layout in four rows: two enemies at the top, two NONE-type planets below
 * them, an enemy facing a friend across the lower middle, and two friends at the bottom.
 */
package com.garvarex.component.level.domain.levels.regular

import com.garvarex.component.level.domain.levels.Level
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetType

/**
 * Friends weigh 90 (three of 30) against the enemies' 45 (15, 10 and 20) and the neutrals' 15.
 */
class Level4 : Level() {

    /**
     * Rebuilt on each read. Rows percentY 0.1, 0.3, 0.6 and 0.9 map to y 0.8, 0.4, -0.2 and -0.8.
     * The row at -0.2 pairs the enemy at x -0.6 with the friend at x 0.4.
     */
    override val planets: List<PlanetData> get() = listOf(

        PlanetData(
            location = location(percentX = 0.3, percentY = 0.1),
            planetSize = getPlanetSize(15),
            planetType = PlanetType.ENEMY
        ),
        PlanetData(
            location = location(percentX = 0.8, percentY = 0.1),
            planetSize = getPlanetSize(10),
            planetType = PlanetType.ENEMY
        ),

        PlanetData(
            location = location(percentX = 0.3, percentY = 0.3),
            planetSize = getPlanetSize(10),
            planetType = PlanetType.NONE
        ),
        PlanetData(
            location = location(percentX = 0.7, percentY = 0.3),
            planetSize = getPlanetSize(5),
            planetType = PlanetType.NONE
        ),

        PlanetData(
            location = location(percentX = 0.2, percentY = 0.6),
            planetSize = getPlanetSize(20),
            planetType = PlanetType.ENEMY
        ),
        PlanetData(
            location = location(percentX = 0.7, percentY = 0.6),
            planetSize = getPlanetSize(30),
            planetType = PlanetType.FRIEND
        ),

        PlanetData(
            location = location(percentX = 0.8, percentY = 0.9),
            planetSize = getPlanetSize(30),
            planetType = PlanetType.FRIEND
        ),
        PlanetData(
            location = location(percentX = 0.3, percentY = 0.9),
            planetSize = getPlanetSize(30),
            planetType = PlanetType.FRIEND
        ),

    )

}
