package com.va.lottery.feature.forgot_password

import com.va.lottery.data.api.login.LoginApi
import java.io.IOException
import retrofit2.HttpException

/** Asks the player API to send the password reset instructions for a username. */
class ForgotPasswordRepository(private val loginApi: LoginApi) {
    /** Error code 0 is success; any other code is the server's refusal, keyed by that code. */
    suspend fun forgotPassword(username: String): LotteryApiResponse =
        try {
            val response = loginApi.forgotPassword(username)
            if (response.errorCode == 0) {
                LotteryApiResponse.Success
            } else {
                LotteryApiResponse.ApiError(errorKeys = listOfNotNull(response.errorCode?.toString()), errorArgs = listOf(username))
            }
        } catch (e: IOException) {
            LotteryApiResponse.Failure(e)
        } catch (e: HttpException) {
            LotteryApiResponse.Failure(e)
        }
}
