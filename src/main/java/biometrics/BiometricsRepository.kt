package biometrics

import com.va.lottery.biometrics.BiometricsAvailabilityResult
import com.va.lottery.biometrics.CredentialResult
import javax.crypto.Cipher
import kotlinx.coroutines.flow.Flow

/**
 * The player's login credentials kept behind a biometric: the ciphers the prompt unlocks, saving
 * and unlocking the credentials, and the player's choice to use them.
 */
interface BiometricsRepository {
    fun getAvailability(): BiometricsAvailabilityResult

    fun createSaveCipher(): Cipher

    fun clearBiometricInfo()

    fun createDecryptCipher(): Cipher

    fun setEnabled(isEnabled: Boolean)

    fun unlockCredentials(unlockedCipher: Cipher): Flow<CredentialResult>

    fun encryptAndSave(username: String, password: String, unlockedCipher: Cipher): Flow<CredentialResult>

    /** The player allows biometric login and the device offers it. */
    fun canPromptToSave(): Boolean

    /** Credentials are stored for a biometric unlock. */
    fun isEnabled(): Boolean
}
