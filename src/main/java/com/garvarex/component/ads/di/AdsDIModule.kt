/*
 * Wires the ads feature into Koin by pulling in the core and referrer modules, then registering
 * the data, domain and UI objects. Two AdRepository bindings share one type and are told apart by
 * string qualifiers, which the domain factories name explicitly along with the IO or main
 * dispatcher. Factories build a fresh object per injection, while the two managers are singletons
 * that hold one shared instance.
 */
package com.garvarex.component.ads.di

import com.garvarex.component.ads.data.appOpen.AppOpenAdRepositoryImpl
import com.garvarex.component.ads.data.interstitial.InterstitialAdRepositoryImpl
import com.garvarex.component.ads.domain.AdRepository
import com.garvarex.component.ads.domain.appopen.AppOpenLoader
import com.garvarex.component.ads.domain.appopen.LoadAppOpenUseCase
import com.garvarex.component.ads.domain.interstitial.InterstitialInteractor
import com.garvarex.component.ads.ui.InterstitialManager
import com.garvarex.component.ads.ui.appopen.AppOpenManager
import com.garvarex.component.ads.ui.appopen.AppOpenShower
import com.garvarex.component.referrer.di.refererModule
import com.garvarex.core.common.DISPATCHER_IO
import com.garvarex.core.common.DISPATCHER_MAIN
import com.garvarex.core.common.coreModule
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Both AdRepository bindings use the same type, so these names are the only way to pick one; an
 * unqualified AdRepository lookup has no single match.
 */
const val INTERSTITIAL_AD_REP = "Interstitial_AD"
const val APP_OPEN_AD_REP = "AppOpen_AD"

val adsModule = module {

    // Adds those modules' definitions so this module's get() calls can resolve against them.
    includes(coreModule, refererModule)

    //region data

    factory<AdRepository>(qualifier = named(INTERSTITIAL_AD_REP)) {
        InterstitialAdRepositoryImpl(
            get(),
            get(named(DISPATCHER_IO)),
            get(named(DISPATCHER_MAIN))
        )
    }
    factory<AdRepository>(qualifier = named(APP_OPEN_AD_REP)) {
        AppOpenAdRepositoryImpl(
            get(),
            get(named(DISPATCHER_IO)),
        )
    }
    //endregion

    //region domain

    factory { LoadAppOpenUseCase(get(named(APP_OPEN_AD_REP)), get(named(DISPATCHER_MAIN))) }

    factory { AppOpenLoader(get(), get(named(DISPATCHER_IO)), get()) }

    factory {
        InterstitialInteractor(
            get(named(INTERSTITIAL_AD_REP)),
            get(named(DISPATCHER_IO)),
        )
    }
    //endregion

    //region ui

    single {
        InterstitialManager(
            get(),
            get(named(DISPATCHER_MAIN)),
        )
    }
    // A factory, so each request gets a new AppOpenShower.
    factory { AppOpenShower() }
    single {
        AppOpenManager(
            get(),
            get(),
        )
    }
    //endregion

}
