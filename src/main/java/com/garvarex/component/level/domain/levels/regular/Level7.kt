/*
 * Defines a seven-planet layout with three ENEMY, two NONE and two FRIEND planets, placed with
 * both coordinates rising from the ENEMY planets toward the FRIEND ones.
 */
package com.garvarex.component.level.domain.levels.regular

import com.garvarex.component.level.domain.levels.Level
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetType

class Level7 : Level() {
    /**
     * The list is built anew on each read. FRIEND sizes 40+25=65 slightly exceed ENEMY sizes
     * 10+30+20=60. Both NONE planets sit on the left, at first coordinates 0.25 and 0.35.
     */
    override val planets get() = listOf(
        PlanetData(location = location(0.3, 0.25),
            size = getPlanetSize(10),
            type = PlanetType.ENEMY),
        PlanetData(location = location(0.5, 0.4),
            size = getPlanetSize(30),
            type = PlanetType.ENEMY),
        PlanetData(location = location(0.7, 0.55),
            size = getPlanetSize(20),
            type = PlanetType.ENEMY),
        PlanetData(location = location(0.25, 0.55),
            size = getPlanetSize(10),
            type = PlanetType.NONE),
        PlanetData(location = location(0.35, 0.7),
            size = getPlanetSize(5),
            type = PlanetType.NONE),
        PlanetData(location = location(0.75, 0.7),
            size = getPlanetSize(40),
            type = PlanetType.FRIEND),
        PlanetData(location = location(0.85, 0.85),
            size = getPlanetSize(25),
            type = PlanetType.FRIEND)
    )
}
