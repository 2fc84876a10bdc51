package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The request model for responding to a challenge.
 *
 * @property accessToken The access token
 * @property challengeId The challenge ID
 * @property answer The survey response
 */
@JsonClass(generateAdapter = true)
public data class LoyaltyRespondtochallengePostRequestApiModel(
        @Json(name = "access_token")
        public val accessToken: String,
        @Json(name = "challenge_id")
        public val challengeId: Int,
        @Json(name = "answer")
        public val answer: SurveyResponseApiModel
)
