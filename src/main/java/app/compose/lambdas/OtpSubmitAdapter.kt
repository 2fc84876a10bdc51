package app.compose.lambdas

import com.va.lottery.model.LoginChallengeResponseOTPCodeApiModel

/** One-argument adapters by kind.
 * Kind 0 wraps an OTP code in a LoginChallengeResponseOTPCodeApiModel and passes it to the delegate;
 * other kinds are the compose runtime's own map saver step, which only that library runs.
 */
class OtpSubmitAdapter(
    val delegate: (Any?) -> Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Kind 0 needs a String and other kinds a List, or the cast throws. Kind 0 returns Unit
     * whatever the delegate returns.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val code = p1 as String
            val response = LoginChallengeResponseOTPCodeApiModel(oneTimePassword = code)
            delegate.invoke(response)
            Unit
        }

        else -> throw UnsupportedOperationException("map saver restore of ${p1 as List<*>}")
    }
}
