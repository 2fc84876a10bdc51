/*
 * Renders the dashboard's winning-numbers card: a loading skeleton, a pill-shaped logo button for
 * a draw game, the card itself, and a horizontal row of game selectors. WinningNumbersCard creates
 * one PagerState, sized from the items list and opened at selectedIndex. It shares that state with
 * both the header content and the body, and reports page changes through onEvent.
 * DrawGameSelectorRow keeps its own mutable copy of the selected index, re-synced whenever the
 * parameter changes. It scrolls its LazyRow to that index using values from a state map that it
 * hands to the row content.
 */
package com.va.lottery.feature.dashboard.composables.winning_numbers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dashboard.card.DashboardCard
import app.dashboard.card.DashboardCardHeaderContent
import app.dashboard.card.DashboardCardListItemSkeleton
import com.va.lottery.R
import com.va.lottery.coil.rememberValImageLoader
import app.composables.DashboardWinningNumbersUiModel
import app.composables.DrawGameLogoButtonContent
import app.composables.DrawGameSelectorRowContent
import app.composables.WinningNumbersCardContent
import shimmer.Shimmer
import app.theme.AppTypography

/**
 * Selection only changes the container: a selected button fills with selectedColor and an
 * unselected one stays transparent. In the disabled state the selected fill and the text drop to
 * 60% alpha. Logo loading and the text fallback are delegated to DrawGameLogoButtonContent, which
 * receives the error flag as mutable state.
 */
@Composable
@JvmName("DrawGameLogoButton")
fun DrawGameLogoButton(
    modifier: Modifier,
    imageUrl: String?,
    fallbackText: String,
    selectedColor: Color = Color.White,
    textColor: Color = Color.Black,
    selected: Boolean,
    onClick: () -> Unit
) {

    val imageLoader = rememberValImageLoader()

    // remember has no key, so the flag is seeded once from the first imageUrl: true when it is
    // null or empty. Later changes to imageUrl do not reset it.
    val imageError = remember {
        mutableStateOf(imageUrl.isNullOrEmpty())
    }

    val cornerSize = 24.dp

    val shape = RoundedCornerShape(cornerSize)

    val buttonColor = if (selected) selectedColor else Color.Transparent

    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonColors(
            containerColor = buttonColor,
            contentColor = textColor,
            disabledContainerColor = if (selected) selectedColor.copy(alpha = 0.6f) else Color.Transparent,
            disabledContentColor = textColor.copy(alpha = 0.6f)
        ),
        shape = shape,
        contentPadding = PaddingValues(
            horizontal = 8.dp,
            vertical = 0.dp
        ),
        content = {
            DrawGameLogoButtonContent(
                imageUrl = imageUrl,
                textColor = textColor,
                label = fallbackText,
                imageLoader = imageLoader,
                imageFailed = imageError
            )
        }
    )
}

/**
 * Loading placeholder shaped like the real card: one list-item skeleton, a 16dp gap, then a
 * left-aligned row of shimmering circles.
 */
@Composable
fun WinningNumbersCardSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        DashboardCardListItemSkeleton()

        Spacer(
            modifier = Modifier
                .height(16.dp)
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Each pass adds a 48dp circle plus an 8dp spacer, including after the last one. Five
            // passes take 5 × (48 + 8) = 280dp of width.
            repeat(5) {

                // The clip is applied before the shimmer fills the box, so the shimmer is drawn as
                // a circle rather than a square.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape),
                    contentAlignment = Alignment.TopStart
                ) {
                    Shimmer(Modifier.fillMaxSize())
                }

                Spacer(
                    modifier = Modifier
                        .width(8.dp)
                )
            }
        }
    }
}

/**
 * Card whose header and body are driven by the same pager, so the page shown in the header matches
 * the body. Selection changes are reported through onEvent.
 */
