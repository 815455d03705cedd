/*
 * Koin binding that shares one YandexMetricaSenderImpl instance across every YandexMetricaSender
 * injection.
 */
package com.garvarex.component.statistics.di

import com.garvarex.component.statistics.domain.YandexMetricaSender
import com.garvarex.component.statistics.yandex.YandexMetricaSenderImpl
import org.koin.dsl.module

val yandexSenderModule = module {
    single<YandexMetricaSender> {
        YandexMetricaSenderImpl()
    }
}
