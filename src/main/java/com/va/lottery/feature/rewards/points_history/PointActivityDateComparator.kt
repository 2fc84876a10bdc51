/*
 * Orders point activities by timestamp, oldest first; an activity without a timestamp sorts ahead
 * of all others.
 */
package com.va.lottery.feature.rewards.points_history

import app.rewards.points.PointActivity

internal class PointActivityDateComparator : Comparator<PointActivity> {

    override fun compare(o1: PointActivity, o2: PointActivity): Int {
        return compareValues(o1.activityTs, o2.activityTs)
    }
}
