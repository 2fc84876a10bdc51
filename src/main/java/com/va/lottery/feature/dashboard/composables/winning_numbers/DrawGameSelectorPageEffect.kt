/*
 * An effect block that, when run in a coroutine scope, stores the given page number into the
 * shared mutable int state.
 */
package com.va.lottery.feature.dashboard.composables.winning_numbers

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

class DrawGameSelectorPageEffect(private val page: Int, private val pageState: MutableIntState) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        pageState.intValue = page
    }
}
