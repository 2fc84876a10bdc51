/*
 * Converts generated network response models into the app's data-layer API models through
 * stateless extension functions, with no shared state and no required call order. Draw results
 * come in two page shapes, and both end as a WinningNumbersValResponseApiModel. The legacy shape
 * passes through toDrawDetailsApiModel, toDrawResultApiModel and toPrizeTierApiModel, while the
 * newer shape is mapped inline. One SitecoreGameResponseApiModel feeds four converters, each
 * copying only the fields its target type holds, sometimes under a new name. Promotion and
 * scratcher responses map their nested ticket and prize lists item by item, keeping their order.
 */
package com.va.lottery.data.api

import com.va.lottery.data.api.games.model.DrawResultApiModel
import com.va.lottery.data.api.games.model.PrizeTierApiModel
import com.va.lottery.data.api.games.model.ScratcherGameMiddlewareApiModel
import com.va.lottery.data.api.games.model.ScratcherGameMiddlewarePrizeTiersApiModel
import com.va.lottery.data.api.games.model.WinningNumbersDrawDetailsApiModel
import com.va.lottery.data.api.games.model.WinningNumbersValResponseApiModel
import com.va.lottery.data.api.promos.model.PromotionApiModel
import com.va.lottery.data.api.promos.model.TicketApiModel
import com.va.lottery.data.api.sitecore.model.DrawGameSitecoreApiModel
import com.va.lottery.data.api.sitecore.model.InstantGameSitecoreApiModel
import com.va.lottery.data.api.sitecore.model.PrintNPlayGameSitecoreApiModel
import com.va.lottery.data.api.sitecore.model.ScratcherGameSitecoreApiModel
import com.va.lottery.data.domain.game.GameType
import com.va.lottery.model.CurrentPromoResponseApiModel
import com.va.lottery.model.DrawDay
import com.va.lottery.model.DrawGameNameApiModel
import com.va.lottery.model.DrawGamePrizeTierApiModel
import com.va.lottery.model.DrawGameResultApiModel
import com.va.lottery.model.DrawGamesPageResponseApiModel
import com.va.lottery.model.LegacyDrawResponseApiModel
import com.va.lottery.model.LegacyDrawsResponseApiModel
import com.va.lottery.model.LegacyPrizeTierApiModel
import com.va.lottery.model.LegacyResultResponseApiModel
import com.va.lottery.model.PromoTicketResponseApiModel
import com.va.lottery.model.ScratchersPrizeApiModel
import com.va.lottery.model.ScratchersResponseApiModel
import com.va.lottery.model.SitecoreGameResponseApiModel
import java.math.BigDecimal

/**
 * Flattens either page shape into one winning-numbers response, so callers need not know which
 * shape the server sent.
 */
