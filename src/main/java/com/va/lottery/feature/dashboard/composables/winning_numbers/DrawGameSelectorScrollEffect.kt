/*
 * Reads the selected index and the offset map only when run, so it uses whatever values they hold
 * at launch rather than at construction. It animates over 250 ms with linear easing.
 */
package com.va.lottery.feature.dashboard.composables.winning_numbers

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the selector row by the offset recorded for the selected index, if one is known.
 */
class DrawGameSelectorScrollEffect(
    private val indexMap: SnapshotStateMap<Int, Int>,
    private val selectedIndex: MutableIntState,
    private val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val value = selectedIndex.intValue
        // If the map has no entry for the selected index, the row stays where it is.
        val scrollOffset = indexMap[value]
        if (scrollOffset != null) {
            val offset = scrollOffset.toFloat()
            val spec = tween<Float>(
                durationMillis = 250,
                easing = LinearEasing
            )
            // animateScrollBy scrolls relative to the current position: with an offset of 120, the
            // row moves 120 pixels further rather than to position 120.
            listState.animateScrollBy(offset, spec)
        }
    }
}
