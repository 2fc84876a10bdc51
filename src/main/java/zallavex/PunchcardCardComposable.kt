/*
 * Draws a tappable loyalty card with a large title and, when asked, a cropped image loaded from a
 * URL beneath it. The same showImage flag does two jobs: relativeHeight uses it to choose the card
 * height, and the card body uses it to decide whether to draw the image. Both must read the same
 * value, or the card ends up with empty space or a squeezed image.
 */
package zallavex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.theme.AppTypography
import coil.compose.AsyncImage
import com.va.lottery.R
import com.va.lottery.feature.loyalty.LoyaltyCardComposable

/**
 * When width is null the card stretches to fill the available width. A value such as 160.dp gives
 * the card exactly that width. The caller's modifier comes first in the chain, followed by click
 * handling, height and width.
 */
@Composable
fun PunchcardCardComposable(
    modifier: Modifier = Modifier,
    title: String,
    imageUrl: String?,
    showImage: Boolean,
    onClick: () -> Unit,
    width: Dp?,
) {
    // The modifier order here is click, then height, then width, so the click covers the whole
    // card. The corner radius comes from a dimension resource and is not hard-coded.
    LoyaltyCardComposable(
        modifier = modifier
            .clickable { onClick() }
            .relativeHeight(showImage)
            .then(width?.let { Modifier.width(it) } ?: Modifier.fillMaxWidth()),
        cornerRadius = dimensionResource(R.dimen.cardCornerRadius),
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.cardPadding)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = AppTypography.typography.titleLarge,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // With showImage false the card wraps to the title's height, so no empty preview area is
        // left.
        if (showImage) {
            // fillMaxHeight takes whatever height is left under the title inside the fixed-height
            // card. Crop scales the image to cover that area and clips the overflow. Placeholder
            // and error use the same drawable, so a load in progress and a failed load look the
            // same.
            AsyncImage(
                model = imageUrl,
                contentDescription = "Punchcard image for $title",
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                placeholder = painterResource(R.drawable.unknow),
                error = painterResource(R.drawable.unknow),
                contentScale = ContentScale.Crop
            )
        }
    }
}

// Fixed preview height while the image is shown, otherwise the height wraps the content.
fun Modifier.relativeHeight(showImage: Boolean): Modifier = composed {
    // composed is needed because dimensionResource is a composable read, and a plain modifier
    // factory cannot call it.
    if (showImage) {
        height(dimensionResource(R.dimen.punchcardPreviewHeight))
    } else {
        wrapContentHeight()
    }
}
