/*
 * Revenue is held either as Long micros or as a Double amount, and AdValueDomain converts between
 * them at 1,000,000 micros per unit.
 */
package com.garvarex.component.ads.domain.adEvent

sealed class RevenueValueType {
    data class Micros(val value: Long) : RevenueValueType()

    data class Monetary(val value: Double) : RevenueValueType()
}
