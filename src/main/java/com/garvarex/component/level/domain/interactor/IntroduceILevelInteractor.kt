/*
 * Serves the two introductory levels in order. Each pass advances an in-memory index. After the
 * last level, it marks the introduction as passed in the repository and sends a metrics event. The
 * index is not persisted, so it starts at 0 for each new instance.
 */
package com.garvarex.component.level.domain.interactor

import com.garvarex.component.level.domain.IntroduceLevelRepository
import com.garvarex.component.level.domain.levels.Level
import com.garvarex.component.level.domain.levels.introduce.Level0
import com.garvarex.component.level.domain.levels.introduce.Level1
import com.garvarex.component.level.domain.statistics.INTRODUCE
import com.garvarex.component.level.domain.statistics.LEVEL
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.statistics.domain.YandexMetricaSender

class IntroduceILevelInteractor(
    private val introduceLevelRepository: IntroduceLevelRepository,
    private val yandexMetricaSender: YandexMetricaSender
) : ILevelInteractor {

    /**
     * Keeps one pass from being counted twice: getLevel clears it and levelPassed sets it.
     */
    private var isSaved = false

    @Volatile
    private var level: Int = 0

    private var levels: List<Level> = listOf()

    override fun getLevel(): List<PlanetData> {
        isSaved = false
        tryCreateLevels()
        return levels[level].planets
    }

    override fun levelPassed() {
        if (isSaved) {
            return
        }
        level++
        if (level >= levels.size) {
            introduceLevelRepository.introducePassed()
            yandexMetricaSender.sendEvent(
                LEVEL,
                mapOf(INTRODUCE to "introduce passed")
            )
        }
        isSaved = true
    }

    fun isIntroducePassed(): Boolean = introduceLevelRepository.isIntroducePassed()

    private fun tryCreateLevels() {
        if (levels.isEmpty()) {
            levels = listOf(
                Level0(),
                Level1()
            )
        }
    }

    fun getLevelPos(): Int = level

    override fun totalLevelCount(): Long {
        // Returns the in-memory index, which is the number of introductory levels passed by this
        // instance, not a stored count.
        return level.toLong()
    }
}
