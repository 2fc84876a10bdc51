package com.va.lottery.feature.composables.carousel

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import app.lottery.carousel.FeaturedCarouselItems

/** Gap between the featured cards, and their corner radius. */
val cardSpacing: Dp = 16.dp

/**
 * A row of cards, one per item, that pages on its own every [autoScrollIntervalMs] while the
 * screen is resumed and the user is not scrolling; the card in front is full size, the others
 * smaller and dimmed.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T : Any> FeaturedCarousel(
    modifier: Modifier = Modifier,
    items: List<T>,
    autoScrollIntervalMs: Long = 5000L,
    content: @Composable (T) -> Unit,
) {
    val listState = rememberLazyListState()
    val density = LocalDensity.current
    val contentWidth = remember { mutableFloatStateOf(0f) }
    val cardHeightPx = remember { mutableFloatStateOf(0f) }
    val pageStepPx = remember { mutableFloatStateOf(0f) }
    val isUserScrolling = remember { mutableStateOf(false) }
    val pagerPage = remember { mutableIntStateOf(0) }
    val lastScrollTime = remember { mutableLongStateOf(0L) }
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateAsState()
    pageStepPx.floatValue = contentWidth.floatValue + with(density) { cardSpacing.toPx() }
    // The page under the scroll: the first visible card, or the next one once it is more than
    // half way in.
    val derivedCurrentPage = remember(items) {
        derivedStateOf {
            val step = pageStepPx.floatValue
            val index = listState.firstVisibleItemIndex +
                if (step > 0f && listState.firstVisibleItemScrollOffset > step / 2) 1 else 0
            index.coerceAtMost((items.size - 1).coerceAtLeast(0))
        }
    }

    LaunchedEffect(items) { InitialScrollToStart(items, listState)() }
    LaunchedEffect(items, contentWidth.floatValue) {
        AutoScrollLoop(items, autoScrollIntervalMs, listState, contentWidth, pageStepPx, isUserScrolling,
            lifecycleState, pagerPage, lastScrollTime)()
    }
    LaunchedEffect(listState.isScrollInProgress) {
        UserScrollTracker(listState, lastScrollTime, isUserScrolling, derivedCurrentPage, pagerPage)()
    }
    LaunchedEffect(lifecycleState.value) {
        LifecycleSettledPageSync(lifecycleState, derivedCurrentPage, pagerPage)()
    }

    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = cardSpacing),
        horizontalArrangement = Arrangement.spacedBy(cardSpacing),
        flingBehavior = rememberSnapFlingBehavior(listState),
        content = FeaturedCarouselItems(items, cardSpacing, derivedCurrentPage, pagerPage, isUserScrolling,
            contentWidth, cardHeightPx, { item -> content(item as T) }, density),
    )
}

/** Stands in for [FeaturedCarousel] while its items load: [content] is a card's skeleton, centred. */
@Composable
fun FeaturedCarouselSkeleton(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        content()
    }
}
