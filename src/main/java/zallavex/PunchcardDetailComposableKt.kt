/*
 * Renders a punchcard detail screen and its header art with Jetpack Compose. The detail entry
 * fills the screen with a white surface and draws the detail composable inside it only when a
 * punchcard is present. The header stacks a remote image, a back graphic and the subheading, all
 * pinned to the bottom.
 */
package zallavex

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import com.va.lottery.R
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import coil.compose.AsyncImage
import com.va.lottery.data.domain.rewards.PunchcardObject
import rewards.RewardsLimitDescription

@Composable
fun PunchcardDetailComposable(
    closePunchcard: () -> Unit,
    modifier: Modifier = Modifier,
    punchcard: PunchcardObject?,
    onOptInClick: () -> Unit,
    rewardsLimitDescription: RewardsLimitDescription?
) {
    // The white full-size surface is drawn even when punchcard is null, so a missing card leaves a
    // blank white screen.
    Surface(
        modifier = modifier.fillMaxSize(),
        color = Color.White
    ) {
        // Passes closePunchcard, the card, the limit description and onOptInClick positionally,
        // then invokes the value returned; modifier styles only the surface and is not passed on.
        punchcard?.let { PunchcardDetailComposable(closePunchcard, it, rewardsLimitDescription, onOptInClick)() }
    }
}

@Composable
fun PunchcardHeaderImage(
    subheading: String,
    imageHref: String?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // Box draws children in order, so the back graphic covers the loaded image and the
        // subheading sits on top of both, with all three aligned to the bottom edge.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The 60dp bottom padding makes the Box taller than the image, leaving a band that the
            // bottom-aligned back graphic and text overlap; one placeholder drawable covers both
            // loading and failure.
            AsyncImage(
                model = imageHref,
                contentDescription = "Punchcard image for $subheading",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 60.0.dp),
                placeholder = painterResource(R.drawable.punchcard_placeholder),
                error = painterResource(R.drawable.punchcard_placeholder),
                contentScale = ContentScale.FillWidth
            )
            Image(
                painter = painterResource(R.drawable.ic_punchcard_back),
                contentDescription = "Punchcard image for $subheading",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            // The dimension-resource margin keeps the centered subheading away from the screen
            // edges.
            Text(
                text = subheading,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.loyalty_horizontal_margin)),
                color = ColorPalette.paletteColor01,
                fontSize = 20.0.sp,
                fontWeight = FontWeight.W700,
                fontFamily = FontFamily(
                    fonts = listOf(
                        Font(
                            resId = R.font.app_font
                        )
                    )
                ),
                textAlign = TextAlign.Center,
                lineHeight = 24.0.sp
            )
        }
    }
}
