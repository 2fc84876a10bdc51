package com.va.lottery.feature.rewards.my_rewards

import app.rewards.draws.DrawItem
import java.util.Date

// Latest draw first; draws without a date use the given time
class DrawPastDateComparator(val time: Date): Comparator<Any> {
    /**
     * The swapped arguments give descending order. A null rewardItem also falls back to time, and
     * a non-DrawItem element throws.
     */
    override fun compare(p0: Any?, p1: Any?): Int {
        val dateA = (p1 as DrawItem).rewardItem?.drawDate ?: time
        val dateB = (p0 as DrawItem).rewardItem?.drawDate ?: time
        return compareValues(dateA, dateB)
    }
}
