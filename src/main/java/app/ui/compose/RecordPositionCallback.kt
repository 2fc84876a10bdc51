/*
 * Layout callback that stores a node's x position in the root, minus an offset, under its key in a
 * shared snapshot map.
 */
package app.ui.compose

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class RecordPositionCallback(
    private val positions: SnapshotStateMap<Int, Float>,
    private val key: Int,
    private val density: Density,
    private val offset: Dp
) : (LayoutCoordinates) -> Unit {
    override fun invoke(p1: LayoutCoordinates) {
        // The Dp offset is turned into pixels with density first; x of 300px with 8dp at density 2
        // stores 284.
        positions[key] = p1.positionInRoot().x - with(density) { offset.toPx() }
    }

}
