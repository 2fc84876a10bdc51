package coupons

import com.va.lottery.feature.rewards.my_rewards.coupons.CouponRedemptionStatus
import java.util.Date

/** One coupon the member redeemed points for: the redemption and the offer behind it. */
data class CouponItem(
    val redemptionId: Int?,
    val redemptionStatus: CouponRedemptionStatus?,
    val details: CouponDetails,
)

/** The offer of a coupon; [createdAt] is when it was redeemed, [validUntil] when it ends. */
data class CouponDetails(
    val id: Int,
    val imageUrl: String,
    val heading: String,
    val subheading: String,
    val body: String,
    val description: String,
    val createdAt: Date?,
    val validUntil: Date?,
    val couponCode: String,
)
