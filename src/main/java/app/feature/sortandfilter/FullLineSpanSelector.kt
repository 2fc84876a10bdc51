/*
 * Gives a grid item a full-line span only when this selector's flag and the item's fullWidth are
 * both set, otherwise one lane.
 */
package app.feature.sortandfilter

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan

class FullLineSpanSelector(
    private val fullLine: Boolean,
) : (DynamicContent) -> StaggeredGridItemSpan {

    override operator fun invoke(p1: DynamicContent): StaggeredGridItemSpan {
        return if (fullLine && p1.fullWidth) StaggeredGridItemSpan.FullLine else StaggeredGridItemSpan.SingleLane
    }
}
