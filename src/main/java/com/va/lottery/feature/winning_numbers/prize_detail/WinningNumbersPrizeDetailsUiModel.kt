/*
 * Turns one draw game, its prizes and the draws of a day into a flat list of screen items: draw
 * detail items and prize detail items. The list is built by PrizeDetailMapper.buildDetailItems.
 * For CASH_POP it emits one draw item for all draws, then one prize item whose table flattens
 * every draw's rows. For other games it emits, for each draw, a draw item followed by that draw's
 * prize items. PrizeDetailUiModel's secondary constructor derives the summary texts from the game
 * type ordinal. PrizeTableBuilder decides whether content exists and turns rows into string tables
 * with a header row first.
 */
package com.va.lottery.feature.winning_numbers.prize_detail

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import colors.ColorResources
import com.va.lottery.R
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.data.domain.game.DrawInfo
import com.va.lottery.data.domain.game.DrawPrize
import com.va.lottery.data.domain.game.DrawPrizeRow
import app.helpers.CurrencyFormatter
import datetime.DateUtils
import app.winningnumbers3.DrawInfoUiModel
import resources.StringResources
import java.math.BigDecimal

/**
 * Every item that buildDetailItems returns implements this interface, so one list can hold draw
 * and prize items in display order.
 */
sealed interface WinningNumbersPrizeDetailsUiModel {
    /**
     * The value depends on the item kind: a game id, a draw id, a hash of a draw date, a
     * combination of hashes, or -1 for the not-available prize placeholder.
     */
    val id: Long

    /**
     * UI model with draw information for the prize detail screen.
     * Dates and user-visible strings are pre-formatted.
     */
    data class DrawDetailUiModel(
        override val id: Long = 0L,
        @DrawableRes val dateIcon: Int? = null,
        val date: String = "",
        val drawInfo: List<DrawInfoUiModel> = listOf(DrawInfoUiModel()),
        val bonusDescription: String? = null,
        val numberCombinations: List<DrawInfoUiModel> = emptyList(),
        @ColorInt val textColor: Int = 0
    ) : WinningNumbersPrizeDetailsUiModel


