/*
 * Turns winning-number API draw records into parcelable DrawInfo models. Each model holds sorted
 * or split numbers, highlight indices for the caller's numbers, a formatted multiplier label, a
 * finished flag and an optional prize table. mapToDrawInfos resolves each record's DrawType first
 * and then derives the number lists. Match indices are computed against those derived lists, so
 * highlights point at positions in the order that is shown.
 */
package com.va.lottery.data.domain.game

import android.os.Parcelable
import com.va.lottery.R
import com.va.lottery.data.api.games.model.WinningNumbersDrawDetailsApiModel
import java.util.Date
import kotlinx.parcelize.Parcelize
import resources.StringResources

/**
 * Defaults describe an empty, finished draw; the match lists hold positions in primaryNumbers and
 * bonusNumber, not the numbers themselves.
 */
@Parcelize
data class DrawInfo(
    val id: String = "",
    val primaryNumbers: List<String> = emptyList(),
    val matchedNumberIndices: List<Int> = emptyList(),
    val bonusNumber: List<String> = emptyList(),
    val formattedMultiplierLabel: String? = null,
    val matchedBonusNumberIndices: List<Int> = emptyList(),
    val drawDate: Date? = null,
    val closeTime: Date? = null,
    val isFinished: Boolean = true,
    val prizeTable: List<DrawPrizeRow> = emptyList(),
    val drawType: DrawType = DrawType.UNSPECIFIED,
    val drawGameType: DrawGameType = DrawGameType.UNKNOWN
): Parcelable {
    companion object DrawInfoFactory {
        /**
         * Fills the {multiplier} placeholder, e.g. template "x{multiplier}" with "3" gives "x3". A
         * template with the placeholder but no multiplier yields null, a template without the
         * placeholder is returned unchanged, and a null template gives null.
         */
        fun formatMultiplierLabel(multiplier: String?, multiplierTemplate: String?): String? {
            return when {
                multiplierTemplate?.contains("{multiplier}") == true -> if (multiplier != null) {
                    multiplierTemplate.replace("{multiplier}", multiplier)
                } else {
                    null
                }
                else -> multiplierTemplate
            }
        }

        /**
         * Returns one DrawInfo per input record, unfinished draws before finished ones and each
         * group ordered by draw date, null dates first. The list is reversed before the stable
         * sort, so records that tie on both keys end up in the reverse of their API order.
         */
        fun mapToDrawInfos(
            igtDraws: List<WinningNumbersDrawDetailsApiModel>,
            drawGameType: DrawGameType,
            multiplierTemplate: String?,
            primaryNumbersToMatch: List<String>,
            secondaryNumbersToMatch: List<String>,
            stringResources: StringResources,
        ): List<DrawInfo> {
            return igtDraws.map { drawDetails ->
                val drawType = DrawType.resolve(
                    drawDetails.name,
                    drawGameType,
                    drawDetails.drawDate,
                    drawDetails.closeTime
                )
                // Game types at ordinals 4..6 take their numbers from the "Regular" result (possibly a single
                // digit string) and their bonus numbers from the "FIREBALL" result.
                val primaryNumbers = when (drawGameType.ordinal) {
                    4, 5, 6 -> {
                        val regularNumbers = drawDetails.drawResults
                            ?.firstOrNull { it.drawType?.equals("Regular", ignoreCase = true) == true || it.prizeTierId == "Regular" }
                            ?.primaryNumbers
                        // A list with more than one entry is used as is; a single string such as
                        // "482" is split into the digits "4", "8", "2".
                        regularNumbers?.takeIf { it.size > 1 }
                            ?: regularNumbers?.getOrNull(0)?.toCharArray()?.map { it.toString() }
                    }
                    else -> {
                        // Numeric entries keep their original text and sort by integer value;
                        // non-numeric ones become null, sort ahead of every number and show as
                        // "--", e.g. ["12","x","3"] gives ["--","3","12"].
                        drawDetails.drawResults?.firstOrNull()?.primaryNumbers
                            ?.map { number ->
                                try {
                                    number.toInt()
                                    number
                                } catch (e: Exception) {
                                    null
                                }
                            }
                            ?.sortedBy { it?.toInt() }
                            ?.map { it ?: "--" }
                    }
                } ?: emptyList()
                // For other game types the bonus list is the first result's secondary numbers, and
                // a missing result gives an empty list.
                val bonusNumber = when (drawGameType.ordinal) {
                    4, 5, 6 -> {
                        drawDetails.drawResults
                            ?.firstOrNull { it.drawType?.equals("FIREBALL", ignoreCase = true) == true || it.prizeTierId == "FIREBALL" }
                            ?.primaryNumbers
                    }
                    else -> drawDetails.drawResults?.firstOrNull()?.secondaryNumber
                } ?: emptyList()
                DrawInfo(
                    id = drawDetails.id.orEmpty(),
                    primaryNumbers = primaryNumbers,
                    bonusNumber = bonusNumber,
                    formattedMultiplierLabel = formatMultiplierLabel(
                        drawDetails.drawResults?.firstOrNull()?.multiplier,
                        multiplierTemplate
                    ),
                    matchedNumberIndices = primaryNumbers.mapIndexedNotNull { index, number ->
                        if (number in primaryNumbersToMatch) {
                            // Index into the final primary list, e.g. ["3","12","40"] with "12" to
                            // match gives 1; duplicate matching entries each add their own index.
                            index
                        } else {
                            null
                        }
                    },
                    matchedBonusNumberIndices = bonusNumber.mapIndexedNotNull { index, number ->
                        if (number in secondaryNumbersToMatch) {
                            // Same rule against secondaryNumbersToMatch, applied to whichever
                            // bonus list was chosen above.
                            index
                        } else {
                            null
                        }
                    },
                    drawDate = drawDetails.drawDate?.let(::Date),
                    closeTime = drawDetails.closeTime?.let(::Date),
                    isFinished = when (drawDetails.status) {
                        "RESULTS_AVAILABLE", "PAYABLE" -> true
                        "OPEN", "CLOSED" -> false
                        else -> false
                    },
                    prizeTable = when (drawGameType.ordinal) {
                        // Ordinal 8 gets one total row labelled by the resolved draw type, 9 gets
                        // one row per API tier, and all others get no table.
                        8 -> {
                            val prizeLabelRes = drawType.prizeLabelRes
                            val hasDrawResults = !drawDetails.drawResults.isNullOrEmpty()
                            val hasPrimaryNumbers = drawDetails.drawResults.orEmpty().any { !it.primaryNumbers.isNullOrEmpty() }
                            val hasPrizeTiers = !drawDetails.prizeTiers.isNullOrEmpty()

                            val prizeValue = when {
                                // Drawn numbers with no prize tiers show the not-available text
                                // rather than a sum.
                                hasDrawResults && hasPrimaryNumbers && !hasPrizeTiers -> {
                                    stringResources.getString(R.string.draw_prize_not_available)
                                }
                                else -> {
                                    // Sum of amount times count per tier, with missing values
                                    // counted as zero, e.g. tiers (100, 2) and (50, 1) give "250".
                                    // Null tiers give "-", while an empty tier list without drawn
                                    // numbers gives "0".
                                    val result = drawDetails.prizeTiers
                                        ?.sumOf { tier -> (tier.shareAmount ?: 0L) * (tier.shareCount ?: 0) }
                                        ?.toString()
                                    result ?: "-"
                                }
                            }

                            val singlePrizeRow = DrawPrizeRow(prizeLabelRes, stringResources, prizeValue)

                            listOf(singlePrizeRow)
                        }
                        9 -> {
                            // Missing amounts show as "-", and a null tier list gives an empty
                            // table.
                            drawDetails.prizeTiers?.map { tier ->
                                DrawPrizeRow(tier.name, tier.shareCount, tier.shareAmount?.toString() ?: "-")
                            } ?: emptyList()
                        }
                        else -> emptyList()
                    },
                    drawType = drawType,
                    drawGameType = drawGameType
                )
            }
                .reversed()
                .sortedWith(compareBy<DrawInfo>({ it.isFinished }, { it.drawDate }))
        }
    }
}
