/*
 * Implements GamesIgtApi on top of DrawGamesApi. Each winning-number call turns its optional game
 * name into a list with zero or one DrawGameNameApiModel. It then passes its own filters to
 * fetchDrawGames and unwraps the Retrofit response with unwrapOrThrow. Callers therefore get the
 * page body directly, or an HttpException or IOException, instead of a Response.
 */
package com.va.lottery.data.api

import app.lottery.api.DrawGamesApi
import com.va.lottery.data.api.games.GamesIgtApi
import com.va.lottery.data.api.games.model.IgtJackpotsResponseApiModel
import com.va.lottery.model.DrawGameNameApiModel
import com.va.lottery.model.DrawGamesPageResponseApiModel

/**
 * Wrapper implementation for GamesIgtApi.
 *
 * getPrintNPlay is no longer supported. The winning number operations (getWinningNumbers,
 * getWinningNumbersSearchByDrawNumber, getWinningNumbersSearchByNumbers) use DrawGamesApi.
 */
class GamesIgtApiWrapper(
    private val gamesApi: DrawGamesApi,
    private val manualGamesIgtApi: GamesIgtApi
) : GamesIgtApi {
    
    override suspend fun getPrintNPlay() : IgtJackpotsResponseApiModel {
        // Endpoint is deprecated - Print N Play games are now fetched from Sitecore
        throw UnsupportedOperationException("This endpoint is deprecated. Print N Play games are now fetched from Sitecore.")
    }
    
    override suspend fun getWinningNumbers(
        gameName: String?,
        previousDraws: String?,
        previousDays: String?
    ) : DrawGamesPageResponseApiModel {
        // Map gameName string to DrawGameNameApiModel if provided
        val gameNamesList = if (gameName != null) {
            listOf(DrawGameNameApiModel.fromValue(gameName))
        } else {
            emptyList()
        }
        // previousDraws and previousDays are parsed with toIntOrNull, so a non-numeric value such
        // as "abc" becomes null and that filter is dropped instead of failing.
        val response = gamesApi.fetchDrawGames(
            gameNamesList,
            previousDraws?.toIntOrNull(),
            previousDays?.toIntOrNull()
        )
        // A non-success status throws HttpException, and a successful reply with a null body
        // throws IOException.
        return response.unwrapOrThrow()
    }
    
    override suspend fun getWinningNumbersSearchByDrawNumber(
        gameName: String?,
        startDraw: String?,
        endDraw: String?
    ) : DrawGamesPageResponseApiModel {
        // Map gameName string to DrawGameNameApiModel
        val gameNamesList = listOfNotNull(gameName?.let { DrawGameNameApiModel.fromValue(it) })
        // The draw bounds are passed through as strings, unlike the integer parsing in
        // getWinningNumbers.
        val response = gamesApi.fetchDrawGames(
            gameNames = gameNamesList,
            startDraw = startDraw,
            endDraw = endDraw
        )
        return response.unwrapOrThrow()
    }
    
    override suspend fun getWinningNumbersSearchByNumbers(
        gameName: String?,
        selections: String?,
        secondarySelections: String?
    ) : DrawGamesPageResponseApiModel {
        // Map gameName string to DrawGameNameApiModel
        val gameNamesList = listOfNotNull(gameName?.let { DrawGameNameApiModel.fromValue(it) })
        // Named arguments here set only the game and number filters, so fetchDrawGames uses its
        // defaults for every other parameter.
        val response = gamesApi.fetchDrawGames(
            gameNames = gameNamesList,
            selections = selections,
            secondarySelections = secondarySelections
        )
        return response.unwrapOrThrow()
    }
}
