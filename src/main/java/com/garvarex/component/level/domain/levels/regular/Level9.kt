/*
 * Defines a nine-planet layout on a 3 by 3 grid with coordinates 0.2, 0.5 and 0.8. The 0.2 row is
 * ENEMY, the 0.5 row is NONE and the 0.8 row is FRIEND.
 */
package com.garvarex.component.level.domain.levels.regular

import com.garvarex.component.level.domain.levels.Level
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetType

class Level9 : Level() {
    /**
     * The list is built anew on each read. Every ENEMY and FRIEND planet passes 100 to
     * getPlanetSize, so both sides total 300 and mirror each other across the middle row. The NONE
     * planets in that row pass only 10, 5 and 10.
     */
    override val planets get() = listOf(
        PlanetData(location = location(0.2, 0.2),
            size = getPlanetSize(100),
            type = PlanetType.ENEMY),
        PlanetData(location = location(0.5, 0.2),
            size = getPlanetSize(100),
            type = PlanetType.ENEMY),
        PlanetData(location = location(0.8, 0.2),
            size = getPlanetSize(100),
            type = PlanetType.ENEMY),
        PlanetData(location = location(0.2, 0.5),
            size = getPlanetSize(10),
            type = PlanetType.NONE),
        PlanetData(location = location(0.5, 0.5),
            size = getPlanetSize(5),
            type = PlanetType.NONE),
        PlanetData(location = location(0.8, 0.5),
            size = getPlanetSize(10),
            type = PlanetType.NONE),
        PlanetData(location = location(0.2, 0.8),
            size = getPlanetSize(100),
            type = PlanetType.FRIEND),
        PlanetData(location = location(0.5, 0.8),
            size = getPlanetSize(100),
            type = PlanetType.FRIEND),
        PlanetData(location = location(0.8, 0.8),
            size = getPlanetSize(100),
            type = PlanetType.FRIEND)
    )
}
