/*
 * Carries the result data of a survey response; response_message may be absent or null and then
 * defaults to null, while the other three fields are required.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyResponseResultDataApiModel(
    @Json(name = "challenge_response") val challengeResponse: SurveyResponseResultDataChallengeResponseApiModel,
    @Json(name = "challenge_respondable") val challengeRespondable: Boolean,
    @Json(name = "respondable_info") val respondableInfo: RespondableInfoApiModel,
    @Json(name = "response_message") val responseMessage: String? = null,
)