@Suppress("ImplicitNullableNothingType", "UNUSED_ANONYMOUS_PARAMETER")
fun DrawGamesPageResponseApiModel.toWinningNumbersValResponseApiModel(): WinningNumbersValResponseApiModel {
    // This when has no else branch yet returns a value, so the compiler only accepts it while the
    // wrapper type is closed to exactly these two cases.
    return when (this) {
        is DrawGamesPageResponseApiModel.LegacyDrawsResponseApiModelWrapper -> {
            // Delegates to the LegacyDrawsResponseApiModel overload below, so both shapes yield
            // the same result type.
            value.toWinningNumbersValResponseApiModel()
        }
        is DrawGamesPageResponseApiModel.DrawGamesPageApiModelWrapper -> {
            // Both gameName and brandName take the same display name. drawDay keeps only raw
            // values that equal some DrawDay entry's value; unmatched values are dropped silently,
            // so the list can come out shorter than the input. With ?.map, null results or
            // prizeTiers stay null instead of becoming empty lists. secondaryNumber uses tertiary
            // only when secondary is null. For shareAmount, 250050 becomes 2500.5 after the
            // division, and toLong truncates it to 2500.
            WinningNumbersValResponseApiModel(
                nextPageUrl = this.value.nextPageUrl,
                drawDetails = this.value.draws.map { draw ->
                    WinningNumbersDrawDetailsApiModel(
                        gameName = draw.gameName.getDisplayName(),
                        brandName = draw.gameName.getDisplayName(),
                        id = draw.id,
                        name = draw.name,
                        status = draw.status.value,
                        drawDate = draw.drawTime?.toLong(),
                        closeTime = draw.closeTime?.toLong(),
                        drawDay = draw.drawDay.mapNotNull { raw -> DrawDay.entries.firstOrNull { it.value == raw } },
                        // Amounts arrive in cents; truncated to whole units
                        estimatedJackpot = draw.estimatedJackpot?.let { BigDecimal.valueOf((it.toDouble() / 100.0).toLong()) },
                        drawResults = draw.results?.map { r: DrawGameResultApiModel ->
                            DrawResultApiModel(
                                primaryNumbers = r.primary,
                                secondaryNumber = r.secondary ?: r.tertiary,
                                drawType = r.drawType,
                                multiplier = r.multiplier?.toString(),
                                prizeTierId = r.prizeTierId
                            )
                        },
                        prizeTiers = draw.prizeTiers?.map { pt: DrawGamePrizeTierApiModel ->
                            PrizeTierApiModel(
                                shareCount = pt.shareCount,
                                shareAmount = pt.shareAmount?.toDouble()?.div(100)?.toLong(),
                                name = pt.name,
                                id = pt.id,
                                prizeType = null
                            )
                        }
                    )
                }
            )
        }
    }
}

/**
 * Builds the common response from a legacy page, mapping each draw in order and passing
 * nextPageUrl through unchanged for paging.
 */
@Suppress("ImplicitNullableNothingType", "UNUSED_ANONYMOUS_PARAMETER")
fun LegacyDrawsResponseApiModel.toWinningNumbersValResponseApiModel(): WinningNumbersValResponseApiModel {
    // The draws list is read without a null check, so an empty list simply gives empty
    // drawDetails.
    return WinningNumbersValResponseApiModel(
        nextPageUrl = this.nextPageUrl,
        drawDetails = this.draws.map { it.toDrawDetailsApiModel() }
    )
}

/**
 * UNKNOWN gives an empty string rather than the enum's own value, so an unrecognised game name
 * never reaches the display fields.
 */
private fun DrawGameNameApiModel.getDisplayName(): String = if (this == DrawGameNameApiModel.UNKNOWN) "" else this.value

/**
 * Maps the generated game-type enum onto the domain GameType, one case per member that has a
 * domain counterpart.
 */
@Suppress("ImplicitNullableNothingType", "UNUSED_ANONYMOUS_PARAMETER")
fun com.va.lottery.model.GameType.toDomainGameType(): GameType {
    // The else branch sends any member not listed, including any added to the generated type
    // later, to OTHER, so the mapping still compiles and never throws.
    return when (this) {
        com.va.lottery.model.GameType.Instant -> GameType.INSTANT
        com.va.lottery.model.GameType.Drawing -> GameType.DRAWING
        com.va.lottery.model.GameType.Scratcher -> GameType.SCRATCHERS
        com.va.lottery.model.GameType.PrintNPlay -> GameType.PRINT_N_PLAY
        com.va.lottery.model.GameType.Progressive -> GameType.PROGRESSIVE
        com.va.lottery.model.GameType.Linked -> GameType.LINKED
        com.va.lottery.model.GameType.Sport -> GameType.VSPORT
        com.va.lottery.model.GameType.Hybrid -> GameType.HYBRID
        com.va.lottery.model.GameType.Tap -> GameType.TAP
        com.va.lottery.model.GameType.Puzzle -> GameType.PUZZLE
        com.va.lottery.model.GameType.Crash -> GameType.CRASH
        com.va.lottery.model.GameType.OnlineOnlyRaffle -> GameType.ONLINE_RAFFLE
        com.va.lottery.model.GameType.Raffle -> GameType.RAFFLE
        com.va.lottery.model.GameType.Bingo -> GameType.BINGO
        com.va.lottery.model.GameType.blackjack -> GameType.BLACKJACK
        com.va.lottery.model.GameType.crossword -> GameType.CROSSWORD
        com.va.lottery.model.GameType.new -> GameType.NEW_GAME
        com.va.lottery.model.GameType.progressiveJackpot -> GameType.PROGRESSIVE_JACKPOT
        com.va.lottery.model.GameType.xthemoney -> GameType.X_THE_MONEY
        else -> GameType.OTHER
    }
}

