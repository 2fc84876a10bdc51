package com.va.lottery.feature.promos

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Promotions data for "monthly prizes" (which can be multiple drawing prizes with same prize image/header/description).
 *
 * @property image the image (photo) path.
 * @property header the header text (e.g. "Win A Chevy Corvette!").
 * @property subHeader the sub-header text.
 * @property startDate the start date.
 * @property sitecoreItemId the Sitecore item id.
 * @property drawingPrizes the list of [PromoDrawingPrize]
 */
@Parcelize
data class PromoMonthlyPrize (
    val image: String? = null,
    val header: String = "",
    val subHeader: String = "",
    val startDate: Date? = null,
    val sitecoreItemId: String = "",
    val drawingPrizes: List<PromoDrawingPrize> = emptyList()
) : Parcelable
