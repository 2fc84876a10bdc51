/*
 * Holds one reward promo entry of 16 required strings, each bound to the JSON key in its @Json
 * annotation, with @JsonClass asking Moshi to provide an adapter. Construction rejects any
 * templateID whose last path segment fails a fixed pattern.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class DashboardRewardPromoApiModel(
  @Json(name = "ItemID")
  val itemID: String,
  @Json(name = "ItemName")
  val itemName: String,
  @Json(name = "TemplateID")
  val templateID: String,
  @Json(name = "thumbImage")
  val thumbImage: String,
  @Json(name = "subheaderText")
  val subheaderText: String,
  @Json(name = "buttonText")
  val buttonText: String,
  @Json(name = "pointsToRedeem")
  val pointsToRedeem: String,
  @Json(name = "textColor")
  val textColor: String,
  @Json(name = "heroImage")
  val heroImage: String,
  @Json(name = "headerText")
  val headerText: String,
  @Json(name = "backgroundColor")
  val backgroundColor: String,
  @Json(name = "buttonColor")
  val buttonColor: String,
  @Json(name = "nextDrawing")
  val nextDrawing: String,
  @Json(name = "description")
  val description: String,
  @Json(name = "promoId")
  val promoId: String,
  @Json(name = "descriptionTitle")
  val descriptionTitle: String,
) {
  /**
   * Runs on every construction, including when Moshi builds the model from JSON, so a bad
   * templateID surfaces as an IllegalArgumentException. Only the text after the last '/' is
   * tested, and a value with no '/' is tested whole.
   */
  init {
    require(templateID.substringAfterLast('/').matches(TEMPLATE_ID_PATTERN.toRegex())) {
        "'templateID' does not match required pattern: $TEMPLATE_ID_PATTERN"
      }
  }

  companion object {
    /**
     * The ^ and $ anchors force the entire tested segment to match. The pattern is compiled into a
     * new Regex on each construction.
     */
    private const val TEMPLATE_ID_PATTERN = "^89dc9084.a80b.48df.898e.d936fa7c05c9$"
  }
}
