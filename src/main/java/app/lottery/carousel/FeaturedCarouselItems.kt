/*
 * Builds the lazy-list content of a featured carousel. Invoking it on a LazyListScope registers
 * one entry per element of items, and each entry is drawn by an item lambda that gets the spacing,
 * density, content composable and the shared carousel state holders.
 */
package app.lottery.carousel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.va.lottery.feature.composables.carousel.ItemsIndexedItemLambda
import com.va.lottery.feature.composables.carousel.ItemsIndexedKeyLambda

internal class FeaturedCarouselItems(
            private val items: List<Any>,
            private val itemSpacing: Dp,
            private val scrollFraction: State<Int>,
            private val selectedIndex: MutableIntState,
            private val expandedState: MutableState<Boolean>,
            private val scaleState: MutableFloatState,
            private val offsetState: MutableFloatState,
            private val itemContent: @Composable (Any) -> Unit,
            private val density: Density
    ) : Function1<LazyListScope, Unit> {
        /**
         * Both lambdas are rebuilt on each call from the constructor values, and every entry
         * receives the same state holder objects, so all items share one selected index, expanded
         * flag, scale and offset.
         */
        override fun invoke(scope: LazyListScope) {
            val count = items.size
            val contentType = ItemsIndexedKeyLambda(items)
            val content =
                    ItemsIndexedItemLambda(
                        items,
                        itemSpacing,
                        scrollFraction,
                        selectedIndex,
                        expandedState,
                        scaleState,
                        offsetState,
                        itemContent,
                        density
                    )
            // A null key makes the lazy list key entries by position, and the item block passes
            // its LazyItemScope receiver and the index on to content.
            scope.items(count, null, contentType) { index -> content(this, index) }
        }
    }
