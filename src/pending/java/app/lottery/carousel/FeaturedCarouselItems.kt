package app.lottery.carousel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.va.lottery.feature.composables.carousel.ItemsIndexedDefault2
import com.va.lottery.feature.composables.carousel.ItemsIndexedDefault3

/**
 * Builds the carousel's lazy list items: one item per element of items, each rendered with the
 * shared scroll, selection, expansion, scale and offset states.
 */
internal class FeaturedCarouselItems(
            private val items: List<*>,
            private val itemSpacing: Dp,
            private val scrollFraction: State<Float>,
            private val selectedIndex: MutableIntState,
            private val expandedState: MutableState<Boolean>,
            private val scaleState: MutableFloatState,
            private val offsetState: MutableFloatState,
            private val itemContent: ComposableLambda,
            private val density: Density
    ) : Function1<LazyListScope, Unit> {
        /**
         * Needed for the cast of the composable lambda instance to the item content type passed to
         * scope.items.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(scope: LazyListScope) {
            // The item count is read once per builder call, so a changed list only shows up after
            // the list content is rebuilt.
            val count = items.size
            val contentType = ItemsIndexedDefault2(items)
            // Wraps the per-item content in a tracked composable lambda
            val content =
                composableLambdaInstance(
                    -1091073711,
                    true,
                    ItemsIndexedDefault3(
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
                )
            // A null key makes items keyed by position, so reordering items moves item state to
            // whichever element lands at that index.
            scope.items(count, null, contentType, content as @Composable LazyItemScope.(Int) -> Unit)
        }
    }
