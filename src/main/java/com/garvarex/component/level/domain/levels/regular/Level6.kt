/*
 * Defines a nine-planet layout mirrored across the middle row: three ENEMY planets, three small
 * NONE planets on the 0.5 line and three FRIEND planets. Each ENEMY planet is matched by a FRIEND
 * planet of equal size.
 */
package com.garvarex.component.level.domain.levels.regular

import com.garvarex.component.level.domain.levels.Level
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetType

class Level6 : Level() {
    /**
     * Each read builds a new list. The mirroring holds because each first coordinate repeats on
     * both sides, and the second coordinates pair 0.25 with 0.75 and 0.35 with 0.65. First
     * coordinates are also symmetric at 0.15 and 0.85, so both sides total 3×25=75.
     */
    override val planets get() = listOf(
        PlanetData(location = location(0.5, 0.25),
            size = getPlanetSize(25),
            type = PlanetType.ENEMY),
        PlanetData(location = location(0.15, 0.35),
            size = getPlanetSize(25),
            type = PlanetType.ENEMY),
        PlanetData(location = location(0.85, 0.35),
            size = getPlanetSize(25),
            type = PlanetType.ENEMY),
        PlanetData(location = location(0.5, 0.5),
            size = getPlanetSize(5),
            type = PlanetType.NONE),
        PlanetData(location = location(0.85, 0.5),
            size = getPlanetSize(5),
            type = PlanetType.NONE),
        PlanetData(location = location(0.15, 0.5),
            size = getPlanetSize(5),
            type = PlanetType.NONE),
        PlanetData(location = location(0.5, 0.75),
            size = getPlanetSize(25),
            type = PlanetType.FRIEND),
        PlanetData(location = location(0.15, 0.65),
            size = getPlanetSize(25),
            type = PlanetType.FRIEND),
        PlanetData(location = location(0.85, 0.65),
            size = getPlanetSize(25),
            type = PlanetType.FRIEND)
    )
}
