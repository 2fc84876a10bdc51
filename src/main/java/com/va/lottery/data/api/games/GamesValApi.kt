/*
 * Retrofit service with one POST call that fetches the active games response.
 */
package com.va.lottery.data.api.games

import com.va.lottery.data.api.games.model.GamesValResponseApiModel
import retrofit2.http.POST

interface GamesValApi {

    @POST("v1/active")
    suspend fun getValActiveGames(): GamesValResponseApiModel
}
