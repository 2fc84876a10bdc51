/*
 * Advances a carousel one page at a time on a fixed interval and animates the list to match. Each
 * tick first moves the shared page index forward, wrapping past the last item, and stamps the
 * time, then scrolls by one page width. It reads the scroll and lifecycle flags that the tracker
 * and lifecycle code maintain, so a tick is skipped while the user drags or the screen is not
 * resumed. The loop runs until its coroutine is cancelled.
 */
package com.va.lottery.feature.composables.carousel

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.delay

internal class AutoScrollLoop(
    private val items: List<Any>,
    private val autoScrollIntervalMs: Long,
    private val listState: LazyListState,
    private val contentWidth: MutableFloatState,
    private val pageStepPx: MutableFloatState,
    private val isUserScrolling: MutableState<Boolean>,
    private val lifecycleState: State<Lifecycle.State>,
    private val pagerPage: MutableIntState,
    private val lastScrollTime: MutableLongState,
) {
    suspend operator fun invoke() {
        // With zero or one item there is nothing to rotate, so the loop never starts.
        if (items.size <= 1) return
        // The sizes come from card measurement; if they are still zero here the method returns for
        // good and does not retry.
        if (contentWidth.floatValue <= 0f || pageStepPx.floatValue <= 0f) return

        val normalAnim = TweenSpec<Float>(durationMillis = 700)

        while (true) {
            delay(autoScrollIntervalMs)
            // A skipped tick leaves the page index and timestamp untouched, so the next tick
            // resumes from the same page.
            if (!isUserScrolling.value && lifecycleState.value == Lifecycle.State.RESUMED) {
                val previousPage = pagerPage.intValue
                pagerPage.intValue = (pagerPage.intValue + 1) % items.size
                // This timestamp lets the user-scroll tracker ignore the scroll this tick is about
                // to start.
                lastScrollTime.longValue = System.currentTimeMillis()

                // Wrapping from the last page to the first scrolls all the way back
                val isLoop = previousPage == items.size - 1 && pagerPage.intValue == 0
                if (isLoop) {
                    // For example, with 4 items and a 300px step, wrapping from page 3 to page 0
                    // scrolls by -1200px.
                    val distance = (-pageStepPx.floatValue) * items.size
                    listState.animateScrollBy(
                        distance,
                        TweenSpec<Float>(durationMillis = 1200)
                    )
                } else {
                    listState.animateScrollBy(pageStepPx.floatValue, normalAnim)
                }
            }
        }
    }
}
