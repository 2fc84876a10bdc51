/*
 * Sorts year groups by year, highest first, so the most recent year comes first in the list.
 */
package com.va.lottery.feature.rewards.points_history

import app.rewards.points.PointsHistoryGroup

internal class YearGroupComparator : Comparator<PointsHistoryGroup> {

    override fun compare(o1: PointsHistoryGroup, o2: PointsHistoryGroup): Int {
        return compareValues(o2.year, o1.year)
    }
}
