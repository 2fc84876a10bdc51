/*
 * Derives the display fields for the scratcher detail screen once, when the object is built from a
 * ScratcherGame: image links, price text, the remaining top-prize count and a prize table.
 * Properties are set in declaration order, so numberText relies on remainingCount being set above
 * it. The prize table is exposed through the overridden state property, as None when the game has
 * no prize tiers and as Success otherwise.
 */
package app.compose.lambda

import app.helpers.CurrencyFormatter
import app.ui.lambdas.BaseGameModel
import app.ui.lambdas.PrizeTableState
import com.va.lottery.R
import com.va.lottery.data.domain.game.ScratcherGame
import colors.ColorResources
import resources.StringResources

/**
 * UI state for the scratcher game detail screen, built on top of
 * [BaseGameModel] and providing its own prize table.
 */
class ScratcherGameDetailState(
    scratcherGame: ScratcherGame,
    formattedBalance: String?,
    colorResources: ColorResources,
    stringResources: StringResources
) : BaseGameModel(scratcherGame, formattedBalance, colorResources, stringResources) {

    val backgroundImageUrl: String? = scratcherGame.headerImage
    val gameTitle: String? = scratcherGame.priceImage
    val remainingCount: Int? = scratcherGame.remainingTopPrizes

    // Pre-formatted values
    val formattedPrice: String = CurrencyFormatter.formatWhole(scratcherGame.price, true)
    val priceText: String = stringResources.getString(R.string.ticket_price_label, formattedPrice)
    val label: String = stringResources.getString(R.string.scratcher_game_label)
    val numberText: String? = remainingCount?.toString()
    val description: String? = scratcherGame.overview
    /**
     * primaryLink prefers the unrevealed example image and falls back to the revealed one.
     * secondaryLink is the revealed image only when the unrevealed one exists. So a game with only
     * a revealed image has it as primaryLink and a null secondaryLink.
     */
    val primaryLink: String? = (scratcherGame.exampleTicketImage) ?: (scratcherGame.exampleTicketImageRevealed)
    val secondaryLink: String? = if (scratcherGame.exampleTicketImage != null) (scratcherGame.exampleTicketImageRevealed) else null

    // Header row at index 0, then one row per prize tier; no tiers gives an empty table.
    val prizeTable: PrizeTableState = scratcherGame.prizes.let { prizes ->
        if (prizes.isEmpty()) {
            emptyList<Array<CharSequence>>()
        } else {
            // Each tier row has three cells. The first is altPrize when set, otherwise the prize
            // amount formatted in whole units. The other two are the starting and remaining
            // winning-ticket counts, and a null count is passed to formatPrecise as null.
            prizes.map { tier ->
                arrayOf<CharSequence>(
                    tier.altPrize ?: CurrencyFormatter.formatWhole(tier.prizeAmount, true),
                    CurrencyFormatter.formatPrecise(tier.winningTicketsAtStart?.toLong()?.toBigDecimal()),
                    CurrencyFormatter.formatPrecise(tier.winningTicketsRemaining?.toLong()?.toBigDecimal())
                )
            }.toMutableList()
                .also {
                    // The header row goes in at index 0 after the tiers are mapped, so two tiers
                    // give three rows. This branch never produces an empty table, so None is
                    // reached only when there are no prizes.
                    it.add(0, arrayOf(
                        stringResources.getString(R.string.prize_title),
                        stringResources.getString(R.string.prize_level),
                        stringResources.getString(R.string.prize_currently_available)
                    ))
                }
                .toList()
        }
    }
        .let { table ->
            if (table.isEmpty()) PrizeTableState.None
            else PrizeTableState.Success(table)
        }

    override val state: PrizeTableState get() = prizeTable
}
