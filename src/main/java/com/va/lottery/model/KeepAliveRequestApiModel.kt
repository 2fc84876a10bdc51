package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
* Keep Alive Request Api Model.
*/
@JsonClass(generateAdapter = true)
data class KeepAliveRequestApiModel(
	@Json(name = "SessionToken")
	val sessionToken: String,

	@Json(name = "PlayerID")
	val playerID: String
)
