/*
 * Resets the list to the first item, at zero offset, when there are items to show.
 */
package com.va.lottery.feature.composables.carousel

import androidx.compose.foundation.lazy.LazyListState

internal class InitialScrollToStart(
    private val items: List<Any>,
    private val listState: LazyListState,
) {
    suspend operator fun invoke() {
        if (items.isNotEmpty()) listState.scrollToItem(0, 0)
    }
}
