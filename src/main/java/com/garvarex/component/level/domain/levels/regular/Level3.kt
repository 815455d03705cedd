/*
 * Fixed eight-planet layout: three enemies in the upper half, two friends along the bottom plus
 * one on the right just above the middle, and NONE-type planets at the top left and lower centre.
 */
package com.garvarex.component.level.domain.levels.regular

import com.garvarex.component.level.domain.levels.Level
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetType

/**
 * Enemies weigh 70 (20, 20 and 30) against the friends' 60 (30, 15 and 15).
 */
class Level3: Level() {

    /**
     * A getter, so each read builds new PlanetData. The enemy at (0.2, 0.45) and the friend at
     * (0.8, 0.45) mirror each other at weight 30, both at y 0.1. The enemy at percentX 0.9 maps to
     * x 0.8.
     */
    override val planets: List<PlanetData> get() = listOf(

        //neutral
        PlanetData(
            location = location(percentX = 0.2, percentY = 0.1),
            planetSize = getPlanetSize(10),
            planetType = PlanetType.NONE
        ),

        //Enemies
        PlanetData(
            location = location(percentX = 0.9, percentY = 0.1),
            planetSize = getPlanetSize(20),
            planetType = PlanetType.ENEMY
        ),

        PlanetData(
            location = location(percentX = 0.5, percentY = 0.3),
            planetSize = getPlanetSize(20),
            planetType = PlanetType.ENEMY
        ),

        PlanetData(
            location = location(percentX = 0.2, percentY = 0.45),
            planetSize = getPlanetSize(30),
            planetType = PlanetType.ENEMY
        ),

        PlanetData(
            location = location(percentX = 0.8, percentY = 0.45),
            planetSize = getPlanetSize(30),
            planetType = PlanetType.FRIEND
        ),

        PlanetData(
            location = location(percentX = 0.5, percentY = 0.7),
            planetSize = getPlanetSize(5),
            planetType = PlanetType.NONE
        ),

        PlanetData(
            location = location(percentX = 0.2, percentY = 0.9),
            planetSize = getPlanetSize(15),
            planetType = PlanetType.FRIEND
        ),

        PlanetData(
            location = location(percentX = 0.8, percentY = 0.9),
            planetSize = getPlanetSize(15),
            planetType = PlanetType.FRIEND
        ),

        )

}
