/*
 * Defines a seven-planet layout: three ENEMY planets at second coordinates 0.2 to 0.35, two NONE
 * planets, and two FRIEND planets stacked on the 0.5 column.
 */
package com.garvarex.component.level.domain.levels.regular

import com.garvarex.component.level.domain.levels.Level
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetType

class Level8 : Level() {
    /**
     * The list is built anew on each read. The FRIEND side has fewer but larger planets, 50+30=80
     * in size, against 15+30+15=60 for ENEMY.
     */
    override val planets get() = listOf(
        PlanetData(location = location(0.2, 0.2),
            size = getPlanetSize(15),
            type = PlanetType.ENEMY),
        PlanetData(location = location(0.8, 0.2),
            size = getPlanetSize(30),
            type = PlanetType.ENEMY),
        PlanetData(location = location(0.25, 0.35),
            size = getPlanetSize(15),
            type = PlanetType.ENEMY),
        PlanetData(location = location(0.75, 0.35),
            size = getPlanetSize(10),
            type = PlanetType.NONE),
        PlanetData(location = location(0.5, 0.5),
            size = getPlanetSize(5),
            type = PlanetType.NONE),
        PlanetData(location = location(0.5, 0.7),
            size = getPlanetSize(50),
            type = PlanetType.FRIEND),
        PlanetData(location = location(0.5, 0.85),
            size = getPlanetSize(30),
            type = PlanetType.FRIEND)
    )
}
