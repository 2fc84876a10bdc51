/*
 * Retrofit call that POSTs to logout with the session token and player id as query parameters.
 */
package com.va.lottery.data.api.login.model

import retrofit2.http.POST
import retrofit2.http.Query

interface LogoutApi {
    @POST("logout")
    suspend fun logout(
        @Query("SessionToken") sessionToken: String,
        @Query("PlayerID") playerId: String,
    ): LogoutResponseApiModel
}
