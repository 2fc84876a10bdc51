/*
 * Result of the credential flows: a username with its plain password, or a biometrics error.
 */
package com.va.lottery.biometrics

import com.va.lottery.feature.login.BiometricsErrorState

sealed interface CredentialResult {
    data class Success(
        val username: String = "",
        val decryptedPassword: String = "",
    ) : CredentialResult

    data class Failure(val error: BiometricsErrorState) : CredentialResult
}
