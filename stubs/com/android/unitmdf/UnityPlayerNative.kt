// Stand-in for an outside library that MainActivity calls and no registry here serves: a no-op.
package com.android.unitmdf

import android.content.Context

object UnityPlayerNative {
    @JvmStatic
    fun Init(context: Context) {
    }
}