    /**
     * UI model for prize details with draw table and prize information.
     * All strings are pre-formatted; each label length is the length of the leading label
     * in the matching prize text.
     */
    data class PrizeDetailUiModel(
        override val id: Long,
        val prizeTable: List<Array<CharSequence>>,
        val prizeText1: String? = null,
        val prizeText1LabelLength: Int = 0,
        val prizeText2: String? = null,
        val prizeText2LabelLength: Int = 0,
        val prizeText3: String? = null,
        val prizeText3LabelLength: Int = 0,
        val centerPrizeSummaryText: Boolean
    ) : WinningNumbersPrizeDetailsUiModel {


        /**
         * Shorthand for a model with only a first text: the second and third texts are null and
         * their label lengths are 0.
         */
        constructor(
            id: Long,
            prizeTable: List<Array<CharSequence>>,
            prizeText1: String?,
            prizeText1LabelLength: Int,
            centerPrizeSummaryText: Boolean
        ) : this(id, prizeTable, prizeText1, prizeText1LabelLength, null, 0, null, 0, centerPrizeSummaryText)

        // Branches below follow DrawGameType ordinals.
        constructor(
            drawGame: DrawGame,
            prize: DrawPrize?,
            prizeTable: List<Array<CharSequence>>,
            stringResources: StringResources
        ) : this(
            // Combine the prize hash and the table hash into one id for diffing
            id = ((prize?.hashCode() ?: 0).toLong() shl 32) + prizeTable.hashCode().toLong(),
            prizeTable = prizeTable,
            // Build prizeText1 with formatted prize amounts
            prizeText1 = if (PrizeTableBuilder.hasPrizeContent(drawGame.drawGameType, prize)) {
                // Ordinals outside the listed ones throw. Ordinals 0 to 3 and 10 put the winner
                // location on the line below the label. A null location gives a null text even
                // though hasPrizeContent returned true.
                when (drawGame.drawGameType.ordinal) {
                    0, 1, 2, 3, 10 -> {
                        prize?.winnerLocation?.let { location ->
                            val label = stringResources.getString(R.string.results_powerball_winner_location)
                            "$label\n${location}"
                        }
                    }

                    // The main prize sum follows the label after a space, formatted by formatWhole
                    // with the true flag. A null sum gives a null text.
                    4, 5, 6 -> {
                        prize?.mainPrizeSum?.let { sum ->
                            val label = stringResources.getString(R.string.results_prize_main_prize)
                            "$label ${CurrencyFormatter.formatWhole(sum, true)}"
                        }
                    }

                    // The label takes the game name as a format argument, so the label length at
                    // 108 must be computed with the same name to match.
                    7 -> {
                        prize?.mainPrizeSum?.let { sum ->
                            val label = stringResources.getString(R.string.results_prize_annual_prize, drawGame.name)
                            "$label ${CurrencyFormatter.formatWhole(sum, true)}"
                        }
                    }

                    // These ordinals get no first text when content exists. For ordinal 9 the
                    // label length at 110 is still nonzero, which is the length of the total prize
                    // label.
                    8, 9, 11, 12, 13, 14 -> null

                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                // When there is no content, the whole text is the label, so its label length
                // equals the full text length.
                stringResources.getString(R.string.results_prize_not_available_in_your_state)
            },
            prizeText1LabelLength = if (PrizeTableBuilder.hasPrizeContent(drawGame.drawGameType, prize)) {
                // Must mirror the branches of prizeText1: each length is the length of the same
                // label string that starts the text. Changing a label in one when requires the
                // same change in the other.
                when (drawGame.drawGameType.ordinal) {
                    0, 1, 2, 3, 10 -> stringResources.getString(R.string.results_powerball_winner_location)
                    4, 5, 6 -> stringResources.getString(R.string.results_prize_main_prize)
                    7 -> stringResources.getString(R.string.results_prize_annual_prize, drawGame.name)
                    // An empty label gives length 0 for ordinals whose first text is null.
                    8, 11, 12, 13, 14 -> ""
                    9 -> stringResources.getString(R.string.results_prize_total_prize)
                    else -> throw NoWhenBranchMatchedException()
                }.length
            } else {
                // No content: show "Not available in your state."
                stringResources.getString(R.string.results_prize_not_available_in_your_state).length
            },
            // Build prizeText2 with formatted add-on amounts
            prizeText2 = when (drawGame.drawGameType.ordinal) {
                // Unlike prizeText1, this does not check hasPrizeContent. A null addOnPrizeSum
                // gives a null text, while the label length at 136 is still set.
                4, 5, 6 -> {
                    prize?.addOnPrizeSum?.let { sum ->
                        val label = stringResources.getString(R.string.results_prize_add_on_prize)
                        "$label ${CurrencyFormatter.formatWhole(sum, true)}"
                    }
                }

                7 -> {
                    prize?.addOnPrizeSum?.let { sum ->
                        val label = stringResources.getString(R.string.results_prize_added_prize)
                        "$label ${CurrencyFormatter.formatWhole(sum, true)}"
                    }
                }

                else -> null
            },
            prizeText2LabelLength = when (drawGame.drawGameType.ordinal) {
                4, 5, 6 -> stringResources.getString(R.string.results_prize_add_on_prize).length
                7 -> stringResources.getString(R.string.results_prize_added_prize).length
                else -> 0
            },
            // Build prizeText3 for winner locations (CASH5)
            prizeText3 = when (drawGame.drawGameType) {
                DrawGameType.CASH5 -> {
                    prize?.winnerLocation?.let { location ->
                        val label = stringResources.getString(R.string.results_powerball_winner_location)
                        "$label $location"
                    }
                }

                else -> null
            },
            prizeText3LabelLength = when (drawGame.drawGameType) {
                // Same label string as prizeText3, so the length marks where the label ends in
                // that text.
                DrawGameType.CASH5 -> stringResources.getString(R.string.results_powerball_winner_location).length
                else -> 0
            },
            centerPrizeSummaryText = !drawGame.drawGameType.hasExtraPrizeInfo ||
                !PrizeTableBuilder.hasPrizeContent(drawGame.drawGameType, prize)
        )

        /** Builds prize tables and checks prize content for each game type. */
        object PrizeTableBuilder {
            // Branches follow DrawGameType ordinals.
            fun hasPrizeContent(
                gameType: DrawGameType,
                prize: DrawPrize? = null,
                prizeTableRows: List<DrawPrizeRow> = emptyList()
            ): Boolean =
                when (gameType.ordinal) {
                    // Content means the prize has a non-empty prize table. A null prize counts as
                    // empty.
                    0, 1, 2, 3, 7, 10 -> !prize?.prizeTable.isNullOrEmpty()

                    // Either sum being present is enough, so a prize with only an add-on sum still
                    // counts as content.
                    4, 5, 6 -> prize?.mainPrizeSum != null || prize?.addOnPrizeSum != null

                    // Reads only the rows argument and ignores the prize. A call that passes only
                    // a prize, such as the one in the secondary constructor, gets the empty
                    // default and returns false.
                    9 -> prizeTableRows.isNotEmpty()

                    // These ordinals always count as having content, whatever the prize is.
                    8, 11, 12, 13, 14 -> true

                    else -> throw NoWhenBranchMatchedException()
                }

            /**
             * Builds a prize table with a header row, or returns null when there are no rows
             * or the game type has single-row prizes.
             */
            fun buildPrizeTable(
                gameType: DrawGameType,
                prizeTable: List<DrawPrizeRow>,
                stringResources: StringResources,
                formatMoneyWhole: Boolean
            ): List<Array<CharSequence>>? =
                if (prizeTable.isEmpty() || gameType.hasSingleRowPrizes) null else {
                    // Each row becomes three cells: match, winners and prize. Any missing piece
                    // becomes the dash string.
                    prizeTable
                        .map { row ->
                            val match = row.match ?: stringResources.getString(R.string.general_dash)
                            // Winners are converted to Int, then to BigDecimal, and formatted with
                            // formatPrecise. A null count becomes the dash.
                            val winners = row.winners?.toInt()?.toBigDecimal()?.let { CurrencyFormatter.formatPrecise(it) }
                                ?: stringResources.getString(R.string.general_dash)
                            var prizeAmount = row.prizeAmount
                            // With formatMoneyWhole, an amount that does not parse as a decimal
                            // becomes null and falls to the dash at 200. Without it, the raw
                            // string is kept as is. Example: "abc" shows as "abc" when false and
                            // as the dash when true.
                            if (formatMoneyWhole) {
                                prizeAmount = prizeAmount?.toBigDecimalOrNull()
                                    ?.let { CurrencyFormatter.formatWhole(it, true) }
                            }
                            prizeAmount = prizeAmount ?: stringResources.getString(R.string.general_dash)
                            arrayOf<CharSequence>(match, winners, prizeAmount)
                        }
                        .toMutableList()
                        .apply {
                            // The header is inserted at index 0 after mapping, so it is always the
                            // first row and data rows keep their input order. For KENO the second
                            // column is titled winners, and for other games it is titled matching
                            // sets.
                            add(
                                0, arrayOf(
                                    stringResources.getString(R.string.results_prize_table_column_match),
                                    if (gameType == DrawGameType.KENO) {
                                        stringResources.getString(R.string.results_prize_table_column_winners)
                                    } else {
                                        stringResources.getString(R.string.results_prize_table_column_matching_sets)
                                    },
                                    stringResources.getString(R.string.results_prize_table_column_prize)
                                )
                            )
                        }
                        .toList()
                }
        }
    }

    /**
     * Mapper for creating PrizeDetailUiModel instances with pre-formatted strings.
     */
    object PrizeDetailMapper {
        /**
         * Returns the items in display order. With no draws, CASH_POP still yields a draw item
         * with the date-not-available text and a prize item whose table is only the header row.
         * Other games yield an empty list.
         */
        fun buildDetailItems(
            drawGame: DrawGame,
            drawPrizes: List<DrawPrize>,
            drawNumbersInDay: List<DrawInfo>,
            stringResources: StringResources,
            colorResources: ColorResources
        ): List<WinningNumbersPrizeDetailsUiModel> {

            // Items are appended in display order and returned as a read-only copy at 486.
            val items = mutableListOf<WinningNumbersPrizeDetailsUiModel>()
            val gameType = drawGame.drawGameType
            // May be null. Both branches fall back to the chickasaw color resource.
            val gameBackgroundColor = drawGame.backgroundColor

            if (gameType == DrawGameType.CASH_POP) {
                // The icon comes from the game's draw type. The per-draw branch uses each draw's
                // own type at 318.
                val cashPopDateIcon = drawGame.drawType.iconRes
                // Single DrawDetailUiModel for CASH_POP with multiple draws (multiple prize tables)
                val cashPopDrawDate = drawNumbersInDay.firstOrNull()
                    ?.let { draw ->
                        draw.drawDate?.let { date ->
                            when (gameType) {
                                DrawGameType.KENO -> stringResources.getString(R.string.results_keno_draw_date_with_index, DateUtils.formatSlashDate(date), draw.id)
                                else -> DateUtils.formatSlashDate(date)
                            }
                        }
                    } ?: stringResources.getString(R.string.results_draw_date_not_available)

                // One DrawInfoUiModel per draw
                val drawResultsList = drawNumbersInDay.map { draw ->
                    DrawInfoUiModel(draw, drawGame, colorResources, true)
                }

                // Use the first draw that has a multiplier label.
                val combinationsString = drawNumbersInDay
                    .firstOrNull { draw -> draw.formattedMultiplierLabel != null }
                    ?.formattedMultiplierLabel
                // CASH_POP never gets number combinations. They are built only in the per-draw
                // branch.
                val combinationsList: List<DrawInfoUiModel> = emptyList()

                val gameBgColor = gameBackgroundColor ?: colorResources.getColor(R.color.chickasaw)
                // This single draw item takes the game id as its id, since it stands for all draws
                // of the day.
                items.add(
                    DrawDetailUiModel(
                        id = drawGame.id,
                        dateIcon = cashPopDateIcon,
                        date = cashPopDrawDate,
                        drawInfo = drawResultsList,
                        bonusDescription = combinationsString,
                        numberCombinations = combinationsList,
                        textColor = gameBgColor
                    )
                )


                // Prize rows for CASH_POP
                val prizeRows = when (gameType) {
                    DrawGameType.CASH_POP -> {
                        // CASH_POP has multiple prize lists - flatten them into prize rows
                        val prizeListsList = drawNumbersInDay.map { it.prizeTable }
                        // Rows are appended draw by draw, so the table keeps the order of
                        // drawNumbersInDay and then each draw's own row order. Duplicate rows are
                        // kept.
                        val allRows = mutableListOf<DrawPrizeRow>()
                        prizeListsList.forEach { prizeTable ->
                            allRows.addAll(prizeTable)
                        }
                        // Format string arrays for display
                        val stringArrays = allRows.map { row ->
                            val match = row.match ?: ""
                            // A non-numeric amount such as "abc" makes the BigDecimal constructor
                            // throw NumberFormatException, and the raw text is shown instead. A
                            // missing match becomes an empty string rather than the dash.
                            val prizeAmount = try {
                                CurrencyFormatter.formatWhole(row.prizeAmount?.let { BigDecimal(it) }, true)
                            } catch (e: NumberFormatException) {
                                row.prizeAmount ?: ""
                            }
                            // Only two columns, match and prize, unlike the three columns that
                            // buildPrizeTable produces. The header added below matches this width.
                            arrayOf<CharSequence>(match, prizeAmount)
                        }.toMutableList()
                        // Add header row
                        stringArrays.add(0, arrayOf(
                            stringResources.getString(R.string.results_prize_table_powerball_column_prize_match),
                            stringResources.getString(R.string.results_cash_pop_column_prize)
                        ))
                        // No prize is passed, so the constructor derives the texts from the game
                        // type alone. Its id mixes 0 for the prize with the hash of this table.
                        listOf(
                            PrizeDetailUiModel(drawGame, null, stringArrays, stringResources)
                        )
                    }
                    else -> {
                        // Empty prize table
                        listOf(
                            PrizeDetailUiModel(drawGame, null, emptyList(), stringResources)
                        )
                    }
                }
                items.addAll(prizeRows)

            } else {
                // The index is kept for the positional prize fallback below.
                drawNumbersInDay.forEachIndexed { index, draw ->

                    // Stable id from the draw id, else from the draw date
                    val drawHashId = draw.id.toLongOrNull() ?: draw.drawDate?.hashCode()?.toLong() ?: 0L
                    // Each draw's own draw type supplies its icon and is also the key for finding
                    // its prize.
                    val dateIcon = draw.drawType.iconRes
                    // For KENO the date string also carries the draw id as its index argument. A
                    // missing date gives the not-available string.
                    val date = draw.drawDate
                        ?.let { date ->
                            when (gameType) {
                                DrawGameType.KENO -> stringResources.getString(R.string.results_keno_draw_date_with_index, DateUtils.formatSlashDate(date), draw.id)
                                else -> DateUtils.formatSlashDate(date)
                            }
                        } ?: stringResources.getString(R.string.results_draw_date_not_available)

                    // drawInfo and the combination source at 331 are separate instances built from
                    // the same draw.
                    val drawInfo = listOf(DrawInfoUiModel(draw, drawGame, colorResources, false))
                    // Combinations exist only for games with single-row prizes whose draw has a
                    // bonus number. Otherwise the list is empty.
                    val combinationsList = if (!gameType.hasSingleRowPrizes) {
                        emptyList<DrawInfoUiModel>()
                    } else {
                        val combinationUiModel =
                            DrawInfoUiModel(draw, drawGame, colorResources, false)
                        // Only the first bonus number is used. Any further bonus numbers are
                        // ignored.
                        val bonusNumber = combinationUiModel.bonusNumber
                        if (bonusNumber.isEmpty()) {
                            emptyList()
                        } else {
                            // One combination per position, with the bonus number in that position
                            val combinations = mutableListOf<DrawInfoUiModel>()
                            // Each position gets a copy with the first bonus number put in that
                            // position. Example: numbers [1,2,3] with bonus [9] give [9,2,3],
                            // [1,9,3] and [1,2,9], each tagged with its bonusNumberIndex.
                            combinationUiModel.primaryNumbers.forEachIndexed { position, _ ->
                                combinations.add(
                                    combinationUiModel.copy(
                                        primaryNumbers = combinationUiModel.primaryNumbers.toMutableList()
                                            .also { modified -> modified[position] = bonusNumber[0] },
                                        bonusNumber = emptyList(),
                                        bonusNumberIndex = position
                                    )
                                )
                            }
                            // One copy per primary number, so a draw with five primary numbers
                            // yields five combinations.
                            combinations
                        }
                    }


                    val gameBgColor = gameBackgroundColor ?: colorResources.getColor(R.color.chickasaw)
                    items.add(
                        DrawDetailUiModel(
                            id = drawHashId,
                            dateIcon = dateIcon,
                            date = date,
                            drawInfo = drawInfo,
                            bonusDescription = draw.formattedMultiplierLabel,
                            numberCombinations = combinationsList,
                            textColor = gameBgColor
                        )
                    )
                    // The prize is the first one with the same draw type. If none matches, the
                    // prize at the same index is used, but only when the prize and draw counts are
                    // equal. Example: with 2 draws, 2 prizes and no type match, draw 1 takes
                    // prizes[1]. With 3 prizes instead, draw 1 gets null.
                    val drawCount = drawNumbersInDay.size

                    // Match by draw type, else by position when the counts are equal
                    val prize = drawPrizes.find { it.drawType == draw.drawType }
                        ?: drawPrizes.takeIf { it.size == drawCount }?.getOrNull(index)

                    // Branches follow DrawGameType ordinals.
                    val prizeRows = when (gameType.ordinal) {

                        // The prize may be null. The constructor then shows the not-available text
                        // when neither sum is present.
                        4, 5, 6 -> {
                            // These games have prize sums, not rows
                            listOf(
                                PrizeDetailUiModel(drawGame, prize, emptyList(), stringResources)
                            )
                        }

                        // One PrizeDetailUiModel per location table of the draw.
                        9 -> {
                            // The rows come from the draw itself, not from the matched prize.
                            val prizeRowsForThisDraw = draw.prizeTable

                            // Passes the rows explicitly, since the ordinal 9 branch of
                            // hasPrizeContent reads only rows. The placeholder uses id -1.
                            if (!PrizeDetailUiModel.PrizeTableBuilder.hasPrizeContent(gameType, prizeTableRows = prizeRowsForThisDraw)) {
                                // No prizes: still render the draw row, but show "Not available in your state."
                                listOf(
                                    PrizeDetailUiModel(
                                        id = -1L,
                                        prizeTable = emptyList(),
                                        prizeText1 = stringResources.getString(R.string.results_prize_not_available_in_your_state),
                                        prizeText1LabelLength = stringResources.getString(R.string.results_prize_not_available_in_your_state).length,
                                        centerPrizeSummaryText = true
                                    )
                                )
                            } else {
                                // Group rows by location when the match ends with "/N".
                                // Fallback: a single table of all rows.
                                val perLocationTables = mutableListOf<Pair<List<Array<CharSequence>>, String>>()
                                // A row belongs to location N when its trimmed match ends with
                                // "/N". Example: "4/2" goes to location 2, and "4/10" goes only to
                                // 10, since its last two characters are not "/1". The map keeps
                                // insertion order, so tables appear from location 10 down to 1.
                                // Rows with no such suffix are left out when any location matched.
                                val rowsByLocationId: Map<Int, List<DrawPrizeRow>> =
                                    (10 downTo 1).mapNotNull { locationId ->
                                        val rowsForLocation = prizeRowsForThisDraw.filter { row ->
                                            row.match?.trim()?.endsWith("/$locationId") == true
                                        }
                                        // Locations without rows are dropped, so the map holds
                                        // only locations that have rows.
                                        if (rowsForLocation.isEmpty()) null else locationId to rowsForLocation
                                    }.toMap()

                                // Each location is built as KENO, so the second column is titled
                                // winners and amounts are formatted whole.
                                rowsByLocationId.forEach { (_, rowsForLocation) ->
                                    val tableForLocation = PrizeDetailUiModel.PrizeTableBuilder.buildPrizeTable(
                                        DrawGameType.KENO,
                                        rowsForLocation,
                                        stringResources,
                                        formatMoneyWhole = true
                                    )
                                    // A table that comes back null or empty is skipped, so it adds
                                    // no table and no sum.
                                    if (!tableForLocation.isNullOrEmpty()) {
                                        // The sum uses BigDecimal arithmetic, so decimal amounts
                                        // such as "2.50" count and large sums do not wrap. Example:
                                        // 3 winners at "5" plus 2 at "10" gives 35.
                                        val sumWholeDollars = rowsForLocation.sumOf { row ->
                                            val winners = row.winners?.toBigDecimal() ?: BigDecimal.ZERO
                                            // Amounts that are null or not numbers
                                            // contribute 0.
                                            val prizeAmount = row.prizeAmount?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                                            // Example: 3 winners at "5" plus 2 winners at "10"
                                            // give 15 + 20 = 35. A missing winner count
                                            // contributes 0.
                                            winners * prizeAmount
                                        }
                                        // The total is formatted the same way as the table
                                        // amounts.
                                        val totalPrizeSumFormatted = CurrencyFormatter.formatWhole(sumWholeDollars, true)
                                        perLocationTables.add(Pair(tableForLocation, totalPrizeSumFormatted))
                                    }
                                }

                                // The fallback is used when no location group produced a table.
                                val tablesWithSumsForThisDraw = if (perLocationTables.isNotEmpty()) {
                                    perLocationTables.toList()
                                } else {
                                    // Fallback when no row carries a location in its match string.
                                    val fallbackTable = PrizeDetailUiModel.PrizeTableBuilder.buildPrizeTable(
                                        DrawGameType.KENO,
                                        prizeRowsForThisDraw,
                                        stringResources,
                                        formatMoneyWhole = false
                                    )
                                    // The table is null when the rows are empty or when KENO has
                                    // single-row prizes. In that case the draw gets no prize
                                    // items.
                                    if (fallbackTable == null) {
                                        emptyList()
                                    } else {
                                        val sumWholeDollars = prizeRowsForThisDraw.sumOf { row ->
                                            val winners = row.winners?.toBigDecimal() ?: BigDecimal.ZERO
                                            val prizeAmount = row.prizeAmount?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                                            winners * prizeAmount
                                        }
                                        // The fallback keeps raw amounts in the table because
                                        // formatMoneyWhole is false. Its total is the plain
                                        // BigDecimal string, so the sum of "2.50" with 2 winners
                                        // reads "5.00".
                                        listOf(Pair(fallbackTable, sumWholeDollars.toString()))
                                    }
                                }

                                // The id is the hash of the table, so equal tables give equal ids.
                                tablesWithSumsForThisDraw.map { (tableForLocation, totalPrizeSumFormatted) ->
                                    PrizeDetailUiModel(
                                        id = tableForLocation.hashCode().toLong(),
                                        prizeTable = tableForLocation,
                                        prizeText1 = "${stringResources.getString(R.string.results_prize_total_prize)} $totalPrizeSumFormatted",
                                        prizeText1LabelLength = stringResources.getString(R.string.results_prize_total_prize).length,
                                        centerPrizeSummaryText = false
                                    )
                                }
                            }
                        }

                        else -> {
                            // These games have prize tables from the prize rows
                            val prizeTableRows = prize?.let {
                                // With no matched prize there is no table, and an empty list is
                                // passed instead.
                                PrizeDetailUiModel.PrizeTableBuilder.buildPrizeTable(
                                    gameType, it.prizeTable, stringResources, false
                                )
                            }
                            listOf(
                                PrizeDetailUiModel(drawGame, prize, prizeTableRows ?: emptyList(), stringResources)
                            )
                        }
                    }

                    // The prize items follow this draw's detail item, keeping each draw grouped
                    // with its prizes.
                    items.addAll(prizeRows)
                }
            }

            // A read-only copy is returned, so later changes to items do not reach callers.
            return items.toList()
        }
    }
}
