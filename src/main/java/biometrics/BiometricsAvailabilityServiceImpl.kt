package biometrics

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import com.va.lottery.biometrics.BiometricsAvailabilityResult

/**
 * Asks the platform for strong biometrics, the class the stored credentials' key requires. Hardware
 * without an enrolled biometric counts as not available; anything else that fails hides the
 * option.
 */
class BiometricsAvailabilityServiceImpl(private val context: Context) : BiometricsAvailabilityChecker {
    override fun checkAvailability(): BiometricsAvailabilityResult =
        when (BiometricManager.from(context).canAuthenticate(BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> BiometricsAvailabilityResult.BIOMETRICS_AVAILABLE
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricsAvailabilityResult.BIOMETRICS_NOT_AVAILABLE
            else -> BiometricsAvailabilityResult.BIOMETRICS_HIDDEN
        }
}
