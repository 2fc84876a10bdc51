/*
 * Copies the pager's settled page into pageIndexState; snapshotFlow emits only when settledPage
 * changes, and collection suspends until cancellation.
 */
package com.va.lottery.feature.loyalty.tiers

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.observePagerIndex(
    pagerState: PagerState,
    pageIndexState: MutableIntState,
) {
    snapshotFlow { pagerState.settledPage }
        .collect(PagerIndexCollector(pageIndexState))
}
