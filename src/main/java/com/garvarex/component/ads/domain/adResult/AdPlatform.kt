/*
 * Names the ad networks an ad can come from, and only YANDEX is defined.
 */
package com.garvarex.component.ads.domain.adResult

enum class AdPlatform {
    YANDEX,
}
