package com.va.lottery.feature.forgot_password

/**
 * The outcome of a call to the player API: success, the server's refusal with its error keys (and
 * the values the matching message shows), or no answer at all.
 */
sealed class LotteryApiResponse {
    object Success : LotteryApiResponse()

    data class ApiError(val errorKeys: List<String>?, val errorArgs: List<String>?) : LotteryApiResponse()

    data class Failure(val cause: Throwable) : LotteryApiResponse()
}
