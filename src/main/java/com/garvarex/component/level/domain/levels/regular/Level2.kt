/*
 * Fixed six-planet layout: one friend of weight 50 at the bottom right, one enemy of weight 45 at
 * the top left, and four NONE-type planets between them.
 */
package com.garvarex.component.level.domain.levels.regular

import com.garvarex.component.level.domain.levels.Level
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetType

class Level2: Level() {

    /**
     * Each read rebuilds the list. Three neutrals step from the friend toward the enemy at percent
     * (0.6, 0.7), (0.5, 0.58) and (0.36, 0.46), which is y -0.4, -0.16 and 0.08. The friend maps
     * to (0.5, -0.72) and the enemy to (-0.6, 0.8).
     */
    override val planets: List<PlanetData> get() = listOf(

        PlanetData(
            location = location(percentX = 0.75, percentY = 0.86),
            planetSize = getPlanetSize(50),
            planetType = PlanetType.FRIEND
        ),

        //neutrals
        PlanetData(
            location = location(percentX = 0.6, percentY = 0.7),
            planetSize = getPlanetSize(10),
            planetType = PlanetType.NONE
        ),

        PlanetData(
            location = location(percentX = 0.5, percentY = 0.58),
            planetSize = getPlanetSize(10),
            planetType = PlanetType.NONE
        ),

        PlanetData(
            location = location(percentX = 0.36, percentY = 0.46),
            planetSize = getPlanetSize(15),
            planetType = PlanetType.NONE
        ),

        PlanetData(
            location = location(percentX = 0.75, percentY = 0.35),
            planetSize = getPlanetSize(5),
            planetType = PlanetType.NONE
        ),

        //Enemies
        PlanetData(
            location = location(percentX = 0.2, percentY = 0.1),
            planetSize = getPlanetSize(45),
            planetType = PlanetType.ENEMY
        ),

        )

}
