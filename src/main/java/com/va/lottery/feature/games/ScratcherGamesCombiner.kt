/*
 * Joins middleware scratcher games with their Sitecore content by trimmed game id and builds a
 * GameListResponse. Each middleware game that has a Sitecore match becomes one ScratcherGame.
 * Name, id, price, dates and prize tiers come from the middleware record, and images, colours and
 * descriptive text come from the Sitecore record. Games without a match are dropped, and the
 * output keeps the middleware order. Whether a promotions list arrived is passed on only as a
 * flag.
 */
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

class ScratcherGamesCombiner {
    /**
     * Promotions in the second half of the pair are expected to be null when they could not be
     * loaded.
     */
    suspend operator fun invoke(
        sitecoreGames: List<ScratcherGameSitecoreApiModel>,
        gamesAndPromotions: Pair<List<ScratcherGameMiddlewareApiModel>, List<PromotionApiModel>?>
    ) : GameListResponse {
        val games = gamesAndPromotions.first
        // Only whether this is null is read; the list contents are never used here.
        val promotions = gamesAndPromotions.second
        val scratcherGamesToReturn: MutableList<ScratcherGame> = mutableListOf()
        for (game in games) {
            // Both ids are trimmed, so a Sitecore id of " 123 " pairs with middleware id "123".
            // Two null ids also match each other. When several Sitecore entries share an id, only
            // the first is used.
            val sc = sitecoreGames.firstOrNull { it.gameId?.trim() == game.gameId?.trim() }
            // A game with no Sitecore entry is skipped, so the result can be shorter than the
            // input. Inside the builder, a non-numeric game id becomes -1. An empty snipe text or
            // a blank alternative prize becomes null. The top-prize fields come from
            // ScratcherGame.TopPrizeSelector applied to the non-null tiers.
            sc?.let {
                // This is a scratcher game we support. Grab data from sitecore
                scratcherGamesToReturn.add(
                    ScratcherGame(
                        name = game.gameName ?: "",
                        id = game.gameId?.toLongOrNull() ?: -1L,
                        thumbnailImage = it.gameImage?.let { parseSitecoreImageFieldAsUrl(it) },
                        logoImage = it.gameImage?.let{ parseSitecoreImageFieldAsUrl(it) },
                        snipeType = it.snipeText?.let { if(it != "") it else null },
                        altPrize = ScratcherGame.TopPrizeSelector.selectTopPrize(game.prizeTiers?.filterNotNull())?.altPrize?.let { if(it.isNotBlank()) it else null },
                        maxPrize = parseApiFieldAsNumber(
                            ScratcherGame.TopPrizeSelector.selectTopPrize(
                                game.prizeTiers?.filterNotNull()
                            )?.prizeAmount
                        ),
                        maxPrizeChance = it.maxPrizeChance,
                        maxPrizeAdditionalText = parseNullableApiString(it.additionalTopPrizeText),
                        winChance = it.winChance,
                        gameType = GameType.SCRATCHERS,
                        backgroundColor = it.backgroundColor?.let { parseSitecoreFieldAsColor(it) },
                        textColor = it.textColor?.let { parseSitecoreFieldAsColor(it) },
                        overview = it.description,
                        howToPlayHtml = it.howToPlay,
                        promotionLogoImage = it.promotionLogoImage?.let{ parseSitecoreImageFieldAsUrl(it) },
                        headerImage = it.headerImage?.let{ parseSitecoreImageFieldAsUrl(it) },
                        priceImage = it.priceImage?.let{ parseSitecoreImageFieldAsUrl(it) },
                        remainingTopPrizes = ScratcherGame.TopPrizeSelector.selectTopPrize(game.prizeTiers?.filterNotNull())?.winningTicketsRemaining,
                        price = parseApiFieldAsNumber(game.ticketPrice),
                        exampleTicketImage = parseSitecoreImageFieldAsUrl(it.exampleTicketImage),
                        exampleTicketImageRevealed = parseSitecoreImageFieldAsUrl(it.exampleTicketImageRevealed),
                        prizes = game.prizeTiers?.filterNotNull()?.sortedBy { it.prizeAmount?.toBigDecimalOrNull() }
                            ?.map {
                                // Tiers are sorted by prize amount before mapping, so the result
                                // keeps that order.
                                ScratcherGamePrizeTier(
                                    prizeAmount = parseApiFieldAsNumber(it.prizeAmount),
                                    altPrize = it.altPrize,
                                    winningTicketsAtStart = it.winningTicketsAtStart,
                                    winningTicketsRemaining = it.winningTicketsRemaining
                                )
                            }
                            ?.filter {
                                // sortedBy puts tiers whose amount is missing or not a valid
                                // BigDecimal first. This filter drops only tiers whose four mapped
                                // fields are all null, so a tier with just a remaining-ticket
                                // count is kept. A null prizeTiers list gives an empty list.
                                !(it.prizeAmount == null
                                        && it.altPrize == null
                                        && it.winningTicketsAtStart == null
                                        && it.winningTicketsRemaining == null)
                            }
                            ?: emptyList(),
                        launchDate = DateUtils.parseIsoDate(game.launchDay),
                        lastClaimDate = DateUtils.parseIsoDate(game.lastClaimDay),
                        snipeTextColor = it.snipeTextColor?.let { parseSitecoreFieldAsColor(it) },
                        snipeBackgroundColor = it.snipeBackgroundColor?.let { parseSitecoreFieldAsColor(it) }
                    )
                )
            }
        }

        // The uncoupled flag is true exactly when promotions is null, such as after
        // ScratcherGamesCatchHandler emits null on failure.
        return GameListResponse(
            games = scratcherGamesToReturn,
            promotionsAndGamesAreUncoupled = promotions == null
        )
    }
}
