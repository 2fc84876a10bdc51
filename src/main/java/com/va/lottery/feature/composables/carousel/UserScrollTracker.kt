/*
 * Keeps the user-scrolling flag and the settled page in step with the list. A scroll counts as the
 * user's only when more than a second has passed since the last auto-scroll tick.
 */
package com.va.lottery.feature.composables.carousel

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class UserScrollTracker(
    private val listState: LazyListState,
    private val lastScrollTime: MutableLongState,
    private val isUserScrolling: MutableState<Boolean>,
    private val derivedCurrentPage: State<Int>,
    private val pagerPage: MutableIntState,
) {
    suspend operator fun invoke() {
        val now = System.currentTimeMillis()
        // Scrolls started within a second of an auto-scroll are not treated as user scrolls
        val idleEnough = (now - lastScrollTime.longValue) > 1000
        // For example, a scroll seen 400ms after a tick is the animation itself and leaves the
        // flag false.
        if (listState.isScrollInProgress) {
            if (idleEnough) isUserScrolling.value = true
        } else {
            // The flag is cleared as soon as motion stops, so the next auto-scroll tick can run
            // again.
            isUserScrolling.value = false
            if (idleEnough) pagerPage.intValue = derivedCurrentPage.value
        }
    }
}
