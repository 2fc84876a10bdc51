/*
 * Scrolls scrollState by the offset stored for tabIndex over 250 ms linearly, suspending until
 * done.
 */
package com.va.lottery.view.header.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.snapshots.SnapshotStateMap

suspend fun tabSelectorAnimateScroll(
    tabOffsets: SnapshotStateMap<Int, Float>,
    tabIndex: Int,
    scrollState: ScrollState
) {
    // With no entry for tabIndex nothing scrolls; the offset is added to the current position, not
    // treated as an absolute target.
    tabOffsets[tabIndex]?.let { offset ->
        scrollState.animateScrollBy(
            value = offset,
            animationSpec = tween(durationMillis = 250, easing = LinearEasing),
        )
    }
}
