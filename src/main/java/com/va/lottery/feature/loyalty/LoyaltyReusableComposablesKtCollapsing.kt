package com.va.lottery.feature.loyalty

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// Flags the text as collapsible once it runs past three lines.
private fun updateExpandedState(
    lineCountState: MutableIntState,
    expandedState: MutableState<Boolean>,
) {
    // Needs strictly more than three lines; never sets the flag back to false.
    if (lineCountState.intValue > 3) {
        expandedState.value = true
    }
}
