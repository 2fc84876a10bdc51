package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
* Jackpots response api model.
*/
@JsonClass(generateAdapter = true)
data class JackpotsResponseApiModel(
	@Json(name = "ProgressiveJackpots")
	val progressiveJackpots: List<ProgressiveJackpotApiModel>,

	@Json(name = "BTMID")
	val BTMID: String,

	@Json(name = "ErrorAdditionalInfo")
	 val errorAdditionalInfo: Map<String, String>,

	@Json(name = "ErrorCode")
	val errorCode: ServiceOperationErrorCodeApiModel,

	@Json(name = "ErrorMessage")
	val errorMessage: String,
)
