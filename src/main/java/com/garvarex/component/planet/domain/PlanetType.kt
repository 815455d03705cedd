/*
 * Owner of a planet; only FRIEND planets start a selection, and NONE never grows.
 */
package com.garvarex.component.planet.domain

enum class PlanetType {
    ENEMY, FRIEND, NONE
}
