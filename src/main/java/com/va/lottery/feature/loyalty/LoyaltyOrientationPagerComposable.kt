/*
 * Builds a swipeable loyalty orientation screen: a Scaffold with a close-button top bar holds a
 * HorizontalPager whose pages come from LoyaltyOrientationPageContent.pages, a dot indicator and
 * two navigation buttons. The pager state is the single source of the current page, and the
 * indicator, button labels and button actions all read pagerState.currentPage. The buttons don't
 * scroll the pager themselves: they write a PageChange value, and a LaunchedEffect keyed on that
 * value scrolls and then resets it to NONE. The caller learns the outcome through
 * dismissOrientation, which gets whether the last page was finished, and through the register
 * callback, which is called while the SCAN page is current.
 */
package com.va.lottery.feature.loyalty

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.ColorPalette
import com.va.lottery.R

/**
 * Draws one dot per pager page and fills only the dot of the current page. Because it reads
 * pagerState.currentPage during composition, the dots redraw as soon as the pager settles on a new
 * page.
 */
@Composable
fun DisplayOrientationPageIndicator(
    pagerState: PagerState
) {
    Row (
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Loops over pageCount, which is pages.size from the pager's pageCount lambda. For
        // example, with three pages and currentPage 1, the dots come out as empty, filled, empty.
        for (index in 0 until pagerState.pageCount) {
            val color = if (pagerState.currentPage == index) {
                // active page color
                Color.DarkGray
            } else {
                // inactive page color
                Color.Transparent
            }
            // Each dot is 16dp plus 2dp of padding on each side, which puts 20dp between dot
            // centres. Padding comes before clip, so the gap stays outside the circle.
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .clip(CircleShape)
                    .border(2.dp, Color.LightGray, CircleShape)
                    .background(color)
                    .size(16.dp)
            )

        }
    }
}

/**
 * Indexes pages directly, so index must be in 0 until pages.size. The pager only passes indices in
 * that range.
 */
@Composable
fun LoyaltyOrientationPage(index: Int) {

    // Get page content from content object
    val pageContent = LoyaltyOrientationPageContent.pages[index]

    // The image's weight(1f) takes whatever height the spacer and text column leave. As a result,
    // text height changes would resize the image rather than move the buttons.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Intentionally use weight on image to get accurate and proportional placement on the screen
        Image(
            painter = painterResource(pageContent.imageRes),
            contentDescription = null,
            modifier = Modifier.weight(1f).size(pageContent.imageSize)
        )

        // Fixed gap between the weighted image and the text block.
        Spacer(modifier = Modifier.height(12.dp))
        Column (
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = stringResource(pageContent.titleRes),
                textAlign = TextAlign.Center,
                style = AppTypography.displaySmall.headlineLarge
            )

            Spacer(modifier = Modifier.height(12.dp))

            // minLines = 4 gives bodies of up to four lines the same height on every page. This
            // keeps the weighted image the same size while paging.
            Text(
                text = stringResource(pageContent.bodyRes),
                textAlign = TextAlign.Center,
                minLines = 4,
                style = AppTypography.displaySmall.bodyMedium
            )

        }
    }
}

/**
 * Screen entry point. It forwards the two orientation callbacks to the content and sends the close
 * action from the top bar to onBackClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoyaltyOrientationPagerComposable(
    dismissOrientation: (Boolean) -> Unit,
    registerOrientationAsDisplayed: (Boolean) -> Unit,
    onBackClick: () -> Unit
){

    val scrollState = rememberScrollState()
    // With the pinned behavior the top bar never scrolls away. Attaching its
    // nestedScrollConnection to the Scaffold lets the bar observe scrolls of the content inside
    // it.
    val topAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    Scaffold(
        modifier = Modifier.nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        topBar = {
            LoyaltyCloseButtonTopAppBar(
                scrollBehavior = topAppBarScrollBehavior,
                onBackClick = { onBackClick() },
                canScroll = scrollState.canScrollBackward
            )
        },
        content = { innerPadding ->
            LoyaltyOrientationPagerComposableContent(
                innerPadding = innerPadding,
                dismissOrientation = dismissOrientation,
                registerAsDisplayed = registerOrientationAsDisplayed
            )
        },

    )
}

/**
 * Holds all pager, button and page-change state for the orientation. This state is remembered
 * here, so it resets when this composable leaves composition.
 */
