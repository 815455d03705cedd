/*
 * Koin binding that creates a new ReferrerClientRepositoryImpl for each injection, using the
 * Context from the graph.
 */
package com.garvarex.component.referrer.di

import com.garvarex.component.referrer.data.ReferrerClientRepositoryImpl
import com.garvarex.component.referrer.domain.ReferrerClientRepository
import org.koin.dsl.module

val refererModule = module {
    factory<ReferrerClientRepository>{
        ReferrerClientRepositoryImpl(get())
    }
}
