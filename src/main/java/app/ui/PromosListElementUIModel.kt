/*
 * Holds display data for one promotion list item.
 */
package app.ui

import colors.ColorResources
import com.va.lottery.R
import com.va.lottery.data.domain.promos.Promotion
import resources.StringResources

data class PromosListElementUIModel(
    val id: String,
    val imageUrl: String?,
    val fallbackText: String?,
    val fallbackColor: Int,
) {
    /**
     * The name is replaced by a string resource only when it is empty, and the colour by a color
     * resource only when secondaryColor is null; imageUrl may stay null.
     */
    constructor(
        promotion: Promotion,
        colorResources: ColorResources,
        stringResources: StringResources
    ) : this(
        id = promotion.id,
        imageUrl = promotion.landingPageImage,
        fallbackText = promotion.name.ifEmpty {
            stringResources.getString(R.string.game_details_highest_match_prize_name)
        },
        fallbackColor = promotion.secondaryColor ?: colorResources.getColor(R.color.left_brand_shade)
    )
}
