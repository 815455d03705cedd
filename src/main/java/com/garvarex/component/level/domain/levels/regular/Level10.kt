/*
 * Fixed nine-planet layout: four enemies in the upper part (percentY 0.1 to 0.3), two heavy
 * friends low down, and three NONE-type planets between them and in the bottom-right corner.
 */
package com.garvarex.component.level.domain.levels.regular

import com.garvarex.component.level.domain.levels.Level
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetType

/**
 * Enemies total weight 105 over four planets, friends 140 over two (90 and 50), and neutrals 20.
 */
class Level10: Level() {

    /**
     * Corner placements sit nearest the clamp in Level. Percent (0.1, 0.1) gives (-0.8, 0.8) and
     * (0.9, 0.9) gives (0.8, -0.8); each is pulled inward only if the margin exceeds 0.2, and the
     * x margin also depends on GameState.screenRatio.
     */
    override val planets: List<PlanetData> get() = listOf(
        // общее распределение планет
        PlanetData(
            location = location(percentX = 0.1, percentY = 0.1),
            planetSize = getPlanetSize(20),
            planetType = PlanetType.ENEMY
        ),
        PlanetData(
            location = location(percentX = 0.6, percentY = 0.2),
            planetSize = getPlanetSize(30),
            planetType = PlanetType.ENEMY
        ),
        PlanetData(
            location = location(percentX = 0.7, percentY = 0.1),
            planetSize = getPlanetSize(45),
            planetType = PlanetType.ENEMY
        ),
        PlanetData(
            location = location(percentX = 0.3, percentY = 0.3),
            planetSize = getPlanetSize(10),
            planetType = PlanetType.ENEMY
        ),
        PlanetData(
            location = location(percentX = 0.8, percentY = 0.7),
            planetSize = getPlanetSize(90),
            planetType = PlanetType.FRIEND
        ),
        PlanetData(
            location = location(percentX = 0.2, percentY = 0.8),
            planetSize = getPlanetSize(50),
            planetType = PlanetType.FRIEND
        ),
        PlanetData(
            location = location(percentX = 0.4, percentY = 0.4),
            planetSize = getPlanetSize(5),
            planetType = PlanetType.NONE
        ),
        PlanetData(
            location = location(percentX = 0.5, percentY = 0.5),
            planetSize = getPlanetSize(10),
            planetType = PlanetType.NONE
        ),
        PlanetData(
            location = location(percentX = 0.9, percentY = 0.9),
            planetSize = getPlanetSize(5),
            planetType = PlanetType.NONE
        ),
    )

}
