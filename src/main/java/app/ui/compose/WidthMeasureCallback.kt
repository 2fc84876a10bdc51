/*
 * Layout callback that writes a node's measured width and its label into state, then reports that
 * width to a listener.
 */
package app.ui.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class WidthMeasureCallback(
    private val label: String,
    private val onWidth: (Float) -> Unit,
    private val widthState: MutableFloatState,
    private val labelState: MutableState<String>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(p1: LayoutCoordinates) {
        widthState.floatValue = p1.size.width.toFloat()
        labelState.value = label
        // The listener runs last, after both states are written, and gets the pixel width just
        // stored.
        onWidth(widthState.floatValue)
    }

}
