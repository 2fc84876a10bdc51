package app.helpers

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.va.lottery.R
import com.va.lottery.feature.login.BiometricResult
import com.va.lottery.feature.login.BiometricsErrorState
import java.security.GeneralSecurityException
import javax.crypto.Cipher

fun buildPromptInfo(activity: AppCompatActivity): BiometricPrompt.PromptInfo {
    val title = activity.getString(R.string.verify_your_identity)
    val negativeButtonText = activity.getString(R.string.use_passcode)

    // The builder needs a negative button label here because device credentials are not offered as
    // a fallback.
    return BiometricPrompt.PromptInfo.Builder().apply {
        setTitle(title)
        setNegativeButtonText(negativeButtonText)
    }.build()

}


/**
 * Shows a biometric prompt from an AppCompatActivity and calls back with the result
 *
 * @param activity The Activity to show the biometric prompt from
 * @param lockedCipher A locked cipher that we'll try to unlock after successful authentication
 * @param onResult The method to call with the BiometricResult
 */
fun authenticate(
    activity: AppCompatActivity,
    lockedCipher: Cipher,
    onResult: (result: BiometricResult) -> Unit
) {
    try {
        // Authentication callbacks run on the main thread, after this try block has already
        // returned.
        val executor = ContextCompat.getMainExecutor(activity.baseContext)
        val promptInfo = buildPromptInfo(activity)

        val biometricPrompt =
            BiometricPrompt(
                activity,
                executor,
                object : BiometricPrompt.AuthenticationCallback() {

                    // Set once an authentication attempt has failed
                    private var canceled = false

                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        "Biometric errCode is $errorCode and errString is: $errString"
                        // Once any attempt has failed, every later error maps to Cancelled
                        // whatever its code.
                        val loginState = if (canceled) {
                            // A failed attempt came before this error
                            BiometricsErrorState.Cancelled
                        } else {
                            when (errorCode) {
                                BiometricPrompt.ERROR_HW_UNAVAILABLE,
                                BiometricPrompt.ERROR_UNABLE_TO_PROCESS,
                                BiometricPrompt.ERROR_TIMEOUT,
                                BiometricPrompt.ERROR_CANCELED -> BiometricsErrorState.HardwareUnavailable
                                BiometricPrompt.ERROR_NO_SPACE -> BiometricsErrorState.Unhandled(errorCode)
                                BiometricPrompt.ERROR_LOCKOUT,
                                BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> BiometricsErrorState.LockedOut
                                BiometricPrompt.ERROR_VENDOR -> BiometricsErrorState.Unhandled(errorCode)
                                BiometricPrompt.ERROR_USER_CANCELED,
                                BiometricPrompt.ERROR_NEGATIVE_BUTTON -> BiometricsErrorState.Cancelled
                                BiometricPrompt.ERROR_NO_BIOMETRICS,
                                BiometricPrompt.ERROR_HW_NOT_PRESENT,
                                BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL,
                                BiometricPrompt.ERROR_SECURITY_UPDATE_REQUIRED -> BiometricsErrorState.HardwareUnavailable
                                else -> BiometricsErrorState.Unhandled(errorCode)
                            }
                        }
                        val failure = BiometricResult.BiometricFailure(loginState)
                        onResult(failure)
                    }

                    // A rejected biometric does not end the prompt; it only marks that the final
                    // error should report Cancelled.
                    override fun onAuthenticationFailed() {
                        canceled = true
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        // Get the unlocked cipher
                        result.cryptoObject?.cipher.let { unlockedCipher ->
                            if (unlockedCipher != null) {
                                BiometricResult.BiometricSuccess(unlockedCipher).let(onResult::invoke)
                            } else {
                                // This throws IllegalStateException from the callback on the main
                                // thread; the catch below does not cover it.
                                error("Success does not return an unlocked cipher")
                            }
                        }
                    }
                }
            )

        // The cipher is unlocked only by a successful authentication and comes back through the
        // result's cryptoObject.
        biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(lockedCipher))
    } catch (e: Throwable) {
        // Only GeneralSecurityException becomes a SecurityError result; any other failure during
        // setup is rethrown.
        when (e) {
            is GeneralSecurityException -> BiometricResult.BiometricFailure(BiometricsErrorState.SecurityError).let(
                onResult::invoke
            )
            else -> throw e
        }
    }
}
