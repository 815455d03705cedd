/*
 * Pairs a planet's radius, used for hit tests and edge points, with its integer weight.
 */
package com.garvarex.component.planet.domain

data class PlanetSize(
    val radius: Double,
    val weight: Int,
) {
    val diameter: Double get() = radius * 2
}
