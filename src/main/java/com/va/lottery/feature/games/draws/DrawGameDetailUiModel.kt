package com.va.lottery.feature.games.draws

import app.helpers.CurrencyFormatter
import app.winningnumbers3.WinningNumbersUiModel
import colors.ColorResources
import com.va.lottery.R
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.data.domain.game.GameType
import datetime.DateUtils
import resources.StringResources

/**
 * What the draw game detail sheet shows of a [DrawGame]: header colour and logo, the next draw,
 * the jackpot, odds, the latest winning numbers and the game's links. [balanceText] is the
 * player's balance line (null when logged out or not shown).
 */
class DrawGameDetailUiModel(
    drawGame: DrawGame,
    currentBalanceFormatted: String?,
    colors: ColorResources,
    strings: StringResources,
) {
    enum class OnlineRaffleState { PLAY_NOW, PLAY_NOW_AFTER_FIRST, RAFFLE_ENDED }

    val gameType: DrawGameType = drawGame.drawGameType
    val isOnlineRaffle: Boolean = drawGame.gameType == GameType.ONLINE_RAFFLE
    val backgroundColor: Int = drawGame.backgroundColor ?: colors.getColor(R.color.primary)
    val logoUrl: String? = drawGame.logoImage?.takeUnless { it.isBlank() }
    val logoFallbackText: String = drawGame.displayName?.takeUnless { it.isBlank() } ?: drawGame.name
    val animationBackgroundColor: Int = drawGame.animationBackgroundColor ?: backgroundColor

    /** Label of the pill above the date: the draw number of a raffle, else "Next draw". */
    val primaryLabel: String = if (isOnlineRaffle) {
        strings.getString(R.string.draw_number, (drawGame.raffleDraw ?: 1).toString())
    } else {
        strings.getString(R.string.game_detail_next_draw)
    }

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

    val prizeLabel: String = drawGame.prizeLabel
    val currencySymbol: String? = if (drawGame.maxPrize != null) CurrencyFormatter.currencySymbol() else null
    val prizeAmount: String? = drawGame.maxPrize?.let { CurrencyFormatter.formatWhole(it, false) } ?: drawGame.altPrize
    val prizeContentDescription: String =
        listOfNotNull(prizeLabel, drawGame.maxPrize?.let { CurrencyFormatter.formatWhole(it, true) } ?: drawGame.altPrize)
            .joinToString(" ")
    val multiplierText: String? = drawGame.multiplierLabel?.takeUnless { it.isBlank() }

    val overallOdds: String? = drawGame.winChance?.takeUnless { it.isBlank() }
    val topPrizeOdds: String? = drawGame.maxPrizeChance?.takeUnless { it.isBlank() }

    /** The latest draw(s) with their numbers, or null when the game has no finished draw. */
    val winningNumbers: WinningNumbersUiModel? =
        WinningNumbersUiModel(drawGame, colors, strings).takeIf { model ->
            model.draws.isNotEmpty() && drawGame.draws.any { it.isFinished }
        }

    val overviewText: String? = drawGame.overview?.takeUnless { it.isBlank() }
    val howToPlayHtml: String? = drawGame.howToPlayHtml?.takeUnless { it.isBlank() }
    val pastWinnersUrl: String? = (drawGame.oddsPrizesUrl ?: drawGame.pastWinnersURL)?.takeUnless { it.isBlank() }

    /** Draw games are played online through the player's account widget, raffles at retailers. */
    val isPlayableOnline: Boolean = isPlayableOnline(drawGame)
    val requiresLogin: Boolean = isPlayableOnline
    val playButtonText: String = strings.getString(R.string.play_now)
    val linkTappedText: String = playButtonText

    /** Play slips exist for number games (not raffles or Keno). */
    val canCreatePlaySlip: Boolean = drawGame.drawGameType.mainNumberCount > 0 &&
        drawGame.drawGameType != DrawGameType.KENO && !isOnlineRaffle

    val onlineRaffleState: OnlineRaffleState =
        if (isOnlineRaffle && drawGame.draws.isNotEmpty() && drawGame.draws.all { it.isFinished }) {
            OnlineRaffleState.RAFFLE_ENDED
        } else {
            OnlineRaffleState.PLAY_NOW
        }

    val balanceText: String? = currentBalanceFormatted

    companion object {
        fun isPlayableOnline(drawGame: DrawGame): Boolean = drawGame.drawGameType !in setOf(
            DrawGameType.UNKNOWN, DrawGameType.RAFFLE, DrawGameType.NEW_YEARS_RAFFLE,
        )
    }
}
