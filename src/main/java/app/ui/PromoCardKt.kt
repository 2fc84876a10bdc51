/*
 * Draws a clickable, round-cornered promo card that loads its image from a URL, plus a shimmer
 * block with the same shape. Both choose the aspect ratio from enabled and clip to 16dp corners,
 * so one can stand in for the other at the same size. In the card, the image loader's success and
 * error callbacks set a remembered flag. That flag decides whether the promo's fallback text is
 * drawn over the fallback-coloured background.
 */
@file:JvmName("PromoCardKt")

package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import shimmer.Shimmer

@Composable
fun PromoCard(
    modifier: Modifier = Modifier,
    promo: PromosListElementUIModel,
    onClick: (PromosListElementUIModel) -> Unit,
    enabled: Boolean,
) {
    val context = LocalContext.current
    // The card fills the width, so its height is width divided by ratio: at 328dp wide that gives
    // 100dp when enabled and 200dp when not.
    val ratio = remember { if (enabled) 3.28f else 1.64f }
    // Starts false, so no overlay shows while the image is pending. Each later success or error
    // callback sets it, and the change triggers recomposition.
    var showFallbackText by remember { mutableStateOf(false) }

    // When fallbackText is present it becomes the whole card's content description, even if the
    // image loads. A tap anywhere on the card passes this same promo to onClick.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(ratio)
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick(promo) }
            .semantics { promo.fallbackText?.let { contentDescription = it } },
        contentAlignment = Alignment.TopStart
    ) {
        // The promo image, with a text overlay if the image fails
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Placeholder and error both paint the plain fallback colour, so a failed load leaves
            // a solid block under the overlay. Crop fills the box and trims any image edges that
            // don't fit the ratio.
            AsyncImage(
                model =
                    ImageRequest
                        .Builder(context)
                        .data(promo.imageUrl)
                        .crossfade(true)
                        .build(),
                contentDescription = promo.fallbackText,
                modifier = Modifier.fillMaxSize(),
                placeholder = ColorPainter(Color(promo.fallbackColor)),
                error = ColorPainter(Color(promo.fallbackColor)),
                onSuccess = { showFallbackText = false },
                onError = { showFallbackText = true },
                contentScale = ContentScale.Crop,
            )

            // The text overlay, only shown if the image failed to load
            if (showFallbackText && promo.fallbackText != null) {
                // It comes after the image in the centred Box, so it is drawn on top, centred,
                // with 20dp of padding on each side.
                Text(
                    text = promo.fallbackText,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    color = Color.White,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.01.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 30.sp,
                )
            }
        }
    }
}

/**
 * Uses the same ratio rule and 16dp clip as PromoCard, so the shimmer takes exactly the card's
 * footprint.
 */
@Composable
fun PromoCardShimmer(modifier: Modifier = Modifier, enabled: Boolean) {
    val ratio = remember { if (enabled) 3.28f else 1.64f }

    Shimmer(
        modifier =
            modifier
                .fillMaxWidth()
                .aspectRatio(ratio)
                .clip(RoundedCornerShape(16.dp)),
    )
}
