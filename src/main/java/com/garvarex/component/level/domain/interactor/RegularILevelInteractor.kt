/*
 * Serves fourteen regular levels in a cycle and keeps the position in the repository so play
 * resumes where it stopped. getLevel refreshes the stored count, loads the position and planets,
 * and clears the pass guard. levelPassed reports the count to metrics, takes the repository's next
 * number, wraps it to 0 past the last level, and saves it.
 */
package com.garvarex.component.level.domain.interactor

import com.garvarex.component.level.domain.LevelRepository
import com.garvarex.component.level.domain.levels.Level
import com.garvarex.component.level.domain.levels.regular.Level0
import com.garvarex.component.level.domain.levels.regular.Level1
import com.garvarex.component.level.domain.levels.regular.Level10
import com.garvarex.component.level.domain.levels.regular.Level11
import com.garvarex.component.level.domain.levels.regular.Level12
import com.garvarex.component.level.domain.levels.regular.Level13
import com.garvarex.component.level.domain.levels.regular.Level2
import com.garvarex.component.level.domain.levels.regular.Level3
import com.garvarex.component.level.domain.levels.regular.Level4
import com.garvarex.component.level.domain.levels.regular.Level5
import com.garvarex.component.level.domain.levels.regular.Level6
import com.garvarex.component.level.domain.levels.regular.Level7
import com.garvarex.component.level.domain.levels.regular.Level8
import com.garvarex.component.level.domain.levels.regular.Level9
import com.garvarex.component.level.domain.statistics.LEVEL
import com.garvarex.component.level.domain.statistics.REGULAR
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.statistics.domain.YandexMetricaSender

class RegularILevelInteractor(
    private val levelRepository: LevelRepository,
    private val yandexMetricaSender: YandexMetricaSender
) : ILevelInteractor {

    /**
     * A value of 0 also means "not yet loaded", so getLevel rereads the stored number whenever the
     * position is 0.
     */
    private var currentLevelPos = 0
    var currentLevel: Long = levelRepository.totalLevelCount()
    private var isSaved = false

    private var levels: List<Level> = listOf()

    override fun getLevel(): List<PlanetData> {
        isSaved = false
        // This is refreshed from the repository on each getLevel, so metrics and totalLevelCount
        // see the latest stored count.
        currentLevel = levelRepository.totalLevelCount()
        tryCreateLevels()
        if (currentLevelPos == 0) {
            currentLevelPos = levelRepository.currentLevelNumber()
        }
        // A stored number beyond the list, such as 14 with fourteen levels, wraps back to level 0.
        if (currentLevelPos >= levels.size) {
            currentLevelPos = 0
        }
        return levels[currentLevelPos].planets
    }

    override fun levelPassed() {
        if (isSaved) {
            return
        }

        yandexMetricaSender.sendEvent(
            LEVEL,
            mapOf(REGULAR to currentLevel)
        )

        // The next number comes from the repository instead of currentLevelPos + 1. If it returns
        // 14, the position wraps to 0 and 0 is saved.
        currentLevelPos = levelRepository.nextLevelNumber()

        if (currentLevelPos >= levels.size) {
            currentLevelPos = 0
        }
        levelRepository.saveLevelNumber(currentLevelPos)
        isSaved = true
    }

    private fun tryCreateLevels() {
        if (levels.isEmpty()) {
            levels = listOf(
                Level0(),
                Level1(),
                Level2(),
                Level3(),
                Level4(),
                Level5(),
                Level6(),
                Level7(),
                Level8(),
                Level9(),
                Level10(),
                Level11(),
                Level12(),
                Level13()
            )
        }
    }

    override fun totalLevelCount(): Long {
        return currentLevel
    }
}
