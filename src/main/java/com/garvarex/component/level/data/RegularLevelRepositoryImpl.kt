/*
 * Stores level progress in a private SharedPreferences file: the last saved level number plus two
 * counters that each grow by one on every save. When nothing is stored, reads fall back to level
 * 0, zero earned levels and a total of 1.
 */
package com.garvarex.component.level.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.garvarex.component.level.domain.LevelRepository

class RegularLevelRepositoryImpl constructor(
    context: Context,
) : LevelRepository {


    companion object {
        const val LEVEL_STORAGE_CONST = "level_storage_number"
        const val LEVEL_NUMBER = "level_number"
        const val EARNED_LEVELS = "earned_levels"
        const val TOTAL_LEVEL_COUNT = "total_level_count"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(LEVEL_STORAGE_CONST, Context.MODE_PRIVATE)

    /**
     * The result is derived from the stored number, not read from a separate key: with level 4
     * saved it returns 5, and on a fresh install it returns 1.
     */
    override fun nextLevelNumber(): Int {
        return sharedPreferences.getInt(LEVEL_NUMBER, 0) + 1
    }

    override fun currentLevelNumber(): Int {
        return sharedPreferences.getInt(LEVEL_NUMBER, 0)
    }

    /**
     * The level number is stored as given, even if it is lower than the current one, and both
     * counters still increase.
     */
    override fun saveLevelNumber(levelNumber: Int) {
        sharedPreferences.edit {
            putInt(LEVEL_NUMBER, levelNumber)
            // Both counters are read before this edit is applied, so each save adds exactly one.
            // On a fresh store the total goes from its default of 1 to 2 while earned goes from 0
            // to 1, which keeps the total one above earned.
            putLong(TOTAL_LEVEL_COUNT, totalLevelCount() + 1)
            putLong(EARNED_LEVELS, getEarnedLevels() + 1)
        }
    }

    override fun getEarnedLevels(): Long {
        return sharedPreferences.getLong(EARNED_LEVELS, 0L)
    }

    override fun totalLevelCount(): Long {
        return sharedPreferences.getLong(TOTAL_LEVEL_COUNT, 1L)
    }
}
