/*
 * Renders one dashboard cell for a draw game: an artwork tile beside prize and next-draw details,
 * then an optional block of recent winning numbers. The artwork tile tries the thumbnail URL
 * first, then the logo URL, then the game name as text. One remembered boolean, set by the error
 * callback of both AsyncImage calls, decides which of these shows. The draws list is trimmed
 * before any numbers are rendered, and taps on the numbers block or the button go only to the two
 * callbacks passed in.
 */
package app.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import app.theme.AppTypography
import app.theme.ColorPalette
import app.dashboard.card.DashboardCardButton
import app.numbers.WinningNumbers
import com.va.lottery.coil.rememberValImageLoader
import com.va.lottery.data.domain.game.DrawGameType

/**
 * Apart from the image-failure flag, everything shown comes from uiModel. The count passed to take
 * must be non-negative or take throws; for example, a non-Keno game with drawGameTypeValue 3 shows
 * up to three draws, while Keno shows at most one.
 */
@Composable
fun DashboardWinningNumbersCell(
    modifier: Modifier = Modifier,
    uiModel: DashboardWinningNumbersUiModel,
    onNumbersClick: () -> Unit,
    onButtonClick: () -> Unit,
) {
    // Keno only shows the latest draw
    val draws = uiModel.draws.take(if (uiModel.drawGameType == DrawGameType.KENO) 1 else uiModel.drawGameTypeValue)
    // Set once an image failed to load, switching to the fallback content
    val drawResults = remember {
        // remember has no keys, so once set to true the flag stays true across recompositions,
        // even if thumbnailUrl or logoUrl later change.
        mutableStateOf(false)
    }
    // This one loader instance is shared by both AsyncImage calls below.
    val imageLoader = rememberValImageLoader()
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The weights 0.9 and 1.1 split the row 45% to this tile and 55% to the text column.
            // aspectRatio then sets height to width / 1.05, so a tile 105dp wide is 100dp tall.
            // The background colour shows while an image loads or where it is transparent.
            Box(
                modifier = Modifier
                    .weight(0.9f)
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(16.dp))
                    .aspectRatio(1.05f)
                    .background(Color(uiModel.backgroundColor))
            ) {
                val value = uiModel.thumbnailUrl
                if (!value.isNullOrEmpty()) {
                    val contentDescription = "${uiModel.name} game"
                    val request = ImageRequest.Builder(LocalContext.current).data(value).crossfade(true).build()
                    AsyncImage(
                        model = request,
                        contentDescription = contentDescription,
                        imageLoader = imageLoader,
                        modifier = Modifier.fillMaxSize(),
                        onError = { drawResults.value = true },
                        contentScale = ContentScale.FillBounds
                    )
                }
                // A thumbnail failure and a logo failure set the same flag. After the thumbnail
                // fails, the logo branch below is therefore skipped and the game name is drawn
                // instead.
                val loadFailed = drawResults.value
                val isUrlEmpty = value.isNullOrEmpty()
                if (loadFailed || isUrlEmpty) {
                    // This Box comes after the thumbnail inside the same parent Box, so it is
                    // drawn over a failed image and hides it.
                    Box(
                        modifier = Modifier.fillMaxSize().background(Color(uiModel.backgroundColor)),
                        contentAlignment = Alignment.Center
                    ) {
                        val logoUrl = uiModel.logoUrl
                        // The logo is tried only when a logo URL exists and no load has failed
                        // yet. If the logo itself fails, the flag flips and the next recomposition
                        // swaps it for the name text.
                        if (!logoUrl.isNullOrEmpty() && !drawResults.value) {
                            val contentDescription = uiModel.name
                            val request = ImageRequest.Builder(LocalContext.current).data(logoUrl).crossfade(true).build()
                            // widthIn(max = 156.dp) followed by fillMaxWidth(0.92f) makes the logo
                            // 92% of the tile width, capped at 156dp. ContentScale.Inside only
                            // ever scales the image down, never up.
                            AsyncImage(
                                model = request,
                                contentDescription = contentDescription,
                                imageLoader = imageLoader,
                                modifier = Modifier.widthIn(max = 156.dp).fillMaxWidth(0.92f).wrapContentHeight(),
                                onError = { drawResults.value = true },
                                contentScale = ContentScale.Inside
                            )
                        } else {
                            val fallbackColor = uiModel.fallbackTextColor
                            // Values -1 and 0 fall back to black; any other Int is read as an ARGB
                            // colour.
                            val textColor = if (fallbackColor != -1 && fallbackColor != 0) Color(fallbackColor) else Color.Black
                            Text(
                                text = uiModel.name,
                                style = AppTypography.typography.bodyMedium.copy(
                                    color = textColor,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }
                    }
                }
            }
            Column(
                modifier = Modifier
                    .weight(1.1f)
                    .padding(start = 16.dp)
                    .align(Alignment.CenterVertically)
            ) {
                // This one palette colour is used for every text in the column and as the badge
                // background, which is why the badge text is white.
                val colorStr = ColorPalette.paletteColor51
                Text(
                    text = uiModel.prizeLabel,
                    color = colorStr,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTypography.typography.bodyMedium
                )
                Spacer(Modifier.height(1.dp))
                // StepBased reduces the font size step by step until the prize text fits the
                // available space, never going above 20sp. fillMaxWidth gives it a bounded width
                // to fit against.
                val autoSize = TextAutoSize.StepBased(maxFontSize = 20.sp)
                BasicText(
                    text = uiModel.prize,
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTypography.typography.headlineMedium.copy(color = colorStr),
                    overflow = TextOverflow.Ellipsis,
                    autoSize = autoSize
                )
                Spacer(Modifier.height(9.dp))
                // The badge applies clip before background, so the fill follows the 6dp rounded
                // corners. The padding comes after the background, so it adds space inside the
                // coloured fill.
                Text(
                    text = stringResource(2132017578),
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .background(colorStr)
                        .padding(horizontal = 9.dp, vertical = 3.dp),
                    color = Color.White,
                    style = AppTypography.typography.labelSmall
                )
                Spacer(Modifier.height(3.dp))
                Text(
                    text = uiModel.nextDrawDate,
                    color = colorStr,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTypography.typography.bodyMedium
                )
                Spacer(Modifier.height(9.dp))
                // The button label comes from a string resource, and a click forwards straight to
                // onButtonClick.
                DashboardCardButton(Modifier, stringResource(2132017646)) { onButtonClick() }
            }
        }
        // This checks the trimmed list, so a count of zero passed to take hides the whole draw-day
        // and numbers section.
        if (draws.isNotEmpty()) {
            // The label is read from uiModel.draws rather than the trimmed list. Both lists have
            // the same first element whenever draws is non-empty, because take keeps the head. A
            // null label shows as empty text.
            val drawDay = uiModel.draws.firstOrNull()?.drawDayLabel ?: ""
            Text(
                text = drawDay,
                modifier = Modifier.padding(top = 16.dp),
                style = AppTypography.typography.bodySmall.copy(color = Color(0xFF5F6369), fontSize = 13.sp)
            )
            // clip comes before clickable, so the press indication stays inside the 12dp corners.
            // The whole numbers block acts as a single button.
            Column(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable(role = Role.Button, onClick = { onNumbersClick() })
            ) {
                // Only the trimmed draws are passed here, so Keno shows at most one row.
                WinningNumbers(
                    numbers = draws,
                    modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth(),
                    customFontSize = 8.dp,
                    useBoldCircle = false
                )
            }
        }
    }
}
