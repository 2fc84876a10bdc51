package com.va.lottery.feature.promos

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A [PromoDrawingPrize] class for UI purposes.
 *
 * @property title the title of the promotion prize (e.g. "The 2019 Chevrolet Corvette").
 * @property entryDates the dates when the player is eligible to enter to win the prize(s) (e.g. Entries accepted 3/1/2019 - 3/31/2019).
 * @property drawingDate the date when the prize is to be won (e.g. 2/28/2019 12:00 AM).
 * @property numWinners the number of winners (e.g. "10").
 * @property winnersColor the background color that indicates how many winners there are.
 */
@Parcelize
data class PromoDrawingPrizeUiModel(
    val title: String = "",
    val entryDates: String = "",
    val drawingDate: String = "",
    val numWinners: String? = null,
    val winnersColor: Int = 0
) : Parcelable
