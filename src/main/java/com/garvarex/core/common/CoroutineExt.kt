package com.garvarex.core.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.Result

fun Job?.isReady(): Boolean {
    // True for a null job and for any job that is no longer active, whether completed or
    // cancelled.
    return this == null || !this.isActive || this.isCompleted
}

fun <T> resumeSafety(continuation: Continuation<T>, value: T) {
    try {
        // Exceptions from resuming, such as resuming the same continuation twice, are printed and
        // swallowed.
        continuation.resumeWith(Result.success(value))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// Runs block in a fresh scope on the dispatcher and cancels that coroutine's scope once block returns.
fun runScope(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit) {
    val scope = CoroutineScope(dispatcher)
    scope.launch {
        block()
        cancel()
    }
}
