/*
 * Declares Retrofit suspend endpoints for draw results, limited series, cached promos and
 * scratcher details. Each returns a Retrofit Response, so a failed HTTP status comes back as a
 * value rather than an exception, and callers must check success and read the body themselves.
 */
package app.lottery.api

import retrofit2.Response
import com.va.lottery.model.CurrentPromoResponseApiModel
import com.va.lottery.model.DrawGameNameApiModel
import com.va.lottery.model.DrawGamesPageResponseApiModel
import com.va.lottery.model.GameLimitedSeriesResponseApiModel
import com.va.lottery.model.GetGameLimitedSeriesRequestApiModel
import com.va.lottery.model.ScratchersResponseApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

public interface DrawGamesApi {
    @GET("esapt/api/v2/draw-games/draws")
    public suspend fun fetchDrawGames(
        @Query("game-names") gameNames: List<@JvmSuppressWildcards DrawGameNameApiModel>,
        @Query("previous-draws") previousDraws: Int? = null,
        @Query("previous-days") previousDays: Int? = null,
        @Query("selections") selections: String? = null,
        @Query("secondary-selections") secondarySelections: String? = null,
        @Query("start-draw") startDraw: String? = null,
        @Query("end-draw") endDraw: String? = null
    ): Response<DrawGamesPageResponseApiModel>

    @POST("AristocratRest/GetGameLimitedSeries")
    public suspend fun fetchLimitedSeries(@Body getGameLimitedSeriesRequestApiModel: GetGameLimitedSeriesRequestApiModel): Response<GameLimitedSeriesResponseApiModel>

    @GET("CachedPromos")
    public suspend fun fetchCurrentPromos(): Response<List<CurrentPromoResponseApiModel>>

    @GET("ds/v2/scratchDetails")
    public suspend fun fetchScratchDetails(): Response<List<ScratchersResponseApiModel>>
}
