/*
 * Draws a loyalty card with a row of tier tabs above a horizontal pager that holds one page per
 * tier. LoyaltyTiersCard keeps a current page index shared by the tabs and the pager. A tab tap
 * writes the index, and an effect scrolls the pager to it. A swipe moves the pager, and a flow
 * writes the new page back so the highlighted tab follows. TierPage shows a tagline, an optional
 * progress bar and a benefit list. TierTab animates its badge, label and indicator when its
 * selection changes, and resolve turns string templates into text.
 */
package com.va.lottery.feature.loyalty.tiers

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.va.lottery.R
import java.util.Locale
import app.dashboard.card.DashboardCard
import app.dashboard.card.DashboardCardHeaderContent
import app.theme.AppTypography
import app.theme.ColorPalette
import loyalty.ui.LoyaltyProgressIndicator
import rewards.ElbeTra
import rewards.RewardsStringTemplate
import rewards.RewardsTier
import rewards.RewardsUserInfo
import shimmer.Shimmer

/**
 * Single owner of the selected page. The tab row and the pager both read and write currentPage, so
 * neither needs the caller to pass the selection back in.
 */
@Composable
fun LoyaltyTiersCard(
    modifier: Modifier = Modifier,
    tiers: List<RewardsTier>,
    onTierSelected: (Int) -> Unit = { _ -> },
    pageContent: @Composable (Int) -> Unit
) {
    // Keep local state for instant UI binding
    val currentPage = remember { mutableIntStateOf(0) }
    // The count is remembered as a lambda keyed on tiers, so the pager reads the current size.
    // Coercion keeps at least one page, so with an empty list the pager still calls pageContent(0)
    // once.
    val pageCount = remember(tiers) { { tiers.size.coerceAtLeast(1) } }
    // The pager starts at currentPage, and a tab tap changes currentPage, which the effect below
    // uses to scroll the pager.
    val pagerState = rememberPagerState(initialPage = currentPage.intValue, pageCount = pageCount)

    // Runs again each time the index changes. The guard skips the scroll when the change came from
    // a swipe, because the collector below has already set the index to the pager's own page.
    // scrollToPage jumps without animation.
    LaunchedEffect(currentPage.intValue) {
        if (pagerState.currentPage != currentPage.intValue) {
            pagerState.scrollToPage(currentPage.intValue)
        }
    }

    // Listen to page changes to update local UI immediately
    LaunchedEffect(pagerState) {
        // snapshotFlow emits each time the pager's currentPage changes, which keeps the selected
        // tab in step with swipes.
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                currentPage.intValue = page
            }
    }

    DashboardCard(
        modifier = modifier,
        padding = PaddingValues(vertical = 8.dp),
        header = DashboardCardHeaderContent(
            text = stringResource(R.string.rewards_loyalty_title),
            backgroundColor = Brush.linearGradient(
                listOf(Color(0xFF12824A), Color(0xFF2CB34A))
            ),
        ),
        content = {
            // Wrap tabs and pager in a vertical column
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The tap writes the index before the callback runs. Writing the index restarts
                // the keyed effect above, which then scrolls the pager to the tapped tier.
                TierTabsSelector(
                    tiers = tiers,
                    selectedIndex = currentPage.intValue,
                    onTierSelected = { index ->
                        // update local state immediately, then notify the caller
                        currentPage.intValue = index
                        onTierSelected(index)
                    }
                )

                // beyondViewportPageCount = 0 composes no extra pages off screen, so pageContent
                // runs only for pages that are at least partly visible.
                HorizontalPager(
                    modifier = Modifier.padding(top = 19.dp, bottom = 17.dp),
                    state = pagerState,
                    verticalAlignment = Alignment.Top,
                    beyondViewportPageCount = 0,
                ) {
                    // The pager index follows the order of the tiers list, the same order
                    // TierTabsSelector uses for tab indices, so the caller can look up tiers[it].
                    pageContent(it)
                }
            }
        },
    )
}

