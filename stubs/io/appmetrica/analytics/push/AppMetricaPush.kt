// Stand-in for AppMetrica Push, which no registry here serves: activation does nothing.
package io.appmetrica.analytics.push

import android.content.Context

object AppMetricaPush {
    @JvmStatic
    fun activate(context: Context) {
    }
}
