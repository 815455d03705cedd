package com.garvarex.component.ads.domain.adResult

/**
 * What happened with the shown ad?
 *  - Closed, clicked, impression, opened or paid
 * */

enum class AdActionType {
    /**
     * Same actions as AdEvent, but without load or failure cases.
     */
    CLOSED,
    CLICKED,
    IMPRESSION,
    OPENED,
    PAID,
}
