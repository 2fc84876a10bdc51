/*
 * Sorts monthly activity groups by year, newest first, with a null year placed last.
 */
package com.va.lottery.feature.rewards.points_history

import app.rewards.points.MonthlyPointActivities

internal class MonthlyPointActivitiesYearComparator : Comparator<MonthlyPointActivities> {

    override fun compare(o1: MonthlyPointActivities, o2: MonthlyPointActivities): Int {
        return compareValues(o2.year, o1.year)
    }
}
