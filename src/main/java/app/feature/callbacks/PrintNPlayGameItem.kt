/*
 * Formats a PrintNPlayGame's display strings once, at construction, using string resources. The
 * prize table pairs each ticket price with its jackpot, and hasPrizeAmounts is derived from that
 * table in init.
 */
package app.feature.callbacks

import app.helpers.CurrencyFormatter
import app.ui.lambdas.BaseGameModel
import com.va.lottery.R
import com.va.lottery.data.domain.game.PrintNPlayGame
import datetime.DateUtils
import colors.ColorResources
import resources.StringResources

class PrintNPlayGameItem(
    game: PrintNPlayGame,
    colorResources: ColorResources,
    stringResources: StringResources
) : BaseGameModel(game, "", colorResources, stringResources) {
    val drawName = game.prizeLabel

    /**
     * Null when the jackpot update time is missing.
     */
    val formattedDrawDate = game.jackpotLastUpdatedTime?.let { safeDate ->
        stringResources.getString(
            R.string.local_draw_date_time,
            DateUtils.formatSlashDate(safeDate),
            DateUtils.timeOnly.format(safeDate)
        )
    }

    val hasPrizeAmounts: Boolean
    val formattedStake =
        stringResources.getString(R.string.starting_stake_format, game.ticketPrice.orEmpty())
    val gameName = game.ticketImage
    val description = game.overview
    val tableTitle = stringResources.getString(R.string.jackpot)

    /**
     * One row per ticket price: the price and its jackpot. Ticket prices [1, 5] with jackpots
     * [null, 100] give two rows, the first jackpot being "-".
     */
    val formattedPrizes = run {
        val formattedTicketValues = game.ticketPrices.map { price ->
            CurrencyFormatter.formatWhole(price, true)
        }

        val jackpotValues = game.jackpotValues

        // Missing jackpot values are shown as "-"
        val formattedJackpotValues = jackpotValues?.map { price ->
            price?.let { CurrencyFormatter.formatWhole(it, true) } ?: "-"
        }.orEmpty()

        // zip stops at the shorter list, so prices [1, 5, 10] with two jackpots give two rows, and
        // a null jackpot list gives none.
        ArrayList(formattedTicketValues.zip(formattedJackpotValues))
    }

    init {
        // init runs after formattedPrizes is set because initializers run in declaration order.
        // Jackpots [null, null] still give rows, but this stays false.
        hasPrizeAmounts =
            formattedPrizes.isNotEmpty() && game.jackpotValues?.any { value -> value != null } == true
    }
}
