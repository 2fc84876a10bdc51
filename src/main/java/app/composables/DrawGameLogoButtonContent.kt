/*
 * Renders a draw game's logo centered in a box, and falls back to the label as text when there is
 * no URL or the image failed to load. The failure flag is a MutableState owned by the caller, so
 * after a failed load the text keeps showing across recompositions.
 */
package app.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun RowScope.DrawGameLogoButtonContent(
    imageUrl: String?,
    textColor: Color,
    label: String,
    imageLoader: ImageLoader,
    imageFailed: MutableState<Boolean>,
) {
    Box(contentAlignment = Alignment.Center) {
        // Once imageFailed is true this branch is no longer composed, so its onLoading cannot
        // clear the flag; only the caller can bring the image back.
        if (!imageFailed.value && !imageUrl.isNullOrEmpty()) {
            // The logo is bounded to 72 by 40 dp, and ContentScale.Inside only shrinks it to fit,
            // never enlarging it. The label doubles as the content description.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = label,
                imageLoader = imageLoader,
                modifier = Modifier
                    .widthIn(max = 72.dp)
                    .heightIn(max = 40.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                onLoading = { imageFailed.value = false },
                onError = { imageFailed.value = true },
                contentScale = ContentScale.Inside,
            )
        } else {
            // Text fallback when there is no logo or it failed to load
            Text(
                text = label,
                modifier = Modifier.padding(horizontal = 8.dp),
                style = AppTypography.typography.bodySmall.copy(color = textColor),
            )
        }
    }
}
