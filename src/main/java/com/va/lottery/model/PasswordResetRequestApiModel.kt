package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The request model for a password reset.
 *
 * @property username The username
 */
@JsonClass(generateAdapter = true)
public data class PasswordResetRequestApiModel(
        @Json(name = "Username")
        public val username: String
)
