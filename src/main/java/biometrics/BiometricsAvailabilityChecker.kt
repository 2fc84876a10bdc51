package biometrics

import com.va.lottery.biometrics.BiometricsAvailabilityResult

/** Tells whether the device can authenticate the player with a strong biometric. */
interface BiometricsAvailabilityChecker {
    fun checkAvailability(): BiometricsAvailabilityResult
}
