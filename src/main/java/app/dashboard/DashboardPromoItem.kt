/*
 * Holds a dashboard promotion's display and detail data; as a DashboardItem data class its
 * equality and hashing use all nineteen fields, with dates and colors kept as raw strings and only
 * the last two fields defaulted.
 */
package app.dashboard

data class DashboardPromoItem(
    val itemId: String,
    val promoId: String?,
    val name: String,
    override val thumbnailUrl: String?,
    override val headerText: String?,
    override val subheaderText: String?,
    override val backgroundColor: String?,
    override val textColor: String?,
    override val buttonText: String?,
    val buttonColor: String?,
    val heroImage: String?,
    val description: String?,
    val descriptionTitle: String?,
    val promoRulesUrl: String?,
    val startDate: String?,
    val endDate: String?,
    val nextDrawing: String?,
    val isPromotionHybrid: Boolean = false,
    val maxEntriesPerDay: String? = null
) : DashboardItem
