/*
 * Holds a member's name, ID and membership start as optional, mutable strings mapped from
 * snake_case JSON keys; each one defaults to null when its key is absent.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberData (

	@Json(name = "first_name")
    var firstName: String? = null,

	@Json(name = "last_name")
    var lastName: String? = null,

	@Json(name = "member_id")
    var memberId: String? = null,

	@Json(name = "member_since")
    var memberSince: String? = null

)
