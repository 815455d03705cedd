/*
 * Wraps which introduction level to show, keyed by a numeric level.
 */
package com.garvarex.planetgame.component.game.domain

data class IntroduceRules(val introduceLevel: IntroduceLevelEnum) {
    enum class IntroduceLevelEnum(val level: Int) {
        LEVEL_0(0), LEVEL_1(1);

        companion object {
            /**
             * Any number other than 0 or 1 yields null rather than throwing.
             */
            fun fromLevelInt(
                level: Long
            ): IntroduceLevelEnum? = when (level) {
                0L -> LEVEL_0
                1L -> LEVEL_1

                else -> null
            }
        }
    }
}
