/*
 * Emits one dropdown menu entry per sort option. Each entry shows its option with the given
 * minimum width in pixels, and its click handler shares the expanded and selected-index states.
 */
package app.feature.sortandfilter

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class SortMenuContent(
    private val options: SortConfig,
    private val selectedIndex: MutableIntState,
    private val minWidth: Float,
    private val expanded: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override operator fun invoke(p1: ColumnScope) {
        options.options.forEachIndexed { idx, option ->
            val onClickMenuItem = remember(selectedIndex, idx, options) {
                SortMenuItemClick(
                    expanded = expanded,
                    selectedIndex = selectedIndex,
                    idx = idx,
                    options = options,
                )
            }
            // The text slot receives minWidth unchanged, as a pixel value.
            DropdownMenuItem(
                text = {
                    SortMenuItemContent(
                        option = option,
                        minimumWidthInPixel = minWidth,
                    )
                },
                onClick = onClickMenuItem,
            )
        }
    }
}