/**
 * Renders one tier: a centred tagline built from the tier label, a progress block only when
 * userInfo is given, and then one row for each benefit.
 */
@Composable
fun TierPage(
    modifier: Modifier = Modifier,
    tierToDisplay: RewardsTier,
    userInfo: RewardsUserInfo? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stringResource(R.string.rewards_loyalty_tagline, tierToDisplay.label),
            modifier = Modifier.fillMaxWidth(),
            color = ColorPalette.paletteColor02,
            textAlign = TextAlign.Center,
            style = AppTypography.typography.labelMedium,
        )

        // With null userInfo the progress block and its spacer are left out entirely, and the page
        // goes from the tagline straight to the benefits.
        userInfo?.let {

            Spacer(modifier = Modifier.height(16.dp))

            val messageResult = it.nextTierMessage

            // Stays null when there is no next-tier message, so the progress indicator receives a
            // null label.
            val messageString = messageResult?.resolve()

            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                LoyaltyProgressIndicator(
                    modifier = Modifier.width(215.dp),
                    progress = userInfo.progressFraction(),
                    label = messageString,
                    textAlign = TextAlign.Center
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Keyed on tierToDisplay, so the fallback lookup runs again only when a different tier is
        // passed. The name match ignores case, so "gold" matches "Gold". If nothing matches, the
        // list is empty and no benefit rows are drawn.
        val benefitEntries = remember(tierToDisplay) {
            // Use the tier's own benefits if present, otherwise fall back to the matching predefined tier
            tierToDisplay.benefits.ifEmpty {
                ElbeTra.tiers.firstOrNull {
                    it.name.equals(tierToDisplay.name, ignoreCase = true)
                }?.benefits.orEmpty()
            }
        }

        // A plain column: the page sits in the screens' scrolling lists, where a lazy list gets no
        // height bound and fails to measure.
        Column {
            // Each template is resolved into a string during composition, in list order.
            benefitEntries.forEach { content ->
                TierRewardItem(
                    text = content.resolve(),
                    backgroundColor = ColorPalette.paletteColor09
                )
            }
        }

    }
}

/**
 * One benefit row: a fixed checkmark icon followed by text parsed as HTML, on the given background
 * colour.
 */
@Composable
fun TierRewardItem(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color
) {

    // The HTML is parsed again on every recomposition, because the result is not remembered.
    val parsedText = AnnotatedString.fromHtml(text)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(
                horizontal = 24.dp,
                vertical = 14.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.group_859),
            contentDescription = "Checkmark",
            modifier = Modifier.size(30.dp)
        )

        Spacer(
            modifier = Modifier.width(12.dp)
        )

        // The weight gives the text all width left after the 30dp icon, the 12dp spacer and the
        // 24dp padding on each side, so long benefits wrap instead of pushing the icon.
        Text(
            text = parsedText,
            modifier = Modifier.weight(1f),
            color = ColorPalette.paletteColor02,
            textAlign = TextAlign.Start,
            style = AppTypography.typography.bodySmall,
        )

    }

}

