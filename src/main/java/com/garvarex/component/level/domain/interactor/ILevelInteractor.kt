/*
 * The contract shared by the introduce and regular level sources, which LevelInteractor delegates
 * to.
 */
package com.garvarex.component.level.domain.interactor

import com.garvarex.component.planet.domain.PlanetData

interface ILevelInteractor {
    fun getLevel(): List<PlanetData>
    fun levelPassed()
    fun totalLevelCount(): Long
}
