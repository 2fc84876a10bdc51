/*
 * Saves a username with a cipher-encrypted password for biometric login, and restores them later.
 * Callers get an unlocked cipher from createSaveCipher or createDecryptCipher and pass it to
 * encryptAndSave or unlockCredentials. Those two run the cipher and store work on the io
 * dispatcher and report one CredentialResult through a flow. The DataStore and CipherManager hold
 * the shared state. clearBiometricInfo wipes both when biometrics are turned off or the key is
 * invalidated.
 */
package com.va.lottery.biometrics

import android.security.keystore.KeyPermanentlyInvalidatedException
import biometrics.BiometricsAvailabilityChecker
import biometrics.BiometricsRepository
import app.cipher.CipherManager
import dispatchers.DispatcherProvider
import dispatchers.DispatcherProviderImpl
import app.util.random.DataStore
import com.va.lottery.feature.login.BiometricsErrorState
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

// Implementation of [BiometricsRepository]
class BiometricsRepositoryImpl(
    private val store: DataStore,
    private val crypto: CipherManager,
    private val availabilityChecker: BiometricsAvailabilityChecker
) : BiometricsRepository {
    /**
     * Built here rather than passed in; only its io() context is used, by the two flow methods.
     */
    private val keyManager: DispatcherProvider = DispatcherProviderImpl()

    override fun getAvailability(): BiometricsAvailabilityResult {
        return availabilityChecker.checkAvailability()
    }

    override fun createSaveCipher(): Cipher {
        return crypto.createCipher()
    }

    /**
     * Store and keys are cleared together so neither is left behind without the other.
     */
    override fun clearBiometricInfo() {
        store.clear()
        crypto.clearKeys()
    }

    // Wraps exceptions thrown by the crypto manager in BiometricsRepoException
    override fun createDecryptCipher(): Cipher {
        // A null stored password means there is nothing to decrypt, so the elvis branch throws
        // instead of returning a cipher.
        return store.encryptedPassword?.let {
            try {
                crypto.createCipherForKey(it)
            } catch (e: KeyPermanentlyInvalidatedException) {
                clearBiometricInfo()
                throw BiometricsRepoException("Biometric key has been invalidated", e)
            } catch (e: IllegalArgumentException) {
                throw BiometricsRepoException(e)
            } catch (e: GeneralSecurityException) {
                throw BiometricsRepoException(e)
            }
        } ?: throw BiometricsRepoException("Unable to retrieve encrypted password from datastore")
    }

    override fun setEnabled(isEnabled: Boolean) {
        store.isBiometricsEnabled = isEnabled
        // Disabling also wipes stored data and keys; enabling only sets the flag.
        if (!isEnabled) clearBiometricInfo()
    }

    /**
     * The flow is cold: nothing is read or decrypted until it is collected, and each collection
     * emits one result or throws BiometricsRepoException.
     */
    override fun unlockCredentials(unlockedCipher: Cipher): Flow<CredentialResult> = flow {

        try {
            // A missing stored password or an IllegalArgumentException propagates as
            // BiometricsRepoException; only GeneralSecurityException is turned into a
            // SecurityError emission.
            val password = withContext(keyManager.io()) {
                store.encryptedPassword?.let {
                    try {
                        crypto.decrypt(it, unlockedCipher)
                    } catch (e: IllegalArgumentException) {
                        throw BiometricsRepoException(e)
                    }
                } ?: throw BiometricsRepoException("Unable to retrieve encrypted password from datastore")
            }
            // A missing username becomes an empty string, so Success depends only on the password
            // decrypting.
            emit(CredentialResult.Success(store.username ?: "", password))
        } catch (e: GeneralSecurityException) {
            emit(CredentialResult.Failure(BiometricsErrorState.SecurityError))
        }
    }

    override fun encryptAndSave(
        username: String,
        password: String,
        unlockedCipher: Cipher
    ): Flow<CredentialResult> = flow {

        try {
            // Encryption runs before either store write, so a GeneralSecurityException leaves the
            // earlier saved credentials untouched.
            withContext(keyManager.io()) {
                val encrypted = crypto.encrypt(password, unlockedCipher)
                store.username = username
                store.encryptedPassword = encrypted
            }
            // Emits the plain password passed in, not the stored ciphertext.
            emit(CredentialResult.Success(username, password))
        } catch (e: GeneralSecurityException) {
            emit(CredentialResult.Failure(BiometricsErrorState.SecurityError))
        }
    }

    /**
     * Requires available hardware and the enabled flag; unlike isEnabled(), it does not need saved
     * credentials.
     */
    override fun canPromptToSave() =
        getAvailability() == BiometricsAvailabilityResult.BIOMETRICS_AVAILABLE &&
                store.isBiometricsEnabled

    /**
     * Checks for saved credentials regardless of the isBiometricsEnabled flag; blank values count
     * as absent.
     */
    override fun isEnabled(): Boolean {
        return !store.encryptedPassword.isNullOrBlank() &&
                !store.username.isNullOrBlank()
    }
}
