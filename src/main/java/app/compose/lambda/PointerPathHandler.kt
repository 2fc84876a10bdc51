/*
 * Turns drag events into line segments: each event is consumed, a segment from the stored previous
 * position to the new one is appended to path, and the new position is saved in both states.
 */
package app.compose.lambda

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Drag handler that records each segment between the previous and the current
 * pointer position.
 */
@Suppress("ClassName")
class PointerPathHandler(
    val lastOffsetState: MutableState<Offset?>,
    val currentOffsetState: MutableState<Offset?>,
    val path: MutableList<Pair<Offset, Offset>>,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val pointer = p1 as PointerInputChange
        pointer.consume()
        val last = lastOffsetState.value
        val current = pointer.position
        // When lastOffsetState is null, the event only sets the start point and adds no segment.
        if (last != null) {
            path.add(last to current)
        }
        lastOffsetState.value = current
        currentOffsetState.value = current
        return Unit
    }
}
