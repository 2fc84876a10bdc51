/*
 * Maps each redemption state to the lowercase string that represents it.
 */
package com.va.lottery.data.api.loyalty.model

enum class RedemptionStatus(val status : String) {
    PENDING("pending"),
    COMPLETED("completed")
}
