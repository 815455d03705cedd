/*
 * Implements the sender by passing each event name and body map straight to AppMetrica's static
 * reportEvent, without conversion.
 */
package com.garvarex.component.statistics.yandex

import com.garvarex.component.statistics.domain.YandexMetricaSender
import io.appmetrica.analytics.AppMetrica

class YandexMetricaSenderImpl : YandexMetricaSender {

    override fun sendEvent(eventName: String, body: Map<String, Any>) {
        AppMetrica.reportEvent(eventName, body)
    }
}
