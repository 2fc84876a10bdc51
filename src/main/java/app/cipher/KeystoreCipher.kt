/*
 * Encrypts and decrypts strings with an AES-GCM key kept in the Android keystore, creating the key
 * on first use and requiring user authentication for it. Callers first get an initialized Cipher:
 * createCipher for encryption, or createCipherForKey for decryption, built from a stored JSON
 * blob. They then pass that Cipher to encrypt or decrypt. Encrypted output is a JSON
 * CiphertextWrapper holding both the ciphertext and the IV, and decryption needs that IV to
 * initialize the cipher. clearKeys removes the key, so the next call generates a new one.
 */
package app.cipher

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.squareup.moshi.Moshi
import com.va.lottery.data.crypto.CiphertextWrapper
import java.nio.charset.Charset
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class KeystoreCipher : CipherManager {

    private val moshi = Moshi.Builder().build()

    /**
     * Returns the key stored under MASTER if present; otherwise generates and stores a new 256-bit
     * AES key usable only for GCM without padding.
     */
    private fun getSecretKey(): SecretKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // The keystore must be loaded before entries can be read; load(null) does this for the
        // Android keystore.
        keyStore.load(null)
        keyStore.getKey(MASTER, null)?.let { key ->
            return key as SecretKey
        }
        val keyGenParams = KeyGenParameterSpec.Builder(
            MASTER,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            // A timeout of 0 requires authentication for every use of the key
            .setUserAuthenticationParameters(
                0,
                KeyProperties.AUTH_BIOMETRIC_STRONG or KeyProperties.AUTH_DEVICE_CREDENTIAL
            )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .setUserAuthenticationRequired(true)
            .build()

        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        keyGenerator.init(keyGenParams)
        return keyGenerator.generateKey()
    }

    override fun encrypt(plaintext: String, cipher: Cipher): String {
        val cipherText = cipher.doFinal(plaintext.toByteArray(Charset.forName("UTF-8")))
        // The IV is read from the cipher because createCipher passes none and the provider picks
        // it at init; storing it lets createCipherForKey rebuild the decrypting cipher.
        val wrapper = CiphertextWrapper(cipherText, cipher.iv)
        return moshi.adapter(CiphertextWrapper::class.java).toJson(wrapper)
    }

    override fun createCipher(): Cipher {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey())
        return cipher
    }

    override fun createCipherForKey(key: String): Cipher {
        val wrapper = requireNotNull(moshi.adapter(CiphertextWrapper::class.java).fromJson(key)) { "Ciphertext could not be decoded into a CiphertextWrapper" }

        return Cipher.getInstance(TRANSFORMATION).apply {
            // Only the IV from the JSON is used here; 128 is the GCM tag length in bits.
            init(Cipher.DECRYPT_MODE, getSecretKey(), GCMParameterSpec(128, wrapper.initializationVector))
        }
    }

    override fun decrypt(ciphertext: String, cipher: Cipher): String {
        val wrapper = requireNotNull(moshi.adapter(CiphertextWrapper::class.java).fromJson(ciphertext)) { "Ciphertext could not be decoded into a CiphertextWrapper" }
        // GCM checks the authentication tag in doFinal, so altered ciphertext or a cipher built
        // from another blob's IV throws instead of returning data.
        val decryptedData = cipher.doFinal(wrapper.ciphertext)
        return String(decryptedData, Charset.forName("UTF-8"))
    }

    override fun clearKeys() {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        try {
            // After deletion every earlier ciphertext becomes undecryptable; a KeyStoreException
            // here is swallowed.
            keyStore.deleteEntry(MASTER)
        } catch (e: KeyStoreException) { }
    }

    companion object {
        private const val MASTER = "val_bme_key"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
    }
}
