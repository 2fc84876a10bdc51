/*
 * Sends a manual coupon redemption request with the status always set to complete.
 */
package com.va.lottery.feature.loyalty

import com.va.lottery.data.api.loyalty.LoyaltyApi
import com.va.lottery.data.api.loyalty.model.LoyaltyCouponManualRedemptionRequest

/**
 * The coupon code and id pass through unchanged, and the API call's result is returned as is.
 */
private suspend fun LoyaltyApi.redeemCoupon(couponCode: String, couponId: Int) =
    manualCouponRedemption(
        body =
            LoyaltyCouponManualRedemptionRequest(
                couponCode = couponCode,
                couponId = couponId,
                status = "complete",
            )
    )
