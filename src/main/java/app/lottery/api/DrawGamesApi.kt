package app.lottery.api

import c6.x
import com.va.lottery.model.CurrentPromoResponseApiModel
import com.va.lottery.model.DrawGameNameApiModel
import com.va.lottery.model.DrawGamesPageResponseApiModel
import com.va.lottery.model.GameLimitedSeriesResponseApiModel
import com.va.lottery.model.GetGameLimitedSeriesRequestApiModel
import com.va.lottery.model.ScratchersResponseApiModel
import f6.a_2
import f6.f_2
import f6.o_2
import f6.t

public interface DrawGamesApi {
    /**
     * Only gameNames is required. The other filters default to null so callers pass just the ones
     * they need.
     */
    @f_2("esapt/api/v2/draw-games/draws")
    public suspend fun fetchDrawGames(
        @t("game-names") gameNames: List<DrawGameNameApiModel>,
        @t("previous-draws") previousDraws: Int? = null,
        @t("previous-days") previousDays: Int? = null,
        @t("selections") selections: String? = null,
        @t("secondary-selections") secondarySelections: String? = null,
        @t("start-draw") startDraw: String? = null,
        @t("end-draw") endDraw: String? = null
    ): x<DrawGamesPageResponseApiModel>

    @o_2("AristocratRest/GetGameLimitedSeries")
    public suspend fun fetchLimitedSeries(@a_2 getGameLimitedSeriesRequestApiModel: GetGameLimitedSeriesRequestApiModel): x<GameLimitedSeriesResponseApiModel>

    /**
     * Unlike the draws call, this one and fetchScratchDetails take no parameters.
     */
    @f_2("CachedPromos")
    public suspend fun fetchCurrentPromos(): x<List<CurrentPromoResponseApiModel>>

    @f_2("ds/v2/scratchDetails")
    public suspend fun fetchScratchDetails(): x<List<ScratchersResponseApiModel>>
}
