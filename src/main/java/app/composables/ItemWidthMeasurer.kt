/*
 * Records, under a fixed index, the item's x position in the root minus twice its left content
 * padding, truncated to whole pixels. For example, with x at 300 px and 16 dp padding at density
 * 2, the result is 300 − 64 = 236.
 */
package app.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ItemWidthMeasurer(
    val measuredWidths: SnapshotStateMap<Int, Int>,
    val index: Int,
    val density: Density,
    val contentPadding: PaddingValues,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        measuredWidths[index] = ((it.positionInRoot().x - with(density) {
            // The padding is resolved as left-to-right, whatever the actual layout direction.
            contentPadding.calculateLeftPadding(LayoutDirection.Ltr).toPx()
        } * 2)).toInt()
    }
}
