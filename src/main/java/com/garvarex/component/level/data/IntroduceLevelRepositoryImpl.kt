/*
 * Persists whether the introduction has been completed, as one boolean flag in a private
 * SharedPreferences file. The flag reads false until introducePassed writes true, and nothing here
 * ever resets it.
 */
package com.garvarex.component.level.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.garvarex.component.level.domain.IntroduceLevelRepository

class IntroduceLevelRepositoryImpl constructor(
    context: Context
) : IntroduceLevelRepository {

    companion object {
        const val INTRODUCE_STORAGE_CONST = "introduce_storage_const"
        const val IS_INTRODUCE_PASSED = "is_introduce_passed"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(INTRODUCE_STORAGE_CONST, Context.MODE_PRIVATE)

    override fun isIntroducePassed(): Boolean = sharedPreferences.getBoolean(
        IS_INTRODUCE_PASSED,
        false
    )

    override fun introducePassed() {
        // The androidx edit extension applies the change without committing synchronously by
        // default, so the in-memory value updates at once while the disk write follows later.
        sharedPreferences.edit {
            putBoolean(IS_INTRODUCE_PASSED, true)
        }
    }
}
