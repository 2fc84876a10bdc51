package com.va.lottery.feature.rewards.my_rewards.coupons

/** Where a redeemed coupon stands: still to be used at a retailer, used, or past its end date. */
enum class CouponRedemptionStatus {
    PENDING,
    COMPLETED,
    EXPIRED,
}
