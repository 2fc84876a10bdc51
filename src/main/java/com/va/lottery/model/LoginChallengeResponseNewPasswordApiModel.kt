package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** <el name="LoginChallengeResponseNewPasswordApiModel" desc="Login challenge response for new password."></el> */
@JsonClass(generateAdapter = true)
data class LoginChallengeResponseNewPasswordApiModel(
    @Json(name = "NewPassword")
    val newPassword: String,
)
