package com.va.lottery.feature.games.draws

import app.helpers.CurrencyFormatter
import app.ui.lambdas.BaseGameModel
import app.winningnumbers3.WinningNumbersUiModel
import colors.ColorResources
import com.va.lottery.R
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.data.domain.game.GameType
import datetime.DateUtils
import resources.StringResources

/**
 * What the draw game detail sheet shows of a [DrawGame]: header colour, logo and animation, the
 * next draw (an online raffle's draw number and the player's tickets this week instead), the
 * jackpot, odds, the latest winning numbers, the overview and the game's links.
 * [currentBalanceFormatted] is the player's balance line (null when logged out or not shown),
 * the base model's tag. The V2 online raffle design (OnlineRaffleDetailContent) reads the base
 * model and the raffle's details.
 */
class DrawGameDetailUiModel(
    drawGame: DrawGame,
    currentBalanceFormatted: String?,
    colors: ColorResources,
    strings: StringResources,
) : BaseGameModel(drawGame, currentBalanceFormatted, colors, strings) {
    enum class OnlineRaffleState { PLAY_NOW, PLAY_NOW_AFTER_FIRST, RAFFLE_ENDED, SOLD_OUT }

    val drawGameType: DrawGameType = drawGame.drawGameType
    val isOnlineRaffle: Boolean = drawGame.gameType == GameType.ONLINE_RAFFLE
    val logoFallbackText: String = drawGame.displayName?.takeUnless { it.isBlank() } ?: drawGame.name
    val displayName: String = logoFallbackText
    val headerImageUrl: String? = drawGame.heroImage?.takeUnless { it.isBlank() }

    /** The header's animation page (a draw machine), for the games that have one. */
    val animationUrl: String? = drawGame.animationUrl
    val animationBackgroundColor: Int = drawGame.animationBackgroundColor ?: backgroundColor

    /** An online raffle's draw number and the player's tickets in it this week. */
    val drawCount: Int? = drawGame.raffleDraw
    val nextRaffleCount: Int? = drawGame.raffleCount

    /** Label of the pill above the date. */
    val primaryLabel: String = strings.getString(R.string.game_detail_next_draw)

    /** When the next draw is (or that it is still to be announced). */
    val secondaryLabel: String = run {
        val next = drawGame.draws.firstOrNull { !it.isFinished }
        val date = DrawGame.DrawGameUtils.resolveDrawDate(next, drawGame.drawGameType) ?: next?.drawDate
        when {
            date != null -> DateUtils.formatFullDay(date)
            !drawGame.drawDate.isNullOrBlank() ->
                DateUtils.parseIsoFlexible(drawGame.drawDate)?.let { DateUtils.formatFullDay(it) } ?: drawGame.drawDate!!
            else -> strings.getString(R.string.next_draw_date_unavailable)
        }
    }

    /** Day or night icon of the next draw, for the games drawn twice a day. */
    val iconRes: Int? = drawGame.drawType.iconRes

    val prizeLabel: String = drawGame.prizeLabel
    val formattedPrice: String = prizeLabel
    val currencySymbol: String? = if (drawGame.maxPrize != null) CurrencyFormatter.currencySymbol() else null
    val prizeAmount: String? = drawGame.maxPrize?.let { CurrencyFormatter.formatWhole(it, false) } ?: drawGame.altPrize
    val prizeContentDescription: String =
        listOfNotNull(prizeLabel, drawGame.maxPrize?.let { CurrencyFormatter.formatWhole(it, true) } ?: drawGame.altPrize)
            .joinToString(" ")
    val multiplierText: String? = drawGame.multiplierLabel?.takeUnless { it.isBlank() }
    val tagline: String? = drawGame.maxPrizeAdditionalText?.takeUnless { it.isBlank() }

    /** Playing online (the player's account widget) needs a login; other games are sold at retailers. */
    val requiresLogin: Boolean = drawGame.isWhiteListed
    val playButtonText: String = strings.getString(
        if (drawGame.isWhiteListed) R.string.play_now else R.string.find_a_retailer_title
    )
    val linkTappedText: String = playButtonText

    /** The ticket price line. */
    val overviewText: String? = drawGame.ticketPrice?.toBigDecimalOrNull()?.let {
        strings.getString(R.string.game_price_range_price, CurrencyFormatter.formatWithCents(it, true))
    }
    val prizeAmounts: String? = overviewText

    /**
     * The odds row: the overall odds and the top prize odds; an online raffle shows its next draw
     * date in the first place and no second value.
     */
    val nextDrawDate: String? = if (isOnlineRaffle) {
        drawGame.drawDate?.let { DateUtils.parseIsoFlexible(it)?.let { date -> DateUtils.formatFullDay(date) } ?: it }
    } else {
        drawGame.winChance?.takeUnless { it.isBlank() }
    }
    val nextDrawTime: String? = if (isOnlineRaffle) null else drawGame.maxPrizeChance?.takeUnless { it.isBlank() }
    val iconContentDescription: String? = nextDrawDate?.let {
        strings.getString(if (isOnlineRaffle) R.string.next_lotto_plus_draw else R.string.game_detail_overall_odds) + " " + it
    }
    val contentDescription2: String? = nextDrawTime?.let { strings.getString(R.string.game_detail_top_prize_odds) + " " + it }

    /** The latest draw(s) with their numbers, or null when the game has no finished draw. */
    val winningNumbers: WinningNumbersUiModel? =
        WinningNumbersUiModel(drawGame, colors, strings).takeIf { model ->
            model.draws.isNotEmpty() && drawGame.draws.any { it.isFinished }
        }
    val spannable: CharSequence = strings.getString(R.string.game_detail_latest_numbers)
    val openLinkText: String = strings.getString(R.string.game_detail_see_all_numbers)

    /** An online raffle's past winners page. */
    val openLinkUrl: String? = drawGame.onlineRafflePastWinnersUrl?.takeUnless { it.isBlank() }

    /** The overview (the game's description); null hides the section. */
    val overviewLabel: String? = drawGame.overview?.takeUnless { it.isBlank() }
    val howToPlayHtml: String? = drawGame.howToPlayHtml?.takeUnless { it.isBlank() }
    val pastWinnersUrl: String? = (drawGame.oddsPrizesUrl ?: drawGame.pastWinnersURL)?.takeUnless { it.isBlank() }

    /** The player's tickets in an online raffle this week, empty before the first one. */
    val ticketText: String = nextRaffleCount?.takeIf { it > 0 }
        ?.let { strings.getString(R.string.tickets_this_week, it.toString()) }
        .orEmpty()

    /** The game's header image, shown by the scanner while it looks for the game's tickets. */
    val imageResourceId: Int = drawGame.drawGameType.gameType

    /**
     * An online raffle ends once its entry deadline has passed; a player holding tickets sees the
     * state after the first ticket.
     */
    val onlineRaffleState: OnlineRaffleState = when {
        !isOnlineRaffle -> OnlineRaffleState.PLAY_NOW
        drawGame.entryDeadline?.let { DateUtils.parseIsoFlexible(it) }?.before(java.util.Date()) == true ->
            OnlineRaffleState.RAFFLE_ENDED
        ticketText.isNotEmpty() -> OnlineRaffleState.PLAY_NOW_AFTER_FIRST
        else -> OnlineRaffleState.PLAY_NOW
    }

    /** The online raffle's details (V2 design): draw type, draw number, jackpot, prizes, draw date. */
    val drawType: String? = drawGame.drawType.label
    val drawNumber: String? = drawCount?.toString()
    val jackpot: String? = drawGame.maxPrize?.let { CurrencyFormatter.formatWhole(it, true) } ?: drawGame.altPrize
    val oddsAndWinners: String? = drawGame.totalPrizes
    val drawDate: String? = drawGame.drawDate?.let { DateUtils.parseIsoFlexible(it)?.let { date -> DateUtils.formatFullDay(date) } ?: it }
    val lastUpdated: String = DateUtils.slashDate.format(java.util.Date())
}
