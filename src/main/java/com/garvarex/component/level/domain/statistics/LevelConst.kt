/*
 * Top-level string constants naming levels and their regular and introduce groups.
 */
package com.garvarex.component.level.domain.statistics

const val LEVEL = "levels"
const val REGULAR = "regular"
const val INTRODUCE = "introduce"
