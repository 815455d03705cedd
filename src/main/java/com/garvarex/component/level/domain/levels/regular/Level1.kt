/*
 * Fixed nine-planet layout in three rows of three: friends at the bottom, NONE-type planets across
 * the middle and enemies at the top, placed at roughly the same three columns in every row.
 */
package com.garvarex.component.level.domain.levels.regular

import com.garvarex.component.level.domain.levels.Level
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetType

/**
 * Friends total weight 40 (20 in the centre, 10 on each side); neutrals and enemies each total 25,
 * with a light 5 in the centre and 10 on each side.
 */
class Level1: Level() {

    /**
     * Rows percentY 0.86, 0.50 and 0.2 map to y -0.72, 0 and 0.6. Off-grid columns shift slightly:
     * percentX 0.51 gives x 0.02, and 0.81 gives 0.62.
     */
    override val planets: List<PlanetData> get() = listOf(
        PlanetData(
            location = location(percentX = 0.5, percentY = 0.86),
            planetSize = getPlanetSize(20),
            planetType = PlanetType.FRIEND
        ),

        PlanetData(
            location = location(percentX = 0.2, percentY = 0.86),
            planetSize = getPlanetSize(10),
            planetType = PlanetType.FRIEND
        ),

        PlanetData(
            location = location(percentX = 0.8, percentY = 0.86),
            planetSize = getPlanetSize(10),
            planetType = PlanetType.FRIEND
        ),

        //neutral
        PlanetData(
            location = location(percentX = 0.51, percentY = 0.50),
            planetSize = getPlanetSize(5),
            planetType = PlanetType.NONE
        ),

        PlanetData(
            location = location(percentX = 0.18, percentY = 0.50),
            planetSize = getPlanetSize(10),
            planetType = PlanetType.NONE
        ),

        PlanetData(
            location = location(percentX = 0.8, percentY = 0.50),
            planetSize = getPlanetSize(10),
            planetType = PlanetType.NONE
        ),

        //Enemies
        PlanetData(
            location = location(percentX = 0.5, percentY = 0.2),
            planetSize = getPlanetSize(5),
            planetType = PlanetType.ENEMY
        ),

        PlanetData(
            location = location(percentX = 0.2, percentY = 0.2),
            planetSize = getPlanetSize(10),
            planetType = PlanetType.ENEMY
        ),

        PlanetData(
            location = location(percentX = 0.81, percentY = 0.2),
            planetSize = getPlanetSize(10),
            planetType = PlanetType.ENEMY
        ),

        )

}
