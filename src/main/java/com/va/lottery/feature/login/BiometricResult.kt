package com.va.lottery.feature.login

import javax.crypto.Cipher

/**
 * Either the cipher unlocked by authentication, or the error state to report instead of it.
 */
sealed interface BiometricResult {
    data class BiometricSuccess(val unlockedCipher: Cipher) : BiometricResult {
        override fun toString(): String = "Success(unlockedCipher=$unlockedCipher)"
    }

    data class BiometricFailure(val error: BiometricsErrorState) : BiometricResult {
        override fun toString(): String = "Failure(error=$error)"
    }
}
