/*
 * Parcelable value holder for a draw's prize data: its draw type, winner location, main and add-on
 * sums, and prize table rows.
 */
package com.va.lottery.data.domain.game

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class DrawPrize(
    val drawType: DrawType = DrawType.UNSPECIFIED,
    val winnerLocation: String? = null,
    val mainPrizeSum: BigDecimal? = null,
    val addOnPrizeSum: BigDecimal? = null,
    val prizeTable: List<DrawPrizeRow> = emptyList()
): Parcelable
