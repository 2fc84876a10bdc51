package app.lottery.api

import c6.x
import com.va.lottery.model.SitecoreGameResponseApiModel
import com.va.lottery.model.SitecoreJsonFieldApiModel
import f6.f_2
import f6.t

public interface SitecoreGamesApi {
    /**
     * Only the draw-games call takes a filter, the jsonfield model. The other four calls take
     * none.
     */
    @f_2("scpt/v1/drawgames")
    public suspend fun fetchDrawGames(@t("jsonfield") jsonfield: SitecoreJsonFieldApiModel): x<List<SitecoreGameResponseApiModel>>

    /**
     * All five calls return the same response model list.
     */
    @f_2("scpt/v1/instantgames")
    public suspend fun fetchInstantGames(): x<List<SitecoreGameResponseApiModel>>

    @f_2("scpt/v1/printnplays")
    public suspend fun fetchPrintNPlays(): x<List<SitecoreGameResponseApiModel>>

    @f_2("scpt/v1/scratchers")
    public suspend fun getScratchers(): x<List<SitecoreGameResponseApiModel>>

    @f_2("scpt/v1/vsports")
    public suspend fun fetchVSports(): x<List<SitecoreGameResponseApiModel>>
}
