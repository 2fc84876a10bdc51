package com.va.lottery.view.header.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Custom NestedScrollConnection that reads and writes heightOffset directly.
 */
class TopAppBarNestedScrollConnection(
    private val heightOffsetLimit: MutableFloatState,
    private val isAnimating: MutableState<Boolean>,
    private val heightOffset: MutableFloatState,
    private val scope: CoroutineScope
) : NestedScrollConnection {

    private var settleJob: Job? = null

    /** Consume [delta] pixels of scroll, adjusting heightOffset accordingly. */
    fun consumeDelta(delta: Float): Offset {
        val limit = heightOffsetLimit.floatValue
        // No collapsible height: consume nothing, so the whole delta reaches the child.
        if (limit <= 0f) return Offset.Zero
        // A drag always clears the animating flag.
        settleJob?.cancel()
        isAnimating.value = false
        val prev = heightOffset.floatValue
        // E.g. limit 100, prev 80, delta -50: next 100, returns y -20, leaving -30 for the child.
        val next = (prev - delta).coerceIn(0f, limit)
        // Already at a bound in this direction, so nothing is consumed.
        if (next == prev) return Offset.Zero
        heightOffset.floatValue = next
        return Offset(0f, prev - next)
    }

    // Negative delta: adjust heightOffset before the child scrolls
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (available.y < 0f) {
            return consumeDelta(available.y)
        }
        return Offset.Zero
    }

    // Positive delta: adjust heightOffset with what the child left unconsumed
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (available.y > 0f) {
            return consumeDelta(available.y)
        }
        return Offset.Zero
    }

    // When the gesture ends, animate heightOffset to 0 or to its limit,
    // based on the fling velocity and on how far it has moved (50 % threshold).
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val limit = heightOffsetLimit.floatValue
        if (limit <= 0f) return super.onPostFling(consumed, available)
        // 0 means offset 0; 1 means offset at the limit.
        val fraction = heightOffset.floatValue / limit
        val target = when {
            // A fling faster than 500 px/s either way outranks position; exactly 500 falls through
            // to the threshold.
            available.y < -500f -> 1f
            available.y >  500f -> 0f
            fraction >= 0.5f     -> 1f
            else                 -> 0f
        }
        // An exact match means already settled: no animation is launched and the flag is left as
        // is.
        if (fraction != target) {
            isAnimating.value = true
            settleJob?.cancel()
            settleJob = scope.launch { settleHeightOffset(heightOffset, target, limit, isAnimating) }
        }
        return super.onPostFling(consumed, available)
    }
}
