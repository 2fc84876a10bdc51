package com.va.lottery.feature.games.instants

import app.helpers.CurrencyFormatter
import app.ui.lambdas.PrizeTableState
import colors.ColorResources
import com.va.lottery.R
import com.va.lottery.data.domain.game.InstantGame
import com.va.lottery.data.domain.game.PlayMode
import resources.StringResources

/**
 * What the instant (online) game detail sheet shows of an [InstantGame]: header colour and images,
 * top prize, price range, odds, the player's [balance] line and, for online scratchers, the
 * limited-series prize table ([prizeTableState]).
 */
data class InstantGameDetailUiModel(
    val instantGame: InstantGame,
    val balance: String?,
    val colorResources: ColorResources,
    val stringResources: StringResources,
    val prizeTableState: PrizeTableState = PrizeTableState.None,
) {
    val gameId: Long get() = instantGame.id
    val name: String get() = instantGame.displayName?.takeUnless { it.isBlank() } ?: instantGame.name.orEmpty()
    val backgroundColor: Int get() = instantGame.backgroundColor ?: colorResources.getColor(R.color.primary)
    val logoUrl: String? get() = instantGame.logoImage?.takeUnless { it.isBlank() }
    val backgroundImageUrl: String? get() = (instantGame.backgroundImage ?: instantGame.thumbnailImage)?.takeUnless { it.isBlank() }

    val currencySymbol: String? get() = if (instantGame.maxPrize != null) CurrencyFormatter.currencySymbol() else null
    val prizeAmount: String? get() = instantGame.maxPrize?.let { CurrencyFormatter.formatWhole(it, false) } ?: instantGame.altPrize
    val prizeLabel: String get() = instantGame.linkedPrizeName.takeUnless { it.isBlank() } ?: name

    /** "Starting at $1" from the lowest bet. */
    val priceText: String? get() = instantGame.betDenomination.minOrNull()?.let {
        stringResources.getString(R.string.game_detail_starts_at, CurrencyFormatter.formatWhole(it, true))
    }

    val overallOdds: String? get() = instantGame.winChance?.takeUnless { it.isBlank() }
    val topPrizeOdds: String? get() = instantGame.maxPrizeChance?.takeUnless { it.isBlank() }
    val overviewText: String? get() = instantGame.overview?.takeUnless { it.isBlank() }
    val howToPlayHtml: String? get() = instantGame.howToPlayHtml?.takeUnless { it.isBlank() }
    val pastWinnersUrl: String? get() = instantGame.pastWinnersURL?.takeUnless { it.isBlank() }

    /** A game without play modes is played for money only. */
    val hasDemo: Boolean get() = PlayMode.DEMO in instantGame.playModes
    val playButtonText: String get() = stringResources.getString(R.string.play_game)
    val demoButtonText: String get() = stringResources.getString(R.string.play_free_game)
}
