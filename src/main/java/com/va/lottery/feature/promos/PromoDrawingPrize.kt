package com.va.lottery.feature.promos

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Promotions data specifying what is to be awarded to winner(s) of the promotion (e.g. The 2019 Chevrolet Corvette”).
 *
 * @property drawingDate the date when the prize is to be won (e.g. 2/28/2019 12:00 AM).
 * @property entryDate the entry date.
 * @property closingDate the date when is closing.
 * @property numWinners the number of winners (e.g. 10).
 * @property title the title of the promotion prize (e.g. "The 2019 Chevrolet Corvette").
 */
@Parcelize
data class PromoDrawingPrize(
    val drawingDate: Date? = null,
    val numWinners: Int? = null,
    val title: String = "",
    val entryDate: Date? = null,
    val closingDate: Date? = null
) : Parcelable
