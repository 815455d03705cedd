package com.garvarex.component.ads.domain.adEvent

/** The revenue data related to a paid ad impression [AdView]. */
data class AdValueDomain(
    val revenueValueType: RevenueValueType,
    val currencyCode: String,
    val precisionType: Int,
) {

    /**
     * Returns value of the revenue data.
     * Use this value with [currencyCode] and [precisionType] values.
     */
    val price: Double
        get() =
            when (revenueValueType) {
                is RevenueValueType.Monetary -> revenueValueType.value
                is RevenueValueType.Micros -> revenueValueType.value.toDouble() / 1_000_000
            }

    /** Returns value in micros. Use this value with [currencyCode] only. */
    val microsValue: Long
        get() =
            when (revenueValueType) {
                is RevenueValueType.Micros -> revenueValueType.value
                is RevenueValueType.Monetary -> (revenueValueType.value * 1_000_000).toLong()
            }
}
