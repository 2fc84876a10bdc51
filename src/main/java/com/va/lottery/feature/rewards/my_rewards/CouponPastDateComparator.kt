package com.va.lottery.feature.rewards.my_rewards

import coupons.CouponItem
import java.util.Date

// Newest first; coupons without a date use the given time
class CouponPastDateComparator(val time: Date): Comparator<Any> {
    /**
     * The arguments are swapped so compareValues sorts descending. Any non-CouponItem element
     * throws ClassCastException.
     */
    override fun compare(p0: Any?, p1: Any?): Int {
        val dateA = (p1 as CouponItem).details.createdAt ?: time
        val dateB = (p0 as CouponItem).details.createdAt ?: time
        return compareValues(dateA, dateB)
    }
}
