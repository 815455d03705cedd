/*
 * Holds one frame's drawing input: the view-projection matrix, the planets and the screen ratio.
 */
package com.garvarex.component.planet.ui

import com.garvarex.component.planet.domain.PlanetData

data class PlanetComponentData(
    val vpMatrix: FloatArray,
    val planets: List<PlanetData>,
    val ratio: Double
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanetComponentData) return false
        // Arrays compare by reference by default, so the matrix is compared element by element;
        // hashCode uses contentHashCode to match this.
        if (!vpMatrix.contentEquals(other.vpMatrix)) return false
        if (planets != other.planets) return false
        return ratio == other.ratio
    }

    override fun hashCode(): Int {
        var result = vpMatrix.contentHashCode()
        result = 31 * result + planets.hashCode()
        result = 31 * result + ratio.hashCode()
        return result
    }
}
