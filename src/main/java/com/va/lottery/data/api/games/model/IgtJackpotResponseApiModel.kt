/*
 * Holds a jackpot response: an id, a status, an estimated jackpot amount and a last-updated time,
 * each null when missing.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IgtJackpotResponseApiModel(
  @Json(name = "id") val id: String? = null,
  @Json(name = "status") val status: String? = null,
  @Json(name = "estimatedJackpotAmount") val estimatedJackpotAmount: Long? = null,
  @Json(name = "lastUpdatedTime") val lastUpdatedTime: Long? = null,
) {
  /**
   * Gives the same text a data class would produce.
   */
  override fun toString(): String =
    "IgtJackpotResponseApiModel(id=${this.id}, status=${this.status}, estimatedJackpotAmount=${this.estimatedJackpotAmount}, lastUpdatedTime=${this.lastUpdatedTime})"
}
