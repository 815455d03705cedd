/*
 * Registers the IO, Main and Default coroutine dispatchers as Koin singletons, each under its own
 * string qualifier so callers can inject one by name.
 */
package com.garvarex.core.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * A lookup must pass one of these qualifiers, since every dispatcher definition here is named.
 */
const val DISPATCHER_IO = "DISPATCHER_IO"
const val DISPATCHER_MAIN = "DISPATCHER_MAIN"
const val DISPATCHER_DEFAULT = "DISPATCHER_DEFAULT"

val coreModule = module {
    single<CoroutineDispatcher>(named(DISPATCHER_IO)) { Dispatchers.IO }
    single<CoroutineDispatcher>(named(DISPATCHER_MAIN)) { Dispatchers.Main }
    single<CoroutineDispatcher>(named(DISPATCHER_DEFAULT)) { Dispatchers.Default }
}
