package com.va.lottery.feature.login

import javax.crypto.Cipher

/**
 * Either the cipher unlocked by authentication, or the LoginState to report instead of it.
 */
internal sealed interface BiometricResult {
    data class BiometricSuccess(val unlockedCipher: Cipher) : BiometricResult {
        override fun toString(): String = "Success(unlockedCipher=$unlockedCipher)"
    }

    data class BiometricFailure(val error: LoginState) : BiometricResult {
        override fun toString(): String = "Failure(error=$error)"
    }
}
