// Stand-in for an outside library that MainActivity calls and no registry here serves: a no-op.
package hm.mod.update

import android.content.Context

object up {
    @JvmStatic
    fun process(context: Context) {
    }
}
