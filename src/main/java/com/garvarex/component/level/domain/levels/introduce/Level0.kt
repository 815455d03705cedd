/*
 * Two-planet opening layout: a friendly planet of weight 50 near the bottom centre (percentY 0.85
 * maps to y -0.7) and a NONE-type planet of weight 10 further right and higher, with no enemy.
 */
package com.garvarex.component.level.domain.levels.introduce

import com.garvarex.component.level.domain.levels.Level
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetType

class Level0 : Level() {

    override val planets: List<PlanetData>
        get() = listOf(
            PlanetData(
                location = location(percentX = 0.5, percentY = 0.85),
                planetSize = getPlanetSize(50),
                planetType = PlanetType.FRIEND
            ),

            PlanetData(
                location = location(percentX = 0.8, percentY = 0.6),
                planetSize = getPlanetSize(10),
                planetType = PlanetType.NONE
            ),
        )
}
