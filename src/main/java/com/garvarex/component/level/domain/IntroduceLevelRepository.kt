/*
 * Reads and records whether the introductory levels have been completed.
 */
package com.garvarex.component.level.domain

interface IntroduceLevelRepository {
    fun isIntroducePassed(): Boolean
    fun introducePassed()
}