/**
 * Maps one legacy draw. gameName is always null here, and the brand comes from the response's own
 * brandName. status is passed as it stands, not through a value property as in the page mapper.
 */
@Suppress("ImplicitNullableNothingType", "UNUSED_ANONYMOUS_PARAMETER")
fun LegacyDrawResponseApiModel.toDrawDetailsApiModel(): WinningNumbersDrawDetailsApiModel {
    // estimatedJackpot is truncated but not divided by 100. A value of 1500000.75 becomes 1500000
    // here, where the page mapper would first divide by 100. A null results or prizeTiers list
    // stays null.
    return WinningNumbersDrawDetailsApiModel(
        gameName = null,
        id = this.id,
        brandName = this.brandName,
        name = this.name,
        status = this.status,
        drawDate = this.drawTime?.toLong(),
        closeTime = this.closeTime?.toLong(),
        estimatedJackpot = this.estimatedJackpot?.toDouble()?.toLong()?.let { BigDecimal.valueOf(it) },
        drawResults = this.results?.map { it.toDrawResultApiModel() },
        prizeTiers = this.prizeTiers?.map { it.toPrizeTierApiModel() }
    )
}

/**
 * Copies the draw-game fields of the shared game response into the draw content model. A few
 * fields are renamed on the way: oddsPrizesURL becomes oddsPrizesUrl, npiGIID becomes giid,
 * prizeTable becomes prizeTableContainer and animationURL becomes animationUrl.
 */
@Suppress("ImplicitNullableNothingType", "UNUSED_ANONYMOUS_PARAMETER")
fun SitecoreGameResponseApiModel.toDrawGameSitecoreApiModel(): DrawGameSitecoreApiModel {
    // Every value is passed through as it stands, with no conversion, so the nullability of each
    // target field must match the source.
    return DrawGameSitecoreApiModel(
        npiGameId = this.npiGameId,
        logoImage = this.logoImage,
        thumbnailImage = this.thumbnailImage,
        igtBrandName = this.igtBrandName,
        jackpotTitle = this.jackpotTitle,
        ticketPrice = this.ticketPrice,
        backgroundColor = this.backgroundColor,
        winChance = this.winChance,
        maxPrizeChance = this.maxPrizeChance,
        description = this.description,
        howToPlay = this.howToPlay,
        bonusBallColor = this.bonusBallColor,
        bonusBallTextColor = this.bonusBallTextColor,
        secondaryColor = this.secondaryColor,
        multiplierLabel = this.multiplierLabel,
        heroImage = this.heroImage,
        additionalTopPrizeText = this.additionalTopPrizeText,
        alternatePrize = this.alternatePrize,
        oddsPrizesUrl = this.oddsPrizesURL,
        animationBackgroundColor = this.animationBackgroundColor,
        giid = this.npiGIID,
        pastWinnersURL = this.pastWinnersURL,
        drawDate = this.drawDate,
        entryDeadline = this.entryDeadline,
        prizeTableContainer = this.prizeTable,
        totalPrizes = this.totalPrizes,
        animationUrl = this.animationURL,
        isWhiteListed = this.isWhiteListed
    )
}

/**
 * Legacy results carry no draw type, so drawType is always null. Unlike the page mapper, there is
 * no tertiary fallback for secondaryNumber.
 */
