/*
 * Declares Retrofit GET suspend endpoints, one per game kind, and each returns a Response holding
 * a list of SitecoreGameResponseApiModel.
 */
package app.lottery.api

import retrofit2.Response
import com.va.lottery.model.SitecoreGameResponseApiModel
import com.va.lottery.model.SitecoreJsonFieldApiModel
import retrofit2.http.GET
import retrofit2.http.Query

public interface SitecoreGamesApi {
    /**
     * Only the draw games call takes a query, and jsonfield is a non-null parameter, so Retrofit
     * always sends it.
     */
    @GET("scpt/v1/drawgames")
    public suspend fun fetchDrawGames(@Query("jsonfield") jsonfield: SitecoreJsonFieldApiModel): Response<List<SitecoreGameResponseApiModel>>

    @GET("scpt/v1/instantgames")
    public suspend fun fetchInstantGames(): Response<List<SitecoreGameResponseApiModel>>

    @GET("scpt/v1/printnplays")
    public suspend fun fetchPrintNPlays(): Response<List<SitecoreGameResponseApiModel>>

    @GET("scpt/v1/scratchers")
    public suspend fun getScratchers(): Response<List<SitecoreGameResponseApiModel>>

    @GET("scpt/v1/vsports")
    public suspend fun fetchVSports(): Response<List<SitecoreGameResponseApiModel>>
}
