package com.va.lottery.feature.games.printnplay

import app.helpers.CurrencyFormatter
import colors.ColorResources
import com.va.lottery.R
import com.va.lottery.data.domain.game.PrintNPlayGame
import resources.StringResources

/**
 * What the Print 'n Play detail sheet shows of a [PrintNPlayGame]: header colour and images, top
 * prize, ticket price, odds, the example ticket, the jackpot per ticket price (payout table) and
 * the game's description and how to play.
 */
class PrintNPlayGameDetailUiModel(
    game: PrintNPlayGame,
    colors: ColorResources,
    strings: StringResources,
) {
    val gameId: Long = game.id
    // The repository keeps displayName lowercased without spaces (a key): the lobby shows name.
    val name: String = game.name.takeUnless { it.isBlank() } ?: game.displayName
    val backgroundColor: Int = game.backgroundColor ?: colors.getColor(R.color.primary)
    val headerImageUrl: String? = (game.logoImage ?: game.thumbnailImage)?.takeUnless { it.isBlank() }
    val prizeLabel: String = game.prizeLabel?.takeUnless { it.isBlank() } ?: name
    val currencySymbol: String? = if (game.maxPrize != null) CurrencyFormatter.currencySymbol() else null
    val prizeAmount: String? = game.maxPrize?.let { CurrencyFormatter.formatWhole(it, false) } ?: game.altPrize
    val ticketPriceText: String? = game.ticketPrice?.takeUnless { it.isBlank() }?.let {
        strings.getString(R.string.game_detail_ticket_price, it)
    }
    val overallOdds: String? = game.winChance?.takeUnless { it.isBlank() }
    val topPrizeOdds: String? = game.maxPrizeChance?.takeUnless { it.isBlank() }
    val description: String? = game.overview?.takeUnless { it.isBlank() }
    val howToPlayHtml: String? = game.howToPlayHtml?.takeUnless { it.isBlank() }
    val exampleTicketImageUrl: String? = game.ticketImage?.takeUnless { it.isBlank() }

    /** Header row, then the jackpot for each ticket price ("-" when the jackpot isn't known). */
    val payoutRows: List<Array<CharSequence>> = game.ticketPrices.takeIf { it.isNotEmpty() }?.let { prices ->
        val jackpots = game.jackpotValues.orEmpty()
        listOf<Array<CharSequence>>(
            arrayOf(
                strings.getString(R.string.game_detail_payout_table_header_price),
                strings.getString(R.string.jackpot),
            ),
        ) + prices.mapIndexed { index, price ->
            arrayOf<CharSequence>(
                CurrencyFormatter.formatWhole(price, true),
                jackpots.getOrNull(index)?.let { CurrencyFormatter.formatWhole(it, true) } ?: "-",
            )
        }
    } ?: emptyList()
    val showPayoutTable: Boolean = payoutRows.size > 1
}
