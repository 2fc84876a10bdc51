package com.va.lottery.feature.more

/** What the app settings' biometrics row shows: hidden, unavailable, or a switch on or off. */
enum class BiometricsToggleStatus {
    HIDDEN,
    NOT_AVAILABLE,
    ENABLED,
    DISABLED_BUT_AVAILABLE,
}
