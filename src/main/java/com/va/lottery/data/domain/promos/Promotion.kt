/*
 * Promotion merges two API sources into one screen-ready record. The optional PromotionApiModel
 * supplies the schedule dates, daily limit, winning-ticket flag and tickets. The required Sitecore
 * model supplies the ids, text, images, color, rules link and third-party fields. The secondary
 * constructor does all the mapping, and the defaults make every field optional.
 */
package com.va.lottery.data.domain.promos

import android.os.Parcelable
import com.va.lottery.data.api.promos.model.PromotionApiModel
import com.va.lottery.data.api.sitecore.ApiUtils
import com.va.lottery.data.api.sitecore.model.PromotionSitecoreApiModel
import datetime.DateUtils
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime
import java.util.Date

/**
 * Promotion() with no arguments gives empty strings, null dates and images, false flags and no
 * tickets. hasThirdPartyUrl lives in the class body, so it is not parcelled; it is recomputed from
 * thirdPartyUrl whenever an instance is built.
 */
@Parcelize
data class Promotion(
    val id: String = "",
    val name: String = "",
    val landingPageImage: String? = null,
    val sitecoreItemId: String = "",
    val drawingHeaderText: String = "",
    val nextDrawing: LocalDateTime? = null,
    val promoStart: LocalDateTime? = null,
    val promoEnd: LocalDateTime? = null,
    val drawEnd: LocalDateTime? = null,
    val descriptionTitle: String = "",
    val description: String = "",
    val shouldDisplayPrizes: Boolean = false,
    val sampleGameImage: String? = null,
    val logoImage: String? = null,
    val backgroundImage: String? = null,
    val secondaryLogoImage: String? = null,
    val secondaryColor: Int? = null,
    val valDailyLimit: Int? = null,
    val valWinningTicketsAllowed: Boolean = false,
    val promoRulesUrl: String? = null,
    val valTickets: List<Ticket> = listOf(),
    val thirdPartyUrl: String? = null,
    val thirdPartyStartDate: Date? = null,
    val thirdPartyEndDate: Date? = null
) : Parcelable {
    /**
     * Boolean property representing whether a valid non-blank Third party url exist.
     */
    val hasThirdPartyUrl: Boolean = !thirdPartyUrl.isNullOrBlank()

    /**
     * The name is the API description unless that is null or empty, in which case it is the
     * Sitecore displayName; for example, description "" with displayName "Summer" gives "Summer".
     * A null promotionApiModel leaves the dates and daily limit null, winning tickets false and
     * the ticket list empty. Winning tickets are allowed for any value other than "no" in any
     * case, so "No" gives false while "yes" or "" gives true. Null ticket fields become "", and
     * any ticket with a blank field is dropped.
     */
    constructor(
        promotionApiModel: PromotionApiModel?, sitecorePromotionApiModel: PromotionSitecoreApiModel
    ) : this(
        id = sitecorePromotionApiModel.promoId.orEmpty(),
        name = if (promotionApiModel?.description.isNullOrEmpty()) sitecorePromotionApiModel.displayName.orEmpty() else promotionApiModel?.description
            .orEmpty(),
        landingPageImage = sitecorePromotionApiModel.landingPageImage?.let { ApiUtils.parseSitecoreImageFieldAsUrl(it) },
        sitecoreItemId = sitecorePromotionApiModel.sitecoreItemId.orEmpty(),
        drawingHeaderText = sitecorePromotionApiModel.drawingHeader.orEmpty(),
        nextDrawing = promotionApiModel?.drawDate?.let { DateUtils.parseIsoDateTime(it) },
        promoStart = promotionApiModel?.promoStart?.let { DateUtils.parseIsoDateTime(it) },
        promoEnd = promotionApiModel?.promoEnd?.let { DateUtils.parseIsoDateTime(it) },
        drawEnd = promotionApiModel?.drawEnd?.let { DateUtils.parseIsoDateTime(it) },
        descriptionTitle = sitecorePromotionApiModel.descriptionTitle.orEmpty(),
        description = sitecorePromotionApiModel.description.orEmpty(),
        shouldDisplayPrizes = sitecorePromotionApiModel.displayPrizes?.let { ApiUtils.parseSitecoreFieldAsCheckbox(it) }
            ?: false,
        sampleGameImage = sitecorePromotionApiModel.sampleGameImage?.let {
            // Image fields, here and for the background and secondary logo, become URLs only when
            // present; a missing field stays null.
            ApiUtils.parseSitecoreImageFieldAsUrl(
                it
            )
        },
        logoImage = sitecorePromotionApiModel.logoImage?.let { ApiUtils.parseSitecoreImageFieldAsUrl(it) },
        backgroundImage = sitecorePromotionApiModel.backgroundImage?.let {
            ApiUtils.parseSitecoreImageFieldAsUrl(
                it
            )
        },
        secondaryLogoImage = sitecorePromotionApiModel.secondaryLogoImage?.let {
            ApiUtils.parseSitecoreImageFieldAsUrl(
                it
            )
        },
        secondaryColor = sitecorePromotionApiModel.backgroundColor?.let { ApiUtils.parseSitecoreFieldAsColor(it) },
        valDailyLimit = promotionApiModel?.dailyLimit,
        valWinningTicketsAllowed = promotionApiModel?.winningTicketsAllowed?.let { it.lowercase() != "no" }
            ?: false,
        promoRulesUrl = sitecorePromotionApiModel.promoRulesUrl,
        valTickets = promotionApiModel?.tickets
            ?.map { apiModel -> Ticket(apiModel.id.orEmpty(), apiModel.name.orEmpty(), apiModel.price.orEmpty()) }
            // Only tickets with all fields filled in are kept
            ?.filter { it.id.isNotBlank() && it.name.isNotBlank() && it.price.isNotBlank() }.orEmpty(),
        thirdPartyUrl = sitecorePromotionApiModel.thirdPartyUrl,
        thirdPartyStartDate = ApiUtils.parseSitecoreFieldAsUtcDate(sitecorePromotionApiModel.thirdPartyStartDate),
        thirdPartyEndDate = ApiUtils.parseSitecoreFieldAsUtcDate(sitecorePromotionApiModel.thirdPartyEndDate)
    )
}
