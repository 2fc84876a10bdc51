package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json

/**
 * The loyalty session that loyaltylogin returns: the access token the other loyalty calls send,
 * issued at [createdAt] (epoch seconds) and valid for [expiresIn] seconds.
 */
data class LoyaltyMemberData(
    @Json(name = "access_token") val accessToken: String? = null,
    @Json(name = "token_type") val tokenType: String? = null,
    @Json(name = "expires_in") val expiresIn: Long? = null,
    @Json(name = "created_at") val createdAt: Long? = null,
    @Json(name = "member_id") val memberId: String? = null,
)

/** A token this close to its end (seconds) is renewed before use. */
private const val NEAR_EXPIRATION_SECONDS = 300L

/** Seconds until the token ends; a token without issue time or lifetime counts as ended. */
fun LoyaltyMemberData.getSecondsUntilExpiration(): Long {
    val created = createdAt ?: return 0L
    val lifetime = expiresIn ?: return 0L
    return created + lifetime - System.currentTimeMillis() / 1000
}

fun LoyaltyMemberData.isExpired(): Boolean = getSecondsUntilExpiration() <= 0

fun LoyaltyMemberData.isNearExpiration(): Boolean = getSecondsUntilExpiration() < NEAR_EXPIRATION_SECONDS