@Composable
fun LoyaltyOrientationPagerComposableContent(
    innerPadding: PaddingValues,
    dismissOrientation: (Boolean) -> Unit,
    registerAsDisplayed: (Boolean) -> Unit
) {

    // Pager state that handles swipes
    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f,
        pageCount = {
            LoyaltyOrientationPageContent.pages.size
        }
    )

    // Get realtime pager value - used to make decision on view
    val currentPage = LoyaltyOrientationPageContent.pages[pagerState.currentPage]

    // Used to navigate to the correct page on buttons click
    val pageChange = remember { mutableStateOf(PageChange.NONE)}

    // Tracks whether the orientation has been displayed
    val isOrientationDisplayed = remember { mutableStateOf(false) }

    // Masters board view with decorative background
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {

        // Box draws its children in order, so this background sits beneath the Column that
        // follows.
        LoyaltyBackgroundImage(
            imageOffset = 1560.dp,
            decorativeImageDrawable = R.drawable.loyalty_scan_foreground_image
        )

        // Main board view where content is mastered
        Column(
            modifier = Modifier.padding(
                start = 24.dp,
                top = innerPadding.calculateTopPadding(),
                end = 24.dp,
                bottom = 12.dp
            ),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Loyalty orientation page display
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f)
            ) { index ->

                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    // The pager composes neighbouring pages as well as the visible one. Each of
                    // them renders here with its own index.
                    LoyaltyOrientationPage(index)
                }
                // Orientation is now displayed to the user
                if (currentPage == LoyaltyOrientationPageContent.SCAN) {
                    // This runs inside the page lambda, not in an effect. It therefore fires on
                    // every composition of any page while the current page is SCAN, which can be
                    // more than once.
                    registerAsDisplayed(true)
                }
            }

            // Display buttons
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Bottom
            ) {

                // Set distance from buttons
                Spacer(modifier = Modifier.height(12.dp))

                // Orientation page indicator
                DisplayOrientationPageIndicator(pagerState)

                // Text-only navigation button
                LoyaltyNoOutlineTextButton(
                    modifier = null,
                    enabled = false,
                    contentPadding = null,
                    onClick = {
                        // The first page leaves the orientation; the others go back a page.
                        if (currentPage == LoyaltyOrientationPageContent.WELCOME) {
                            // Here isOrientationDisplayed is still false unless the last page's
                            // filled button set it true. Every forward press from an earlier page
                            // resets it to false.
                            dismissOrientation(isOrientationDisplayed.value)
                        } else {
                            // Only requests the move; the LaunchedEffect below performs it.
                            pageChange.value = PageChange.PREVIOUS
                        }
                    },
                    content = {
                        Text(
                            text = stringResource(
                                id = LoyaltyOrientationPageContent.pages[pagerState.currentPage].outlineButtonRes),
                            style = AppTypography.displayMedium.labelMedium.copy(
                                color = ColorPalette.paletteColor19
                            )
                        )
                    }
                )

                // Filled navigation button
                LoyaltyFilledTextButton(
                    onClick = {
                        // The last page finishes the orientation; the others go forward a page.
                        if (currentPage == LoyaltyOrientationPageContent.REDEEM_POINTS) {
                            // The flag is set before the callback, so dismissOrientation receives
                            // true only when the user finishes from the last page.
                            isOrientationDisplayed.value = true
                            dismissOrientation(isOrientationDisplayed.value)
                        } else {
                            // Moving forward from any earlier page clears the flag, so a later
                            // dismissal from WELCOME reports false.
                            isOrientationDisplayed.value = false
                            pageChange.value = PageChange.NEXT
                        }
                    },
                    content = {
                        Text(
                            text = stringResource(
                                id = LoyaltyOrientationPageContent.pages[pagerState.currentPage].filledButtonRes
                            )
                        )
                    }
                )

                // Set button position distance
                Spacer(modifier = Modifier.height(50.dp))
            }

            // Swipe and Page change logic - used by the buttons
            LaunchedEffect(pageChange.value) {

                // The effect restarts whenever pageChange.value changes. For example, a NEXT press
                // on page 0 scrolls to page 1, and a PREVIOUS press on page 2 scrolls to page 1.
                // scrollToPage jumps without animation.
                when (pageChange.value) {
                    PageChange.NEXT -> { pagerState.scrollToPage(pagerState.currentPage + 1) }
                    PageChange.PREVIOUS -> { pagerState.scrollToPage(pagerState.currentPage - 1) }
                    else -> Unit
                }

                // Resetting to NONE is needed so that the next press of the same button changes
                // the key again and restarts the effect. Without it, a second NEXT would leave the
                // key unchanged and do nothing. The restart with NONE falls through to Unit.
                pageChange.value = PageChange.NONE
            }
        }
    }

}
