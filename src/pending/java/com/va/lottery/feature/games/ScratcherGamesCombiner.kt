package com.va.lottery.feature.games

import com.va.lottery.data.api.games.model.ScratcherGameMiddlewareApiModel
import com.va.lottery.data.api.promos.model.PromotionApiModel
import com.va.lottery.data.api.sitecore.ApiUtils.parseApiFieldAsNumber
import com.va.lottery.data.api.sitecore.ApiUtils.parseNullableApiString
import com.va.lottery.data.api.sitecore.ApiUtils.parseSitecoreFieldAsColor
import com.va.lottery.data.api.sitecore.ApiUtils.parseSitecoreImageFieldAsUrl
import com.va.lottery.data.api.sitecore.model.ScratcherGameSitecoreApiModel
import com.va.lottery.data.domain.game.GameType
import com.va.lottery.data.domain.game.ScratcherGame
import com.va.lottery.data.domain.game.ScratcherGamePrizeTier

import datetime.DateUtils

import gamelist.GameListResponse

/**
 * Joins middleware scratcher games with their sitecore content to build the game list.
 */
class ScratcherGamesCombiner {
    suspend operator fun invoke(
        sitecoreGames: List<ScratcherGameSitecoreApiModel>,
        gamesAndPromotions: Pair<List<ScratcherGameMiddlewareApiModel>, List<PromotionApiModel>?>
    ) : GameListResponse {
        val games = gamesAndPromotions.first
        val promotions = gamesAndPromotions.second
        val scratcherGamesToReturn: MutableList<ScratcherGame> = mutableListOf()
        // The output follows middleware order. A game with no sitecore entry for the same trimmed
        // id is dropped.
        for (game in games) {
            // Ids are compared after trimming. Two null ids also count as equal, so a game with a
            // null id pairs with the first sitecore entry whose id is null.
            val sc = sitecoreGames.firstOrNull { it.gameId?.trim() == game.gameId?.trim() }
            // A non-numeric id becomes -1. Empty snipe text and a blank alt prize become null.
            sc?.let {
                // This is a scratcher game we support. Grab data from sitecore
                scratcherGamesToReturn.add(
                    ScratcherGame(
                        gameName = game.gameName ?: "",
                        gameId = game.gameId?.toLongOrNull() ?: -1L,
                        ticketOther = it.gameImage?.let { parseSitecoreImageFieldAsUrl(it) },
                        ticketMain = it.gameImage?.let{ parseSitecoreImageFieldAsUrl(it) },
                        snipeText = it.snipeText?.let { if(it != "") it else null },
                        altTopPrize = ScratcherGame.TopPrizeSelector.selectTopPrize(game.prizeTiers)?.altPrize?.let { if(it.isNotBlank()) it else null },
                        topPrizeAmount = parseApiFieldAsNumber(
                            ScratcherGame.TopPrizeSelector.selectTopPrize(
                                game.prizeTiers
                            )?.prizeAmount
                        ),
                        maxPrizeChance = it.maxPrizeChance,
                        maxPrizeAmount = parseNullableApiString(it.additionalTopPrizeText),
                        winChance = it.winChance,
                        type = GameType.INSTANT,
                        backgroundColor = it.backgroundColor?.let { parseSitecoreFieldAsColor(it) },
                        textColor = it.textColor?.let { parseSitecoreFieldAsColor(it) },
                        gameDescription = it.description,
                        gameInfoSteps = it.howToPlay,
                        logo = it.promotionLogoImage?.let{ parseSitecoreImageFieldAsUrl(it) },
                        gameBackgroundImage = it.headerImage?.let{ parseSitecoreImageFieldAsUrl(it) },
                        ticketPriceImage = it.priceImage?.let{ parseSitecoreImageFieldAsUrl(it) },
                        winningTicketsRemaining = ScratcherGame.TopPrizeSelector.selectTopPrize(game.prizeTiers)?.winningTicketsRemaining,
                        ticketPrice = parseApiFieldAsNumber(game.ticketPrice),
                        exampleTicket = parseSitecoreImageFieldAsUrl(it.exampleTicketImage),
                        exampleTicketRevealed = parseSitecoreImageFieldAsUrl(it.exampleTicketImageRevealed),
                        prizeTiers = game.prizeTiers?.sortedBy { it.prizeValue }
                            ?.map {
                                // Tiers are sorted by prizeValue before mapping, so the result
                                // keeps that order. prizeValue itself is not carried into the
                                // tier.
                                ScratcherGamePrizeTier(
                                    prizeAmount = parseApiFieldAsNumber(it.prizeAmount),
                                    altPrize = it.altPrize,
                                    winningTicketsAtStart = it.winningTicketsAtStart,
                                    winningTicketsRemaining = it.winningTicketsRemaining
                                )
                            }
                            ?.filter {
                                // Drops a tier only when all four fields are null, for example
                                // when the amount parses to null and there is no alt prize and no
                                // ticket counts.
                                !(it.prizeAmount == null
                                        && it.altPrize == null
                                        && it.winningTicketsAtStart == null
                                        && it.winningTicketsRemaining == null)
                            }
                            ?: emptyList(),
                        launchDay = DateUtils.parseIsoDate(dateString = game.launchDay),
                        lastDayToPlay = DateUtils.parseIsoDate(dateString = game.lastClaimDay),
                        snipeTextColor = it.snipeTextColor?.let { parseSitecoreFieldAsColor(it) },
                        snipeTextBackgroundColor = it.snipeBackgroundColor?.let { parseSitecoreFieldAsColor(it) }
                    )
                )
            }
        }

        // A null promotions list, as emitted on failure, marks games and promotions as uncoupled.
        // An empty list does not.
        return GameListResponse(
            games = scratcherGamesToReturn,
            promotionsAndGamesAreUncoupled = promotions == null
        )
    }
}
