/*
 * Wraps a list of jackpots, where jackpots is null when the key is absent.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IgtJackpotsResponseApiModel(
  @param:Json(name = "jackpots") val jackpots: List<IgtJackpotResponseApiModel>? = null
)
