package com.va.lottery.feature.games.scratchers

import app.helpers.CurrencyFormatter
import colors.ColorResources
import com.va.lottery.R
import com.va.lottery.data.domain.game.ScratcherGame
import resources.StringResources
import java.text.NumberFormat
import java.util.Locale

/**
 * What the scratcher detail sheet shows of a [ScratcherGame]: header colour and images, top prize,
 * ticket price, odds, example ticket (with its scratch demo) and the table of prizes remaining.
 */
class ScratcherGameDetailUiModel(
    scratcherGame: ScratcherGame,
    val formattedBalance: String?,
    colors: ColorResources,
    strings: StringResources,
) {
    val gameId: Long = scratcherGame.id
    val name: String = scratcherGame.displayName?.takeUnless { it.isBlank() } ?: scratcherGame.name
    val backgroundColor: Int = scratcherGame.backgroundColor ?: colors.getColor(R.color.primary)
    val headerImageUrl: String? = (scratcherGame.headerImage ?: scratcherGame.logoImage)?.takeUnless { it.isBlank() }
    val prizeImageUrl: String? = scratcherGame.priceImage?.takeUnless { it.isBlank() }

    val prizeLabel: String = scratcherGame.linkedPrizeName.takeUnless { it.isBlank() } ?: name
    val currencySymbol: String? = if (scratcherGame.maxPrize != null) CurrencyFormatter.currencySymbol() else null
    val prizeAmount: String? = scratcherGame.maxPrize?.let { CurrencyFormatter.formatWhole(it, false) } ?: scratcherGame.altPrize
    val ticketPriceText: String? = scratcherGame.price?.let {
        strings.getString(R.string.game_detail_ticket_price, CurrencyFormatter.formatWhole(it, true))
    }

    val overallOdds: String? = scratcherGame.winChance?.takeUnless { it.isBlank() }
    val topPrizeOdds: String? = scratcherGame.maxPrizeChance?.takeUnless { it.isBlank() }
    val overviewText: String? = scratcherGame.overview?.takeUnless { it.isBlank() }
    val howToPlayHtml: String? = scratcherGame.howToPlayHtml?.takeUnless { it.isBlank() }

    /** The example ticket (cover) and its revealed side; the demo needs both. */
    val exampleTicketImage: String? = scratcherGame.exampleTicketImage?.takeUnless { it.isBlank() }
    val exampleTicketImageRevealed: String? = scratcherGame.exampleTicketImageRevealed?.takeUnless { it.isBlank() }
    val hasDemo: Boolean = exampleTicketImage != null && exampleTicketImageRevealed != null

    /** Header row then one row per prize tier: prize, tickets remaining, tickets at start. */
    val prizeTable: List<Array<CharSequence>> = scratcherGame.prizes.takeIf { it.isNotEmpty() }?.let { tiers ->
        val count = NumberFormat.getIntegerInstance(Locale.US)
        listOf<Array<CharSequence>>(
            arrayOf(
                strings.getString(R.string.game_detail_prize_table_header_prize),
                strings.getString(R.string.game_detail_prize_table_header_remaining),
                strings.getString(R.string.game_detail_prize_table_header_total),
            ),
        ) + tiers.map { tier ->
            arrayOf<CharSequence>(
                tier.prizeAmount?.let { CurrencyFormatter.formatWhole(it, true) } ?: tier.altPrize.orEmpty(),
                tier.winningTicketsRemaining?.let { count.format(it) } ?: "-",
                tier.winningTicketsAtStart?.let { count.format(it) } ?: "-",
            )
        }
    } ?: emptyList()
}
