/*
 * Maps a coupon redemption from the loyalty API, with its offer and certificate, into the app's
 * CouponItem, filling gaps with null, zero or empty strings.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.va.lottery.feature.rewards.my_rewards.coupons.CouponRedemptionStatus
import coupons.CouponDetails
import coupons.CouponItem
import datetime.DateUtils

@JsonClass(generateAdapter = true)
data class CouponItemApiModel(

    @Json(name = "id")
    val id: String? = null,
    @Json(name = "processing_status")
    val processingStatus: String? = null,
    @Json(name = "created_at")
    val createdAt: String? = null,
    @Json(name = "offer")
    val offerItem: OfferItemApiModel? = null,
    @Json(name = "certificate")
    val certificate: CertificateItemApiModel? = null

) {
    /**
     * The status text maps case by case: pending, not expired and processing give PENDING;
     * complete and completed give COMPLETED; expired gives EXPIRED; any other value or null gives
     * null. A non-numeric redemption or offer id makes toInt throw NumberFormatException, and a
     * missing offer id becomes 0.
     */
    fun toCouponItem(): CouponItem {
        return CouponItem(
            redemptionId = this.id?.toInt(),
            redemptionStatus = when (this.processingStatus) {
                "pending" -> CouponRedemptionStatus.PENDING
                "expired" -> CouponRedemptionStatus.EXPIRED
                "complete" -> CouponRedemptionStatus.COMPLETED
                "not expired" -> CouponRedemptionStatus.PENDING
                "completed" -> CouponRedemptionStatus.COMPLETED
                "processing" -> CouponRedemptionStatus.PENDING
                else -> null
            },
            details = CouponDetails(
                id = this.offerItem?.id?.toInt() ?: 0,
                imageUrl = this.offerItem?.imageUrl.orEmpty(),
                heading = this.offerItem?.heading.orEmpty(),
                subheading = this.offerItem?.subheading.orEmpty(),
                body = this.offerItem?.body.orEmpty(),
                description = this.offerItem?.description.orEmpty(),
                createdAt = this.createdAt?.let {
                    DateUtils.parseIsoFlexible(it)
                },
                validUntil = this.certificate?.endDate?.let {
                    // The coupon's validity end comes from the certificate's end_date and is
                    // parsed only when present.
                    DateUtils.parseIsoFlexible(it)
                },
                couponCode = this.certificate?.code.orEmpty()
            )
        )
    }
}
