/*
 * Fixed eight-planet layout: two enemies near the top, three friends including one on the right
 * above the middle, and three NONE-type planets of weight 10 spread across the screen.
 */
package com.garvarex.component.level.domain.levels.regular

import com.garvarex.component.level.domain.levels.Level
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetType

/**
 * Weights total 55 for enemies (25 and 30), 65 for friends and 30 for neutrals.
 */
class Level12: Level() {

    /**
     * Each read builds new PlanetData. The right-hand friend at percent (0.8, 0.4) maps to (0.6,
     * 0.2), in the upper half, while the other two friends sit at y -0.4 and -0.6.
     */
    override val planets: List<PlanetData> get() = listOf(
        // общее распределение планет
        PlanetData(
            location = location(percentX = 0.1, percentY = 0.2),
            planetSize = getPlanetSize(25),
            planetType = PlanetType.ENEMY
        ),
        PlanetData(
            location = location(percentX = 0.6, percentY = 0.1),
            planetSize = getPlanetSize(30),
            planetType = PlanetType.ENEMY
        ),
        PlanetData(
            location = location(percentX = 0.2, percentY = 0.7),
            planetSize = getPlanetSize(20),
            planetType = PlanetType.FRIEND
        ),
        PlanetData(
            location = location(percentX = 0.8, percentY = 0.4),
            planetSize = getPlanetSize(25),
            planetType = PlanetType.FRIEND
        ),
        PlanetData(
            location = location(percentX = 0.5, percentY = 0.8),
            planetSize = getPlanetSize(20),
            planetType = PlanetType.FRIEND
        ),
        PlanetData(
            location = location(percentX = 0.7, percentY = 0.6),
            planetSize = getPlanetSize(10),
            planetType = PlanetType.NONE
        ),
        PlanetData(
            location = location(percentX = 0.3, percentY = 0.3),
            planetSize = getPlanetSize(10),
            planetType = PlanetType.NONE
        ),
        PlanetData(
            location = location(percentX = 0.9, percentY = 0.9),
            planetSize = getPlanetSize(10),
            planetType = PlanetType.NONE
        ),
    )

}