@Composable
fun WinningNumbersCard(
    modifier: Modifier = Modifier,
    items: List<DashboardWinningNumbersUiModel>,
    isLoading: Boolean,
    message: String?,
    selectedIndex: Int,
    onEvent: (WinningNumbersEvent) -> Unit
) {

    // initialPage is read only when the state is first created, so a later selectedIndex does not
    // move the pager here. The page count lambda reads items.size, so the count follows the list.
    // For example, three items with selectedIndex 1 open on the second of three pages.
    val pagerState = rememberPagerState(initialPage = selectedIndex) { items.size }

    // Also fires once on entry with the initial page, so the selection is reported at least once.
    LaunchedEffect(pagerState.currentPage) {
        // Builds the effect body for the current page and runs it with this effect's
        // CoroutineScope. A new currentPage cancels the previous run before starting the next.
        WinningNumbersCardSelectionEffect(items, pagerState, onEvent)(this)
    }

    // Width is capped at 550dp on wide screens. The body calls the WinningNumbersCard overload
    // that takes the shared pagerState, so the loading state, message and items are rendered
    // against the same page as the header.
    DashboardCard(
        modifier = modifier
            .widthIn(max = 550.dp),
        padding = PaddingValues(vertical = 8.dp),
        header = DashboardCardHeaderContent(
            text = stringResource(R.string.winning_numbers_card_title),
            backgroundColor = Brush.linearGradient(
                colors = listOf(
                    Color(0xFFD33B1C), Color(0xFFFFC31C)
                )
            ),
            additionalContent = {
                WinningNumbersCardContent(
                    pagerState = pagerState,
                    subtitle = message,
                    numbers = items
                )()
            }
        ),
        content = {
            WinningNumbersCard(
                isLoading = isLoading,
                message = message,
                items = items,
                pagerState = pagerState,
                onEvent = onEvent
            )
        }
    )

}

@Composable
fun DrawGameSelectorRow(
    modifier: Modifier,
    draws: List<DashboardWinningNumbersUiModel>,
    contentPadding: PaddingValues,
    selectedIndex: Int,
    pagerState: PagerState
) {

    // Local copy of the selection handed to the row content as state. Row-level code can therefore
    // change it without waiting for the parent to pass a new selectedIndex.
    val selectedIndexState = remember {
        mutableIntStateOf(selectedIndex)
    }

    val coroutineScope = rememberCoroutineScope()

    // Keyed on the parameter, so a new selectedIndex from the parent overwrites any local change.
    // Equal values do not rerun it.
    LaunchedEffect(key1 = selectedIndex) {
        selectedIndexState.intValue = selectedIndex
    }

    val listState = rememberLazyListState()

    val density = LocalDensity.current

    // Map from item index to an int, passed to the row content as itemWidths. It is the only
    // source of the scroll offset computed below.
    val itemOffsets = remember { mutableStateMapOf<Int, Int>() }

    // Scroll the row so that the selected item comes into view
    LaunchedEffect(selectedIndexState.intValue) {

        // An index with no entry yet falls back to 0. For example, a stored 120 gives a
        // scrollOffset of 60, while a missing entry gives 0.
        val selectedItemOffset = itemOffsets[selectedIndexState.intValue]?.toFloat() ?: 0f
        val centerOffset = selectedItemOffset / 2

        // Reruns whenever the local selection changes. A newer selection cancels an animation
        // still in progress.
        listState.animateScrollToItem(index = selectedIndexState.intValue, scrollOffset = centerOffset.toInt())
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stringResource(R.string.tap_any_icon_to_see_the_results_for_that_date_across_all_games),
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth(),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = AppTypography.typography.bodyMedium
        )

        // The item content comes from DrawGameSelectorRowContent, which gets the same
        // contentPadding, pagerState, coroutine scope, selection state and map as this row.
        LazyRow(
            state = listState,
            contentPadding = contentPadding,
            content = DrawGameSelectorRowContent(
                draws = draws,
                density = density,
                contentPadding = contentPadding,
                pagerState = pagerState,
                coroutineScope = coroutineScope,
                selectedIndex = selectedIndexState,
                itemWidths = itemOffsets,
            )
        )
    }

}
