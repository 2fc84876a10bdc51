/*
 * Draws a square featured-game card for the dashboard and a shimmering placeholder with the same
 * footprint. Both use one sizing chain, so swapping one for the other leaves the layout unchanged.
 * The card routes clicks through a single debounced callback and hands its content a remembered
 * image-error flag.
 */
package app.dashboard.card

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.debounce.rememberDebouncedOnClick
import com.va.lottery.feature.composables.carousel.cardSpacing
import shimmer.Shimmer

@Composable
fun DashboardFeaturedCardSkeleton(modifier: Modifier = Modifier) {
    Box(
        modifier =
            modifier
                .widthIn(max = 350.dp)
                .fillMaxWidth(0.8f)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(cardSpacing)),
        contentAlignment = Alignment.TopStart,
    ) {
        Shimmer(
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Composable
fun DashboardFeaturedGameCard(
    modifier: Modifier = Modifier,
    name: String,
    imageUrl: String?,
    label: String?,
    prize: String,
    textColor: Int,
    overlayColor: Int,
    onClick: () -> Unit,
) {
    val imageError = remember { mutableStateOf(false) }
    // The Card and its content get the same debounced callback, so taps on either share one
    // debounce.
    val onDebounceCallback = rememberDebouncedOnClick(onClick)

    val cardModifier =
        modifier
            .widthIn(max = 350.dp)
            .fillMaxWidth(0.8f)
            .aspectRatio(1f)
            .clip(RoundedCornerShape(cardSpacing))

    val cardElevation =
        CardDefaults.cardElevation(
            defaultElevation = 4.dp,
        )
    androidx.compose.material3.Card(
        modifier = cardModifier,
        onClick = onDebounceCallback,
        elevation = cardElevation,
    ) {
        FeaturedGameCardContent(
            title = prize,
            imageUrl = imageUrl,
            imageError = imageError,
            overlayColor = overlayColor,
            textColor = textColor,
            label = label,
            name = name,
            onClick = onDebounceCallback,
        ).invoke(this, currentComposer, 0)
    }
}
