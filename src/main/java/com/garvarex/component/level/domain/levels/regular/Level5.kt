/*
 * Defines a seven-planet layout for a Level subclass: two ENEMY planets, three NONE planets and
 * two FRIEND planets, with every ENEMY entry at a smaller second coordinate than any FRIEND entry.
 */
package com.garvarex.component.level.domain.levels.regular

import com.garvarex.component.level.domain.levels.Level
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetType

class Level5 : Level() {
    /**
     * A custom getter builds a new list on each read. Coordinates go to location as fractions and
     * sizes go to getPlanetSize as plain numbers. FRIEND sizes total 25+40=65, against 20+30=50
     * for ENEMY.
     */
    override val planets get() = listOf(
        PlanetData(location = location(0.15, 0.1),
            size = getPlanetSize(20),
            type = PlanetType.ENEMY),
        PlanetData(location = location(0.6, 0.3),
            size = getPlanetSize(30),
            type = PlanetType.ENEMY),
        PlanetData(location = location(0.2, 0.5),
            size = getPlanetSize(5),
            type = PlanetType.NONE),
        PlanetData(location = location(0.5, 0.5),
            size = getPlanetSize(10),
            type = PlanetType.NONE),
        PlanetData(location = location(0.8, 0.5),
            size = getPlanetSize(5),
            type = PlanetType.NONE),
        PlanetData(location = location(0.1, 0.85),
            size = getPlanetSize(25),
            type = PlanetType.FRIEND),
        PlanetData(location = location(0.7, 0.74),
            size = getPlanetSize(40),
            type = PlanetType.FRIEND)
    )
}
