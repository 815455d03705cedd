/*
 * Declares storage of the regular level position and the progress counts read from it.
 */
package com.garvarex.component.level.domain

interface LevelRepository {
    fun saveLevelNumber(levelNumber: Int)
    fun getEarnedLevels(): Long
    fun currentLevelNumber(): Int
    fun nextLevelNumber(): Int
    fun totalLevelCount(): Long
}
