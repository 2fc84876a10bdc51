/*
 * Builds display values for an instant game detail screen from the game, balance, colours, strings
 * and prize table, and passes the first four on to BaseGameModel. Each property is computed once
 * at construction from the instant game, using the PriceText helpers for price text and the game
 * type label.
 */
package app.ui.model

import app.ui.lambdas.BaseGameModel
import app.ui.lambdas.BaseGameModel.PriceText.formatPriceRange
import app.ui.lambdas.BaseGameModel.PriceText.formatPrices
import app.ui.lambdas.BaseGameModel.PriceText.gameTypeLabel
import app.ui.lambdas.PrizeTableState
import colors.ColorResources
import com.va.lottery.data.domain.game.InstantGame
import com.va.lottery.data.domain.game.LightningJackpotData
import com.va.lottery.data.domain.game.PlayMode
import resources.StringResources

data class InstantGameDetailUiModel(
    val instantGame: InstantGame, val balance: String?,
    val colors: ColorResources, val strings: StringResources,
    val prizeTable: PrizeTableState
) : BaseGameModel(instantGame, balance, colors, strings) {
    /**
     * Kept as its own property so the state override below can return it.
     */
    val prizeTableCopy: PrizeTableState = prizeTable
    val jackpotData: LightningJackpotData? = instantGame.lightningJackpotData
    val gameName: String? = instantGame.backgroundImage
    val prizeAmounts: String? = formatPrices(instantGame.betDenomination, strings)

    /**
     * Unlike prizeAmounts, this is non-null, so callers can show it without a fallback.
     */
    val formattedPrice: String = formatPriceRange(instantGame.betDenomination, strings)

    val gameTypeLabel: String? = gameTypeLabel(instantGame.gameType, strings)
    /**
     * The state BaseGameModel exposes is the prize table handed to the constructor.
     */
    override val state: PrizeTableState get() = prizeTableCopy
    /**
     * Null when the game has no top prizes remaining value.
     */
    val numberOfTickets: String? = instantGame.topPrizesRemaining?.toString()

    init {
        instantGame.playModes.contains(PlayMode.DEMO)
    }
}
