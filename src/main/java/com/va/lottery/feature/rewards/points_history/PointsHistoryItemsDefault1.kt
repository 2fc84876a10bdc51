/*
 * Maps every point activity to null. PointsHistoryItemsDefault3 applies it by index.
 */
package com.va.lottery.feature.rewards.points_history

import app.rewards.points.PointActivity

object PointsHistoryItemsDefault1 : ((PointActivity) -> Any?) {
    override fun invoke(p1: PointActivity): Any? = null
}
