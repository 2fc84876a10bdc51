/*
 * Sorts month groups by month value, highest first, so later months in a year come before earlier
 * ones.
 */
package com.va.lottery.feature.rewards.points_history

import app.rewards.points.PointsMonth

internal class PointsMonthComparator : Comparator<PointsMonth> {

    override fun compare(o1: PointsMonth, o2: PointsMonth): Int {
        return compareValues(o2.month, o1.month)
    }
}