@Suppress("ImplicitNullableNothingType", "UNUSED_ANONYMOUS_PARAMETER")
fun LegacyResultResponseApiModel.toDrawResultApiModel(): DrawResultApiModel {
    // multiplier becomes text through ?.toString(), so a null multiplier stays null rather than
    // turning into the string "null".
    return DrawResultApiModel(
        primaryNumbers = this.primary,
        secondaryNumber = this.secondary,
        drawType = null,
        multiplier = this.multiplier?.toString(),
        prizeTierId = this.prizeTierId
    )
}

/**
 * Builds the instant-game content model from the same shared response. giid is read from giid
 * here, whereas the draw converter reads npiGIID.
 */
@Suppress("ImplicitNullableNothingType", "UNUSED_ANONYMOUS_PARAMETER")
fun SitecoreGameResponseApiModel.toInstantGameSitecoreApiModel(): InstantGameSitecoreApiModel {
    // Only these twelve fields are copied, and every other field of the shared response is
    // ignored.
    return InstantGameSitecoreApiModel(
        gameId = this.gameId,
        maxPrizeChance = this.maxPrizeChance,
        winChance = this.winChance,
        logoImage = this.logoImage,
        textColor = this.textColor,
        backgroundColor = this.backgroundColor,
        displayName = this.displayName,
        heroImage = this.heroImage,
        description = this.description,
        howToPlay = this.howToPlay,
        giid = this.giid,
        pastWinnersURL = this.pastWinnersURL
    )
}

/**
 * Builds the print-and-play content model. ticketPrices is renamed to progressiveTicketPrices, and
 * xmlURL to jackpotDataUrl.
 */
@Suppress("ImplicitNullableNothingType", "UNUSED_ANONYMOUS_PARAMETER")
fun SitecoreGameResponseApiModel.toPrintNPlayGameSitecoreApiModel(): PrintNPlayGameSitecoreApiModel {
    return PrintNPlayGameSitecoreApiModel(
        name = this.name,
        displayName = this.displayName,
        headerImage = this.headerImage,
        thumbnailImage = this.thumbnailImage,
        snipeText = this.snipeText,
        snipeTextColor = this.snipeTextColor,
        topPrizeAmount = this.topPrizeAmount,
        maxPrizeChance = this.maxPrizeChance,
        winChance = this.winChance,
        backgroundColor = this.backgroundColor,
        textColor = this.textColor,
        description = this.description,
        howToPlay = this.howToPlay,
        gameType = this.gameType,
        snipeBackgroundColor = this.snipeBackgroundColor,
        ticketImage = this.ticketImage,
        jackpotTitle = this.jackpotTitle,
        ticketPrice = this.ticketPrice,
        progressiveTicketPrices = this.ticketPrices,
        launchDate = this.launchDate,
        jackpotDataUrl = this.xmlURL
    )
}

/**
 * shareAmount is converted without any cent scaling. Compare the page mapper, which sets
 * prizeType to null and divides by 100.
 */
@Suppress("ImplicitNullableNothingType", "UNUSED_ANONYMOUS_PARAMETER")
fun LegacyPrizeTierApiModel.toPrizeTierApiModel(): PrizeTierApiModel {
    // shareAmount uses ?.toLong(), so a null amount stays null, and prizeType is copied from the
    // legacy tier unchanged.
    return PrizeTierApiModel(
        shareCount = this.shareCount,
        shareAmount = this.shareAmount?.toLong(),
        name = this.name,
        id = this.id,
        prizeType = this.prizeType
    )
}

/**
 * Converts a promotion response and all of its tickets. The numeric promoId becomes its string
 * form for the id field.
 */
@Suppress("ImplicitNullableNothingType", "UNUSED_ANONYMOUS_PARAMETER")
fun CurrentPromoResponseApiModel.toPromotionApiModel(): PromotionApiModel {
    // ticket is mapped without a null check, in source order, through toTicketApiModel; an empty
    // ticket list gives empty tickets.
    return PromotionApiModel(
        id = this.promoId.toString(),
        description = this.promoDescription,
        promoStart = this.promoStart,
        promoEnd = this.promoEnd,
        drawEnd = this.drawEnd,
        drawDate = this.drawDate,
        dailyLimit = this.dailyLimit,
        winningTicketsAllowed = this.winningTicketsAllowed,
        promoType = this.promoType,
        tickets = this.ticket.map { it.toTicketApiModel() }
    )
}

