/*
 * Contract for reporting a named analytics event with a key-value body.
 */
package com.garvarex.component.statistics.domain

interface YandexMetricaSender {
    fun sendEvent(eventName: String, body: Map<String, Any>)
}
