/*
 * Holds the display values for a promo detail screen. Every field has a default, so an empty
 * instance can be created before data arrives.
 */
package app.ui

import com.va.lottery.feature.promos.PromoPrizeUiModel

data class PromoDetailUIModel(
    val sampleGameImage: String? = null,
    val backgroundImage: String? = null,
    val logoImage: String? = null,
    val secondaryLogoImage: String? = null,
    val name: String = "",
    val secondaryColor: Int = 0,
    val drawingHeader: String = "",
    val promoDateRange: String = "",
    val drawEnd: String? = "",
    val nextDrawing: String? = "",
    val descriptionTitle: String = "",
    val description: String = "",
    val shouldDisplayPrizes: Boolean = false,
    val fullPromoDetailsText: String = "",
    val promoRulesUrl: String? = null,
    val prizes: List<PromoPrizeUiModel> = listOf(),
    val headerText: String? = null,
    val subheaderText: String? = null
)
