package com.va.lottery.biometrics

import android.hardware.biometrics.BiometricManager
import android.security.keystore.KeyGenParameterSpec
import app.cipher.KeystoreCipher
import biometrics.BiometricsAvailabilityServiceImpl
import com.va.lottery.data.DatastoreImpl
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BiometricsRepositoryImplTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun platform() {
        // Robolectric has no Android Keystore: an in-memory one under its name, AES keys by alias.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(MemoryKeystore())
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
    }

    @Test
    fun savedCredentialsUnlockAfterOptInAndAreGoneAfterOptOut() = runBlocking {
        val repository = BiometricsRepositoryImpl(DatastoreImpl(context), KeystoreCipher(), BiometricsAvailabilityServiceImpl(context))
        assertEquals(BiometricsAvailabilityResult.BIOMETRICS_AVAILABLE, repository.getAvailability())
        assertFalse(repository.canPromptToSave())

        repository.setEnabled(true)
        assertTrue(repository.canPromptToSave())
        assertFalse(repository.isEnabled())
        repository.encryptAndSave("jane.doe", "Lucky#2025", repository.createSaveCipher()).first()
        assertTrue(repository.isEnabled())
        assertEquals(
            CredentialResult.Success("jane.doe", "Lucky#2025"),
            repository.unlockCredentials(repository.createDecryptCipher()).first(),
        )

        repository.setEnabled(false)
        assertFalse(repository.isEnabled())
        assertTrue(runCatching { repository.createDecryptCipher() }.exceptionOrNull() is BiometricsRepoException)
    }

    class MemoryKeystore : Provider("AndroidKeyStore", "1.0", "in-memory keystore for tests") {
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }
    }

    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
    }

    companion object {
        val keys = mutableMapOf<String, Key>()
    }
}
