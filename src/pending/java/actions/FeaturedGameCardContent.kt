/*
 * Draws the featured game card as a row with two parts: on the left, a coloured panel with text
 * and a button, and on the right, an image or a text fallback. All of the values come from the
 * constructor. The image slot reads the shared `imageFailed` state, and the image request's
 * callbacks are given that same state object. So a change to it recomposes the card and switches
 * between the image and the game name.
 */
package actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.composables.LoadingFlagSetter
import app.compose.content.StateLambda
import app.theme.AppTypography
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.va.lottery.R

/**
 * Content of the featured game card.
 *
 * Layout:
 *   Left  (40%): solid background in [containerColor] with the optional title, the name and a button
 *   Right (60%): the image at [imageUrl]; while [imageFailed] is set, the game name is shown instead
 */
class FeaturedGameCardContent(
    val containerColor: Int,
    val contentColor: Int,
    val onClick: () -> Unit,
    val imageFailed: MutableState<Boolean>,
    val title: String?,
    val name: String,
    val imageUrl: String?,
    val gameName: String,
) : (ColumnScope, Composer, Int) -> Unit {

    // The card content; its compiled form takes the composer and the change flags
    private val content: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weights split the row's width 0.4 to 0.6 between the two boxes. Both boxes fill
            // the row's height, so they match in height.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .weight(0.4f)
                    .background(Color(containerColor)),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 20.dp
                    ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // With a title, the title is followed by a 1.dp gap and the name is set at
                    // 20.sp. Without a title, a 14.dp gap takes the title's place and the name is
                    // set at 17.sp.
                    if (title != null) {
                        Text(
                            text = title,
                            color = Color(contentColor),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W700,
                            lineHeight = 13.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                        Spacer(
                            modifier = Modifier.height(
                                1.dp
                            )
                        )
                    } else {
                        Spacer(
                            modifier = Modifier.height(
                                14.dp
                            )
                        )
                    }
                    // The name is cut to one line with an ellipsis, so a long name cannot push the
                    // button down.
                    Text(
                        text = name,
                        color = Color(contentColor),
                        fontSize = if (title == null) 17.sp else 20.sp,
                        fontWeight = FontWeight.W600,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // This gap separates the name from the button.
                    Spacer(
                        modifier = Modifier.height(
                            6.dp
                        )
                    )
                    // The two colours are swapped compared with the panel, so the button stands
                    // out against it. When disabled, both colours are kept at 70% alpha. The label
                    // comes from a shared holder rather than being built here.
                    Button(
                        onClick = onClick,
                        modifier = Modifier.clip(
                            RoundedCornerShape(
                                40.dp
                            )
                        ).height(
                            36.dp
                        ),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(contentColor),
                            contentColor = Color(containerColor),
                            disabledContainerColor = Color(
                                contentColor
                            ).copy(alpha = 0.7f),
                            disabledContentColor = Color(containerColor).copy(alpha = 0.7f)
                        ),
                        contentPadding = PaddingValues(
                            horizontal = 16.dp
                        ),
                        content = FeaturedGameCardSingletons.buttonContent
                    )
                }
            }
            // The right box fills 60% of the row's width.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .weight(0.6f),
                contentAlignment = Alignment.TopStart
            ) {
                // With no image URL, this box is left empty and shows neither the image nor the
                // game name.
                if (imageUrl != null) {
                    // Reading the state's value here subscribes this composition to it, so
                    // flipping the flag swaps between the image and the text fallback. The image
                    // is cropped to fill the whole box, and a solid colour is shown until it
                    // loads.
                    if (!imageFailed.value) {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current).data(imageUrl)
                                .crossfade(true)
                                .build(),
                            contentDescription = "Featured game, $gameName",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxSize(),
                            onLoading = remember {
                                // Wrapping the callbacks in `remember` keeps the same instances
                                // across recompositions instead of creating new ones each time.
                                // Both callbacks receive the same `imageFailed` state and the same
                                // number.
                                LoadingFlagSetter(
                                    imageFailed,
                                    1
                                )
                            },
                            onError = remember { StateLambda(imageFailed, 1) },
                            placeholder = ColorPainter(colorResource(R.color.color_222222))
                        )
                    } else {
                        // This fallback box takes the whole image area and centres the game name
                        // in black.
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = gameName,
                                style = AppTypography.bodyMedium.copy(color = Color.Black)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the caller's column scope, composer and change flags straight to `content`. This lets
     * the object be used wherever a composable column-scope function is expected.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        (content as (ColumnScope, Composer, Int) -> Unit).invoke(p1, p2, p3)
    }
}