// ----------------- Top Tabs Selector -----------------
@Composable
fun TierTabsSelector(
    modifier: Modifier = Modifier,
    tiers: List<RewardsTier>,
    selectedIndex: Int,
    onTierSelected: (Int) -> Unit
) {
    // The row is at most 300dp wide. IntrinsicSize.Max height makes it as tall as its tallest tab,
    // so the fillMaxHeight on each tab lines every tab up to that height.
    Row(
        modifier = modifier
            .widthIn(max = 300.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .width(IntrinsicSize.Max)
            .padding(top = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every tab gets an equal weight. With three tiers in a 300dp row, each tab gets 100dp.
        // The index passed to the callback is the list position, which is also the pager page.
        tiers.forEachIndexed { index, tier ->
            val tileModifier = Modifier
                .weight(1f)
                .fillMaxHeight()
            TierTab(
                modifier = tileModifier,
                tier = tier,
                selected = index == selectedIndex,
                onClick = { onTierSelected(index) }
            )
        }
    }
}

// ----------------- Single Tab -----------------
@Composable
fun TierTab(
    modifier: Modifier,
    tier: RewardsTier,
    selected: Boolean,
    onClick: () -> Unit
) {

    // Track loading state for this specific image
    val imageLoading = remember { mutableStateOf(false) }

    // All three animations use a 300ms tween, so size, label shift and indicator width move
    // together on selection.
    val imageSize by animateDpAsState(
        targetValue = if (selected) 65.dp else 50.dp,
        animationSpec = tween(durationMillis = 300)
    )

    // Unselected labels are drawn 6dp higher, closing part of the gap left by the smaller 50dp
    // badge.
    val labelOffsetY by animateDpAsState(
        targetValue = if (selected) 0.dp else (-6).dp,
        animationSpec = tween(durationMillis = 300)
    )

    val topIndicatorWidth by animateDpAsState(
        targetValue = if (selected) 65.dp else 0.dp,
        animationSpec = tween(durationMillis = 300)
    )

    Column(
        modifier = modifier
            .clickable { onClick() }
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Together with the weighted spacer under the label, this splits leftover height
            // evenly above and below the badge and label, centring them among tabs of unequal
            // content.
            Spacer(modifier = Modifier.weight(1F))

            // Tier image with shimmer overlay during loading
            val badge = tier.badgeUrl ?: ElbeTra.tiers.firstOrNull {
                it.name.equals(tier.name, ignoreCase = true)
            }?.badgeUrl

            // The badge URL comes from the tier, or else from the predefined tier whose name
            // matches ignoring case. The box is fixed at 65dp, the selected size, so a badge
            // shrinking to 50dp does not shift the label or the neighbouring tabs.
            Box(
                modifier = Modifier.size(65.dp),
                contentAlignment = Alignment.Center
            ) {
                // The loading flag is raised on load start and cleared on both success and error,
                // so the shimmer never stays after a failed load. A failed or absent image shows a
                // light grey circle.
                AsyncImage(
                    model = badge,
                    contentDescription = tier.name,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(imageSize),
                    error = ColorPainter(Color.LightGray),
                    fallback = ColorPainter(Color.LightGray),
                    onLoading = { imageLoading.value = true },
                    onSuccess = { imageLoading.value = false },
                    onError = { imageLoading.value = false }
                )

                // Shimmer overlay while image is loading
                if (imageLoading.value) {
                    // Uses the same clip and animated size as the image, so the shimmer covers the
                    // badge exactly while it grows or shrinks.
                    Shimmer(
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(imageSize)
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Tier label centered below
            Text(
                text = tier.name.uppercase(Locale.ROOT),
                modifier = Modifier.offset(y = labelOffsetY),
                color = Color.Black,
                style = if (selected) AppTypography.typography.titleSmall else AppTypography.typography.bodySmall
            )

            Spacer(modifier = Modifier.height(6.dp))
            Spacer(modifier = Modifier.weight(1F))

            // Bottom container reserved for indicator space (keeps label positions stable)
            if (selected) {
                // Only the selected tab composes the indicator, and its width animates from 0 to
                // 65dp. A deselected tab drops it at once for an equal 6dp spacer, so the label
                // height stays the same.
                Box(
                    modifier = Modifier
                        .height(6.dp)
                        .width(topIndicatorWidth)
                        .background(
                            ColorPalette.paletteColor19,
                            RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                        )
                )
            } else {
                Spacer(modifier = Modifier.height(6.dp))
            }
        }
    }
}

/**
 * Needs a composable context because it calls stringResource. Templates with no format arguments
 * use the plain overload. Otherwise the arguments are spread as varargs in list order into the
 * format string.
 */
@Composable
internal fun RewardsStringTemplate.resolve(): String {
    return if (formatArgs.isEmpty()) {
        stringResource(stringResId)
    } else {
        stringResource(stringResId, *formatArgs.toTypedArray())
    }
}
