/*
 * Fixed six-planet layout: three friends along the bottom row, one NONE-type planet mid-right, and
 * two enemies just above the middle. Friends weigh 60 in all against the enemies' 45.
 */
package com.garvarex.component.level.domain.levels.regular

import com.garvarex.component.level.domain.levels.Level
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetType

class Level0: Level() {

    /**
     * A getter, so each read builds fresh PlanetData. Row percentY 0.86 maps to y = 1 - 1.72 =
     * -0.72, and the enemy at percentX 0.78 maps to x 0.56, just left of the neutral's 0.6.
     */
    override val planets: List<PlanetData> get() = listOf(
        PlanetData(
            location = location(percentX = 0.5, percentY = 0.86),
            planetSize = getPlanetSize(10),
            planetType = PlanetType.FRIEND
        ),

        PlanetData(
            location = location(percentX = 0.2, percentY = 0.86),
            planetSize = getPlanetSize(20),
            planetType = PlanetType.FRIEND
        ),

        PlanetData(
            location = location(percentX = 0.8, percentY = 0.86),
            planetSize = getPlanetSize(30),
            planetType = PlanetType.FRIEND
        ),

        //neutral
        PlanetData(
            location = location(percentX = 0.8, percentY = 0.6),
            planetSize = getPlanetSize(5),
            planetType = PlanetType.NONE
        ),

        //Enemies
        PlanetData(
            location = location(percentX = 0.2, percentY = 0.43),
            planetSize = getPlanetSize(40),
            planetType = PlanetType.ENEMY
        ),

        PlanetData(
            location = location(percentX = 0.78, percentY = 0.43),
            planetSize = getPlanetSize(5),
            planetType = PlanetType.ENEMY
        ),
    )

}
