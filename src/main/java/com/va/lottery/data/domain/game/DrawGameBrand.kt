/*
 * Holds the image URLs and color ints that style one draw game, and is Parcelable so it can be
 * passed between Android components. The secondary constructor builds it from Sitecore content, so
 * screens use parsed values rather than raw CMS fields.
 */
package com.va.lottery.data.domain.game

import android.os.Parcelable
import com.va.lottery.data.api.sitecore.ApiUtils
import com.va.lottery.data.api.sitecore.model.DrawGameSitecoreApiModel
import kotlinx.parcelize.Parcelize

/**
 * Draw game brand/styling info
 */
@Parcelize
data class DrawGameBrand(
    val drawGameType: DrawGameType = DrawGameType.UNKNOWN,
    val logoImageUrl: String? = null,
    val thumbnailImage: String? = null,
    val brandColor: Int? = null,
    val textColor: Int? = null,
    val bonusNumberColor: Int? = null,
    val bonusNumberTextColor: Int? = null,
    val secondaryColor: Int? = null,
    val heroImageUrl: String? = null,
) : Parcelable {

    /**
     * Resolves the game type from the NPI id, IGT brand name and giid together. Each present image
     * field goes through the URL parser and each present color field through the color parser.
     * Absent fields stay null, and textColor is never set here.
     */
    constructor(sitecoreGame: DrawGameSitecoreApiModel) : this(
        drawGameType = DrawGameType.LOOKUP.find(sitecoreGame.npiGameId, sitecoreGame.igtBrandName, sitecoreGame.giid ?: ""),
        logoImageUrl = sitecoreGame.logoImage?.let { ApiUtils.parseSitecoreImageFieldAsUrl(it) },
        thumbnailImage = sitecoreGame.thumbnailImage?.let { ApiUtils.parseSitecoreImageFieldAsUrl(it) },
        brandColor = sitecoreGame.backgroundColor?.let { ApiUtils.parseSitecoreFieldAsColor(it) },
        bonusNumberColor = sitecoreGame.bonusBallColor?.let { ApiUtils.parseSitecoreFieldAsColor(it) },
        bonusNumberTextColor = sitecoreGame.bonusBallTextColor?.let { ApiUtils.parseSitecoreFieldAsColor(it) },
        secondaryColor = sitecoreGame.secondaryColor?.let { ApiUtils.parseSitecoreFieldAsColor(it) },
        heroImageUrl = sitecoreGame.heroImage?.let { ApiUtils.parseSitecoreImageFieldAsUrl(it) },
    )

}
