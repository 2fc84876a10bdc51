/*
 * Holds one prize tier as parsed by Moshi's generated adapter. Every field is nullable and is null
 * when its key is absent.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrizeTierApiModel(
  @param:Json(name = "shareCount") val shareCount: Int? = null,
  @param:Json(name = "shareAmount") val shareAmount: Long? = null,
  @param:Json(name = "name") val name: String? = null,
  @param:Json(name = "id") val id: String? = null,
  @param:Json(name = "prizeType") val prizeType: String? = null
)
