/*
 * Builds a level from a seed string. The planets getter seeds Random from the seed's hash, picks 5
 * to 10 planets and drops each into its own randomly chosen screen sector. Every read restarts the
 * Random, so the same seed gives the same layout on each read.
 */
package com.garvarex.component.level.domain.levels.regular

import com.garvarex.component.coordinate.Coordinate
import com.garvarex.component.level.domain.levels.Level
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetType
import kotlin.math.roundToInt
import kotlin.random.Random

class GeneratedLevel(
    private val seed: String,
    width: Float,
    height: Float
) : Level() {

    private data class Sector(val from: Coordinate, val to: Coordinate)

    override val planets: List<PlanetData>
        get() {
            val random = Random(seed.hashCode())
            val numPlanets = random.nextInt(5, 11)
            val planetsList = mutableListOf<PlanetData>()

            /**
             * Rounding leaves exactly one neutral for every count from 5 to 10: 5 gives 2+2+1, and
             * 10 gives 5+4+1 because 4.5 rounds up.
             */
            val numFriends = (numPlanets * 0.45).roundToInt()
            val numEnemies = (numPlanets * 0.4).roundToInt()

            /**
             * The first list holds the top half, so enemies sit in percentY 0.1 to 0.49 and
             * friends in 0.5 to 0.94. Each half has six sectors, which covers at most five friends
             * and four enemies.
             */
            val (enemySectors, friendSectors) = generateSector()

            val friendSectorsModifiable = friendSectors.toMutableList()
            val enemySectorsModifiable = enemySectors.toMutableList()

            /**
             * Call order fixes which random numbers each group consumes, so reordering these calls
             * changes a seed's layout. The neutral picks from the sectors that both lists still
             * hold.
             */
            val friendPlanets = generatePlanets(random, numFriends, friendSectorsModifiable, PlanetType.FRIEND)
            val enemyPlanets = generatePlanets(random, numEnemies, enemySectorsModifiable, PlanetType.ENEMY)
            val neutralPlanets = generatePlanets(
                random,
                numPlanets - numFriends - numEnemies,
                (friendSectorsModifiable + enemySectorsModifiable).toMutableList(),
                PlanetType.NONE
            )

            planetsList.addAll(friendPlanets)
            planetsList.addAll(enemyPlanets)
            planetsList.addAll(neutralPlanets)

            return planetsList
        }

    private fun generatePlanets(
        random: Random, numPlanets: Int, sectors: MutableList<Sector>, planetType: PlanetType
    ): List<PlanetData> {
        val planets = mutableListOf<PlanetData>()

        for (i in 0 until numPlanets) {
            // nextInt throws when no sectors remain, so numPlanets must not exceed the list's
            // size. Removing the picked sector keeps it from being reused.
            val sectorIndex = random.nextInt(sectors.size)
            val sector = sectors[sectorIndex]
            sectors.removeAt(sectorIndex)

            // Sector bounds are screen fractions passed to location; weight is drawn from 15 to
            // 99.
            planets.add(
                PlanetData(
                    location = location(
                        percentX = random.nextDouble(sector.from.x, sector.to.x),
                        percentY = random.nextDouble(sector.from.y, sector.to.y)
                    ),
                    planetSize = getPlanetSize(random.nextInt(15, 100)),
                    planetType = planetType
                )
            )
        }

        return planets
    }

    private fun generateSector(): Pair<List<Sector>, List<Sector>> {
        val sectorsX = listOf(0.1 to 0.3, 0.31 to 0.6, 0.61 to 0.9)
        val sectorsY1 = listOf(0.1 to 0.24, 0.24 to 0.49)
        val sectorsY2 = listOf(0.5 to 0.74, 0.74 to 0.94)

        val topSectors = sectorsY1
            .flatMap { sectorY ->
                sectorsX.map { sectorX ->
                    Sector(Coordinate(sectorX.first, sectorY.first), Coordinate(sectorX.second, sectorY.second))
                }
            }

        // Генерация нижних секторов
        val bottomSectors = sectorsY2
            .flatMap { sectorY ->
                sectorsX.map { sectorX ->
                    Sector(Coordinate(sectorX.first, sectorY.first), Coordinate(sectorX.second, sectorY.second))
                }
            }

        return topSectors to bottomSectors
    }
}
