/*
 * Looks up the activity at an index and passes it to PointsHistoryItemsDefault1, so every valid
 * index gives null. An index outside the list throws.
 */
package com.va.lottery.feature.rewards.points_history

import app.rewards.points.PointActivity

class PointsHistoryItemsDefault3(
    private val itemsDefault: PointsHistoryItemsDefault1,
    private val list: ArrayList<PointActivity>,
) : ((Int) -> Any?) {
    override fun invoke(index: Int): Any? {
        return itemsDefault(list[index])
    }
}
