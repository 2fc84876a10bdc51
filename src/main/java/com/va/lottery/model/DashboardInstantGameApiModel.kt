/*
 * Holds one instant-game entry whose 13 string fields are bound to JSON keys through @Json names,
 * with a Moshi adapter generated for it. On construction, the init block checks that the last path
 * segment of templateID matches a fixed pattern and throws IllegalArgumentException if it does
 * not.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
public data class DashboardInstantGameApiModel(
  @Json(name = "ItemID")
  public val itemID: String,
  @Json(name = "ItemName")
  public val itemName: String,
  @Json(name = "TemplateID")
  public val templateID: String,
  @Json(name = "winChance")
  public val winChance: String,
  @Json(name = "gameId")
  public val gameId: String,
  @Json(name = "giid")
  public val giid: String,
  @Json(name = "description")
  public val description: String,
  @Json(name = "maxPrizeChance")
  public val maxPrizeChance: String,
  @Json(name = "howToPlay")
  public val howToPlay: String,
  @Json(name = "thumbImage")
  public val thumbImage: String,
  @Json(name = "heroImage")
  public val heroImage: String,
  @Json(name = "textColor")
  public val textColor: String,
  @Json(name = "backgroundColor")
  public val backgroundColor: String,
) {
  init {
    // substringAfterLast returns the whole string when there is no '/', so "x/y" checks "y" while
    // "y" alone is checked as is.
    val lastSegment = templateID.substringAfterLast('/')
    require(templateIDPattern.matches(lastSegment)) {
        "'templateID' does not match required pattern: $templateIDPattern" }
  }

  private companion object {
    /**
     * The unescaped dots in this regex match any single character, and the anchors require the
     * whole segment to match.
     */
    private val templateIDPattern: Regex = Regex("^db8b8b06.1f40.4902.9add.8ed8242932cf$")
  }
}