/**
 * Converts scratcher game data and its prize table. gameId and pricePoint are always turned into
 * strings, while the odds fields use ?.toString() so that null stays null.
 */
@Suppress("ImplicitNullableNothingType", "UNUSED_ANONYMOUS_PARAMETER")
fun ScratchersResponseApiModel.toScratcherGameMiddlewareApiModel(): ScratcherGameMiddlewareApiModel {
    // prizes is mapped item by item through toScratcherPrizeTierApiModel, keeping its order in
    // prizeTiers.
    return ScratcherGameMiddlewareApiModel(
        gameId = this.gameId.toString(),
        gameName = this.gameName,
        topOdds = this.topOdds?.toString(),
        overallOdds = this.overallOdds?.toString(),
        ticketPrice = this.pricePoint.toString(),
        launchDay = this.launchDay,
        lastClaimDay = this.lastClaimDay,
        prizeTiers = this.prizes.map { it.toScratcherPrizeTierApiModel() }
    )
}

/**
 * Builds the scratcher content model from the shared game response, copying images, colours, texts
 * and the snipe fields one to one with no renaming.
 */
@Suppress("ImplicitNullableNothingType", "UNUSED_ANONYMOUS_PARAMETER")
fun SitecoreGameResponseApiModel.toScratcherGameSitecoreApiModel(): ScratcherGameSitecoreApiModel {
    // Each field is passed through unchanged, so any null in the source reaches the model as null.
    return ScratcherGameSitecoreApiModel(
        gameId = this.gameId,
        gameImage = this.gameImage,
        headerImage = this.headerImage,
        priceImage = this.priceImage,
        promotionLogoImage = this.promotionLogoImage,
        maxPrizeChance = this.maxPrizeChance,
        winChance = this.winChance,
        backgroundColor = this.backgroundColor,
        textColor = this.textColor,
        description = this.description,
        howToPlay = this.howToPlay,
        additionalTopPrizeText = this.additionalTopPrizeText,
        exampleTicketImage = this.exampleTicketImage,
        exampleTicketImageRevealed = this.exampleTicketImageRevealed,
        snipeText = this.snipeText,
        snipeTextColor = this.snipeTextColor,
        snipeBackgroundColor = this.snipeBackgroundColor
    )
}

/**
 * Converts one scratcher prize tier. Only prizeAmount is turned into a string, and the ticket
 * counts keep their numeric form.
 */
@Suppress("ImplicitNullableNothingType", "UNUSED_ANONYMOUS_PARAMETER")
fun ScratchersPrizeApiModel.toScratcherPrizeTierApiModel(): ScratcherGameMiddlewarePrizeTiersApiModel {
    // prizeAmount is converted with a plain toString(), with no null check and no scaling.
    return ScratcherGameMiddlewarePrizeTiersApiModel(
        prizeLevel = this.prizeLevel,
        prizeAmount = this.prizeAmount.toString(),
        altPrize = this.altPrize,
        winningTicketsAtStart = this.winningTicketsAtStart,
        winningTicketsRemaining = this.winningTicketsRemaining
    )
}

/**
 * Converts one promo ticket, stringifying ticketId and renaming promoTicketStart and
 * promoTicketEnd to promoStart and promoEnd.
 */
@Suppress("ImplicitNullableNothingType", "UNUSED_ANONYMOUS_PARAMETER")
fun PromoTicketResponseApiModel.toTicketApiModel(): TicketApiModel {
    // price is copied from ticketPrice without conversion or scaling.
    return TicketApiModel(
        id = this.ticketId.toString(),
        name = this.ticketName,
        price = this.ticketPrice,
        promoStart = this.promoTicketStart,
        promoEnd = this.promoTicketEnd
    )
}
