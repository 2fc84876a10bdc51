/*
 * Holds a challenge response's id, status and approval status, all three required and non-null.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyResponseResultDataChallengeResponseApiModel(
    @Json(name = "id")
    val id: Int,
    @Json(name = "status")
    val status: String,
    @Json(name = "approval_status")
    val approvalStatus: String
)
