package com.va.lottery.feature.rewards.my_rewards

import coupons.CouponItem
import java.util.Date

// Newest first; coupons without a date use the given time
class CouponCurrentDateComparator(val time: Date): Comparator<Any> {
    /**
     * The swapped arguments give descending order, for example day 5 before day 1. A
     * non-CouponItem element throws.
     */
    override fun compare(p0: Any?, p1: Any?): Int {
        val dateA = (p1 as CouponItem).details.createdAt ?: time
        val dateB = (p0 as CouponItem).details.createdAt ?: time
        return compareValues(dateA, dateB)
    }
}
