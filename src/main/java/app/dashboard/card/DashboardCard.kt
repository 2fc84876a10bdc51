/*
 * Builds a rounded white card with an optional header band above a padded body, plus a small text
 * button that ends in a rotated chevron icon. DashboardCard unpacks a DashboardCardHeaderContent
 * into DashboardCardHeader and then places the caller's content in a padded box below it. The
 * header measures its own column of title and extra content after layout and stores that height in
 * remembered state. The image background behind the column is sized from that state, so it matches
 * the column one recomposition later.
 */
package app.dashboard.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTypography
import com.va.lottery.R

@Composable
fun DashboardCard(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(16.dp, 8.dp),
    header: DashboardCardHeaderContent?,
    content: @Composable () -> Unit
) {
    // The positional arguments are container, content, disabled container and disabled content
    // colors, so the disabled pair is the same white and black at 70% alpha.
    val colors = CardColors(
        Color.White,
        Color.Black,
        Color.White.copy(alpha = 0.7f),
        Color.Black.copy(alpha = 0.7f)
    )
    val elevation = CardDefaults.cardElevation(
        defaultElevation = 4.dp,
    )
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(22.dp),
        colors = colors,
        elevation = elevation
    ) {
        // When header is null, the padded body box is the card's only child.
        if (header != null) {
            DashboardCardHeader(
                text = header.text,
                textColor = header.textColor,
                brush = header.backgroundColor
            ) {
                header.additionalContent()
            }
        }
        // The default padding gives 16dp on the left and right and 8dp on the top and bottom, and
        // the box is centred horizontally in the card's column.
        Box(
            modifier = Modifier
                .padding(padding)
                .align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}


@Composable
@JvmName("DashboardCardHeader")
fun DashboardCardHeader(
    modifier: Modifier = Modifier,
    text: String?,
    textColor: Color,
    brush: Brush?,
    content: @Composable () -> Unit

) {
    // This starts at 0dp, so the first frame draws the background box with no height. Once
    // onSizeChanged reports the column size, the state update recomposes the header with that
    // height; for example, a column 120px tall at density 2 gives 60dp.
    val height = remember { mutableStateOf(0.dp) }
    val localDensity = LocalDensity.current

    // A null brush falls back to a transparent background, so the modifier chain always has a
    // background step.
    val backgroundModifier = brush?.let {
        Modifier.background(it)
    } ?: Modifier.background(Color.Transparent)

    // Box draws its children in order, so the column of text and content is drawn over the
    // background image.
    Box(modifier = modifier) {
        // Background image sized to the measured height of the header column
        Box(
            modifier = Modifier
                .height(height.value)
                .then(backgroundModifier)
        ) {
            // Crop scales the image to fill the box while keeping its aspect ratio, and TopCenter
            // keeps the top of the image visible when the rest is cut off.
            Image(
                painter = painterResource(id = R.drawable.territory),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )
        }
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top, modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { intSize ->
                    height.value = with(localDensity) { intSize.height.toDp() }
                }
        ) {
            // A null text skips the title entirely; a long title stays on one line and ends in an
            // ellipsis.
            text?.let {
                Text(
                    text = it,
                    color = textColor,
                    modifier = Modifier
                        .padding(16.dp),
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            content()
        }
    }
}

@Composable
fun ViewMoreContentButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)?,
) {
    // A null onClick is replaced by a remembered empty lambda, so the button stays enabled but
    // does nothing, and the same lambda instance is reused across recompositions.
    val onClick = onClick ?: remember { {} }

    TextButton(
        onClick = onClick,
        modifier = modifier.height(30.dp),
        contentPadding = PaddingValues(4.dp, 0.dp)
    ) {
        Text(
            text = text, style = AppTypography.typography.bodyMedium
        )
        Icon(
            painter = painterResource(id = R.drawable.more_chevron),
            contentDescription = null,
            modifier = Modifier.rotate(270f),
        )
    }
}
