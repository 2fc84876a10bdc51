/*
 * Holds one loyalty point activity as raw nullable strings plus nested details, and maps it to the
 * app's PointActivity. The activity type is resolved once, when the object is built.
 */
package com.va.lottery.data.api.loyalty.model

import app.helpers.CurrencyFormatter
import app.rewards.points.PointActivity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import datetime.DateUtils
import java.math.BigDecimal
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@JsonClass(generateAdapter = true)
data class PointActivityApiModel(
    @Json(name = "activity_ts") val activityTs: String?,
    @Json(name = "type_name") val typeName: String?,
    @Json(name = "metric_amount") val activityAmount: String?,
    @Json(name = "label") val label: String?,
    @Json(name = "details") val details: ActivityDetailsApiModel?,
) {
    /**
     * A null or unrecognised type_name falls back to UNKNOWN.
     */
    val activityType: ActivityType = ActivityType.entries.firstOrNull { it.typeName == typeName } ?: ActivityType.UNKNOWN
    /**
     * Amount "1500" gives "+1,500", while "0" or text that is not a number gives no point text.
     * Purchases show the revenue center, and other types show the label.
     */
    fun toPointActivity(): PointActivity = PointActivity(
        activityTs        = try {
            // Only the date part is kept. A missing value, a date with no time, or malformed text
            // all end up as null.
            LocalDate.parse(activityTs, DateTimeFormatter.ISO_DATE_TIME)
        } catch (e: Exception) {
            null
        },
        type              = activityType,
        activityPointText = activityAmount?.toBigDecimalOrNull()
            ?.takeIf { it.compareTo(BigDecimal.ZERO) != 0 }
            ?.let { DecimalFormat("+#,##0;-#,##0").format(it) },
        locationOrTitle   = if (activityType == ActivityType.PURCHASE)
            details?.slRevenueCenter else label,
        transactionValue = details?.slMetrics?.bonusPoint?.let { bonus ->
            try {
                // Value is the amount minus the bonus, so amount "120" with bonus 20 formats 100.
                // Non-numeric amount text is caught and gives null.
                CurrencyFormatter.formatWithCents(
                    activityAmount?.toBigDecimal()?.subtract(bonus), false
                )
            } catch (e: NumberFormatException) {
                null
            }
        },
        bonusAmount = details?.slMetrics?.bonusPoint?.let {
            try {
                // A bonus of zero or less is hidden.
                if (it > java.math.BigDecimal.ZERO) CurrencyFormatter.formatWithCents(it, false) else null
            } catch (e: NumberFormatException) {
                null
            }
        }
    )
}
