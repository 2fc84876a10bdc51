/*
 * Maps one loyalty reward from the service JSON into the RewardItem that the redeem-points screens
 * show. Moshi fills the fields, and cardType is fixed at construction from type. toRewardItem then
 * fills in blanks, rounds points up, parses both dates and pulls the top prize out of extraJson.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.MonthlyDrawGameDetailUiModel
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import datetime.DateUtils
import org.json.JSONObject

/**
 * The last four parameters default to null, so the JSON adapter can build an instance when
 * draw_date, end_date, total_responses or extra_json are absent.
 */
@JsonClass(generateAdapter = true)
data class RewardApiModel(
    @Json(name = "id") val id: Int,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "points") val points: String?,
    @Json(name = "type") val type: String?, // "debit", "offer", "contest"
    @Json(name = "metric") val metric: String?,
    @Json(name = "heading") val heading: String?,
    @Json(name = "subheading") val subheading: String?,
    @Json(name = "body") val body: String?,
    @Json(name = "subject") val subject: String?,
    @Json(name = "details") val details: String?,
    @Json(name = "respondable") val respondable: Boolean?,
    @Json(name = "draw_date") val drawDate: String? = null,
    @Json(name = "end_date") val endEntryDate: String? = null,
    @Json(name = "total_responses") val totalResponses: Int? = null,
    @Json(name = "extra_json") val extraJson: JSONObject? = null
) {
    // Card type derived once from the reward type
    val cardType: RedeemPointsCardType? = when (type) {
        "debit" -> RedeemPointsCardType.ONLINE_CREDIT
        "offer" -> RedeemPointsCardType.RETAIL_COUPON
        "contest" -> RedeemPointsCardType.MONTHLY_DRAW
        else -> null
    }

    /**
     * Missing text fields become empty strings and a missing respondable becomes false. The game
     * details reuse the rounded points as the entry reward points.
     */
    fun toRewardItem(): RewardItem {
        // Each date is parsed as ISO first and falls back to the slash-date parser when that gives
        // null. A missing field stays null, and an unknown type leaves the type null.
        return RewardItem(
            id = id,
            imageUrl = imageUrl ?: "",
            points = pointsRoundUp(points ?: ""),
            metric = metric ?: "",
            type = cardType,
            heading = heading ?: "",
            subheading = subheading ?: "",
            body = body ?: "",
            details = details ?: "",
            subject = subject ?: "",
            extraJson = extraJson?.toString() ?: "",
            isEnabled = respondable ?: false,
            drawDate = drawDate?.let { DateUtils.parseIsoFlexible(it) ?: DateUtils.parseSlashDate(it) },
            endEntryDate = endEntryDate?.let { DateUtils.parseIsoFlexible(it) ?: DateUtils.parseSlashDate(it) },
            totalEntries = totalResponses,
            monthlyDrawGameDetailUiModel = MonthlyDrawGameDetailUiModel(
                topPrize = extractTopPrize(extraJson),
                entryRewardPoints = pointsRoundUp(points ?: "")
            )
        )
    }

    /**
     * Returns TopPrize as text whatever JSON type it holds, so a number 5000 becomes "5000". A
     * missing key and a JSON null both give null.
     */
    private fun extractTopPrize(extraJson: JSONObject?): String? {
        if (extraJson == null) return null
        if (extraJson.has("TopPrize") && !extraJson.isNull("TopPrize")) {
            return extraJson.get("TopPrize").toString()
        }
        return null
    }

    // math round up
    private fun pointsRoundUp(points: String): String {
        val pts = try {
            kotlin.math.ceil(points.toDouble()).toInt().toString()
        } catch (e: Exception) {
            points
        }
        return pts
    }
}
