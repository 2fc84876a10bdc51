/*
 * Copies the scroll-derived page into the settled page index, but only while the lifecycle is
 * resumed, so the auto-scroll loop continues from wherever the list actually rests.
 */
package com.va.lottery.feature.composables.carousel

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle

internal class LifecycleSettledPageSync(
    private val lifecycleState: State<Lifecycle.State>,
    private val derivedCurrentPage: State<Int>,
    private val pagerPage: MutableIntState,
) {
    suspend operator fun invoke() {
        if (lifecycleState.value == Lifecycle.State.RESUMED) {
            pagerPage.intValue = derivedCurrentPage.value
        }
    }
}
