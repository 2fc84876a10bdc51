/*
 * Joins each lottery game with the first Sitecore entry whose gameId and giid both match, drops
 * unmatched games, DRAWING games and games with id -1, and returns the rest sorted by
 * GameIdComparator.
 */
package com.va.lottery.feature.games

import com.va.lottery.data.api.sitecore.model.InstantGameSitecoreApiModel
import com.va.lottery.data.domain.game.GameType
import com.va.lottery.data.domain.game.InstantGame
import com.va.lottery.model.ILotteryResponseApiModel
import gamelist.GameListResponse

/**
 * Builds the visible VSport game list from lottery game metadata and Sitecore game metadata.
 */
internal fun buildVsportGameList(
    gss: List<InstantGameSitecoreApiModel>,
    kgs: ILotteryResponseApiModel
): GameListResponse {
    val gameList: MutableList<InstantGame> = mutableListOf<InstantGame>()

    for (kg in kgs.games) {
        var matchedSg: InstantGameSitecoreApiModel? = null
        for (candidate in gss) {
            // An exception while comparing a candidate skips only that candidate, so one bad entry
            // cannot abort matching for the whole list.
            try {
                val candidateGameId = candidate.gameId
                if (candidateGameId != null && candidateGameId.toInt() == kg.gameId && kg.giid.toString() == candidate.giid) {
                    matchedSg = candidate
                    break
                }
            } catch (_: Exception) { /* skip malformed candidate */
            }
        }

        // Lottery games with no Sitecore match are left out of the result.
        if (matchedSg?.gameId != null) {
            val game = InstantGame(kg, matchedSg)
            if (game.id != -1L && game.gameType != GameType.DRAWING) {
                gameList.add(game)
            }
        }
    }

    return GameListResponse(gameList.sortedWith(GameIdComparator()))
}
