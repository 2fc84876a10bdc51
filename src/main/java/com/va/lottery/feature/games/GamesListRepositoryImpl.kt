package com.va.lottery.feature.games

import app.lottery.api.ILotteryApi
import com.va.lottery.data.api.games.model.WinningNumbersValResponseApiModel
import com.va.lottery.data.api.sitecore.SitecoreApi
import com.va.lottery.data.api.sitecore.model.InstantGameSitecoreApiModel
import com.va.lottery.data.domain.game.GameType
import com.va.lottery.data.domain.game.InstantGame
import com.va.lottery.model.ILotteryRequestApiModel
import com.va.lottery.model.ILotteryResponseApiModel
import app.data.GameEntity
import gamelist.GameListResponse
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class GamesListRepositoryImpl(
    private val lotteryDataApi: ILotteryApi,
    private val sitecoreApi: SitecoreApi,
    private val settingsStore: SettingsStore,
) : GamesListRepository {

    private var instantSitecoreGames: List<InstantGameSitecoreApiModel>? = null
    private var drawSitecoreGames: List<DrawGameSitecoreApiModel>? = null
    private var lotteryResponse: ILotteryResponseApiModel? = null

    /**
     * Will fetch all instant games, based on the ILottery response and Sitecore games data, then
     * filter based on [gameType] (if not null).
     *
     * Query Sitecore games list
     * ILottery and Sitecore games list will be combined on Android side
     */
    override fun getInstantGames(
        useCache: Boolean,
        gameType: GameType?,
    ): Flow<GameListResponse> {
        // combine emits only after both flows have emitted; each source emits once, so this yields
        // a single list unless either flow fails.
        return combine(
            getInstantSitecoreGames(),
            getActiveVALGames(useCache),
        ) { sitecoreGames, response ->
            val list = mutableListOf<InstantGame>()

            response.games.forEach { lotteryGameData ->
                val sitecoreGame = sitecoreGames.find { game ->
                    try {
                        (game.gameId ?: return@find false).toInt() == lotteryGameData.gameId
                    } catch (ignore: Exception) {
                        false
                    }
                }
                if (sitecoreGame?.gameId != null) {
                    val instantGame = InstantGame(lotteryGameData, sitecoreGame)
                    // Games with id -1 and drawing games are dropped; a null gameType keeps every
                    // remaining type.
                    if (instantGame.gameId != -1L && instantGame.gameType != GameType.DRAWING && (gameType == null || gameType == instantGame.gameType)) {
                        list.add(instantGame)
                    }
                }
            }

            GameListResponse(list)
        }
    }

    override fun getDrawGames(
        useCache: Boolean,
        winningNumbers: Flow<WinningNumbersValResponseApiModel>,
    ): Flow<List<Any>> {
        // Each element is [response, numbers] in that order, and a new list follows every
        // winningNumbers emission.
        return combine(
            getActiveVALGames(useCache),
            winningNumbers,
        ) { response, numbers ->
            listOf(response, numbers)
        }
    }

    /**
     * Without [useCache] the games are requested with an empty value; otherwise the stored
     * response is reused, or requested with the language from the settings.
     */
    private fun getActiveVALGames(useCache: Boolean): Flow<ILotteryResponseApiModel> = flow {
        val response = if (!useCache) {
            val result = lotteryDataApi.getActiveILotteryGames(ILotteryRequestApiModel(""))
            // A non-successful response or a null body fails the flow with an IOException carrying
            // the HTTP code.
            result.takeIf { it.isSuccessful }?.body()
                ?: throw IOException("Failed to get active iLottery games: ${result.code()}")
        } else {
            // The cached response is reused regardless of language; a missing language falls back
            // to an empty string.
            lotteryResponse ?: run {
                val language = settingsStore.getLanguage() ?: ""
                val result = lotteryDataApi.getActiveILotteryGames(ILotteryRequestApiModel(language))
                result.takeIf { it.isSuccessful }?.body()
                    ?: throw IOException("Failed to get active iLottery games: ${result.code()}")
            }
        }

        // The response is stored even when fetched with useCache false, so later cached calls
        // reuse it.
        lotteryResponse = response
        emit(response)
    }

    private fun getInstantSitecoreGames(): Flow<List<InstantGameSitecoreApiModel>> = flow {
        // The list is stored only after the call returns, so a failed call is retried on the next
        // collection.
        val result = instantSitecoreGames ?: sitecoreApi.getInstantGamesList()
        this@GamesListRepositoryImpl.instantSitecoreGames = result
        emit(result)
    }

    private fun getDrawSitecoreGames(): Flow<List<DrawGameSitecoreApiModel>> = flow {
        val result = drawSitecoreGames ?: sitecoreApi.getDrawGamesList()
        drawSitecoreGames = result

        emit(result)
    }

    /**
     * Any upstream error becomes one empty list and the flow then completes.
     */
    override fun getFavoriteGameIds(source: Flow<List<GameEntity>>): Flow<List<Pair<Long, String>>> {
        return source
            .map { favorites -> favorites.map { it.gameID to it.gameGIID } }
            .catch { emit(listOf()) }
    }
}
