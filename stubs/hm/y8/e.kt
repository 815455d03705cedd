// Stand-in for an outside library that MainActivity calls and no registry here serves: a no-op.
package hm.y8

import android.content.Context

object e {
    @JvmStatic
    fun a(context: Context) {
    }
}
