package com.va.lottery.biometrics

/**
 * Whether the device can offer biometric login: available, present but not set up (shown, not
 * usable), or hidden (no usable hardware).
 */
enum class BiometricsAvailabilityResult {
    BIOMETRICS_AVAILABLE,
    BIOMETRICS_NOT_AVAILABLE,
    BIOMETRICS_HIDDEN,
}
