package com.va.lottery.data.api.login

import com.va.lottery.data.api.login.model.ForgotPasswordResponseApiModel
import com.va.lottery.model.LoginRequestApiModel
import com.va.lottery.model.LoginResponseApiModel
import com.va.lottery.data.api.login.model.LogoutResponseApiModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/** Retrofit service for the login API. */
interface LoginApi {
    /** Endpoint to login. */
    @POST("login")
    suspend fun login(@Body loginRequest: LoginRequestApiModel): LoginResponseApiModel

    /** Endpoint to logout. */
    @POST("logout")
    suspend fun logout(
        @Query("SessionToken") sessionToken: String,
        @Query("PlayerID") playerId: String
    ): LogoutResponseApiModel

    /**
     * Endpoint to request password recovery.
     * @param username: User name
     */
    @POST("forgotmypassword")
    suspend fun forgotPassword(
        @Query("username") username: String
    ): ForgotPasswordResponseApiModel
}
