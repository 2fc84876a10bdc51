/*
 * Describes a punchcard's type: an id, a status, an expiration type, a respondable flag, and its
 * punches and rewards, each of which is null when its key is missing.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * PunchcardApiModel's punchcard_type key is parsed into this class.
 */
@JsonClass(generateAdapter = true)
data class PunchcardTypeApiModel(
    @param:Json(name = "id")
    val id: Int? = null,
    @param:Json(name = "status")
    val status: String? = null,
    @param:Json(name = "expiration_type")
    val expirationType: String? = null,
    @param:Json(name = "respondable")
    val respondable: Boolean? = null,
    @param:Json(name = "punches")
    val punches: List<PunchApiModel>? = null,
    @param:Json(name = "rewards")
    val rewards: List<PunchRewardApiModel>? = null,
)
