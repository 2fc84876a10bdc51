package com.va.lottery.feature.promos

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A [PromoMonthlyPrize] class for UI purposes.
 *
 * @property displayMonth the calendar month which we want to be displayed (e.g. "Win Every Month").
 * @property image the image URL.
 * @property color the color of [displayMonth] text.
 * @property prizeCurrencySymbol the symbol to be used as prize value prefix.
 * @property header the header text (e.g. "Something Good Will Happen!").
 * @property subHeader the sub-header text (e.g. "And it doesn't even have to happen to you!").
 * @property drawingPrizes the list of [PromoDrawingPrizeUiModel]
 */
@Parcelize
data class PromoPrizeUiModel(
    val displayMonth: String = "",
    val image: String? = null,
    val color: Int = 0,
    val prizeCurrencySymbol: String? = null,
    val header: String = "",
    val subHeader: String = "",
    val drawingPrizes: List<PromoDrawingPrizeUiModel> = emptyList()
) : Parcelable
