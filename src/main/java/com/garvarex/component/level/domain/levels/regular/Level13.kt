/*
 * Fixed nine-planet layout with no top-and-bottom split. Five planets lie on the diagonal from the
 * top left, with an enemy at each end, and friends and NONE-type planets fill the rest.
 */
package com.garvarex.component.level.domain.levels.regular

import com.garvarex.component.level.domain.levels.Level
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetType

/**
 * Friends dominate by weight: 165 (90, 35 and 40) against the enemies' 45 and the neutrals' 50.
 */
class Level13: Level() {

    /**
     * Rebuilt on each read. The diagonal runs through percent 0.1, 0.3, 0.5, 0.6 and 0.7, mapping
     * x to -0.8, -0.4, 0, 0.2 and 0.4 and y to the negatives of those. The friend at (0.9, 0.1)
     * takes the top-right corner at (0.8, 0.8) before any clamp.
     */
    override val planets: List<PlanetData> get() = listOf(
        // общее распределение планет
        PlanetData(
            location = location(percentX = 0.1, percentY = 0.1),
            planetSize = getPlanetSize(25),
            planetType = PlanetType.ENEMY
        ),
        PlanetData(
            location = location(percentX = 0.3, percentY = 0.3),
            planetSize = getPlanetSize(90),
            planetType = PlanetType.FRIEND
        ),
        PlanetData(
            location = location(percentX = 0.5, percentY = 0.5),
            planetSize = getPlanetSize(15),
            planetType = PlanetType.NONE
        ),
        PlanetData(
            location = location(percentX = 0.7, percentY = 0.7),
            planetSize = getPlanetSize(20),
            planetType = PlanetType.ENEMY
        ),
        PlanetData(
            location = location(percentX = 0.9, percentY = 0.1),
            planetSize = getPlanetSize(35),
            planetType = PlanetType.FRIEND
        ),
        PlanetData(
            location = location(percentX = 0.2, percentY = 0.8),
            planetSize = getPlanetSize(10),
            planetType = PlanetType.NONE
        ),
        PlanetData(
            location = location(percentX = 0.4, percentY = 0.1),
            planetSize = getPlanetSize(15),
            planetType = PlanetType.NONE
        ),
        PlanetData(
            location = location(percentX = 0.6, percentY = 0.6),
            planetSize = getPlanetSize(40),
            planetType = PlanetType.FRIEND
        ),
        PlanetData(
            location = location(percentX = 0.8, percentY = 0.4),
            planetSize = getPlanetSize(10),
            planetType = PlanetType.NONE
        ),
    )

}
