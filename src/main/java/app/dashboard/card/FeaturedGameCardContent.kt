/*
 * Draws a featured game card and exposes it as a function of ColumnScope, Composer and changed
 * flags, so an instance can be passed wherever composable column content of that shape is
 * expected. Every constructor value is fixed for the instance's lifetime except imageError, a
 * MutableState shared with the caller. The image loader's callbacks write imageError, and on the
 * next recomposition it decides between the network image and the title text. The card splits into
 * an image area over the top two thirds and a footer over the bottom third, tinted with
 * overlayColor, that holds the texts and a play button wired to onClick.
 */
package app.dashboard.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.va.lottery.R
import app.theme.AppTypography
import coil.compose.AsyncImage
import com.va.lottery.coil.rememberValImageLoader

/**
 * Content composable for the featured game card.
 *
 * Renders the game image (or the game title when the image failed) on the upper
 * part and a coloured footer with the optional label, the game name and an icon button.
 */
class FeaturedGameCardContent(
    private val overlayColor: Int,
    private val textColor: Int,
    private val onClick: () -> Unit,
    private val imageError: MutableState<Boolean>,
    private val imageUrl: String?,
    private val title: String,
    private val label: String?,
    private val name: String,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * The two fractions add up to the full height, so the top-aligned image box and the
     * bottom-aligned footer meet without overlapping: a 300 dp card gives a 201 dp image area and
     * a 99 dp footer.
     */
    private val content: @Composable ColumnScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxSize()) {

            // ── Image layer, upper part ───────────────────────────────────────────
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.67f)
                    .align(Alignment.TopCenter)
            ) {
                // With a null imageUrl the upper box stays empty and shows neither the image nor
                // the title fallback.
                if (imageUrl != null) {
                    // Once onError sets the flag, this branch no longer composes AsyncImage, so
                    // its onLoading callback cannot clear the flag again. The image is retried
                    // only if the state's owner resets it to false.
                    if (!imageError.value) {
                        // The placeholder colour shows while the request runs, and Crop fills the
                        // whole area by cutting off whatever overflows the frame.
                        AsyncImage(
                            model = imageUrl,
                            contentDescription = "Featured game, $title",
                            imageLoader = rememberValImageLoader(),
                            modifier = Modifier.fillMaxSize(),
                            placeholder = ColorPainter(colorResource(R.color.shimmer_base)),
                            onLoading = { imageError.value = false },
                            onError = { imageError.value = true },
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // ── Error fallback – show the game title ─────────────────
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // Black text is used here regardless of textColor, because this sits
                            // on the image area rather than on the tinted footer.
                            Text(
                                text = title,
                                style = AppTypography.typography.bodyMedium.copy(color = Color.Black)
                            )
                        }
                    }
                }
            }

            // ── Coloured footer (bottom third) ────────────────────────────────────
            Box(
                modifier = Modifier
                    .fillMaxHeight(0.33f)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(Color(overlayColor))
            ) {
                // ── Content row inside footer: label/name + icon button ───────────
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // ── Left column: optional label + game name ───────────────────
                    Column(modifier = Modifier.fillMaxWidth(0.8f)) {
                        // When there is no label, only the name is shown in the column.
                        if (label != null) {
                            // One line with an ellipsis keeps a long label from pushing the name
                            // down inside the fixed-height footer.
                            Text(
                                text = label,
                                color = Color(textColor),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W700,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                        // In a 360 dp footer the 16 dp padding leaves 328 dp for the row. This
                        // column takes 80 % of that, about 262 dp, and the rest, about 66 dp,
                        // holds the 52 dp button.
                        Text(
                            text = name,
                            color = Color(textColor),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.W600,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    // ── Right side: the icon button ───────────────────────────────
                    Column(
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.End
                    ) {
                        // The transparent container leaves only the icon visible on the footer
                        // colour. The disabled colours apply only if the button is disabled, and
                        // the code here never disables it.
                        IconButton(
                            onClick = onClick,
                            modifier = Modifier
                                .size(52.dp)
                                .clip(CircleShape),
                            colors = IconButtonDefaults.filledIconButtonColors(
                                containerColor = Color.Transparent,
                                contentColor = Color(textColor),
                                disabledContainerColor = Color.Transparent,
                                disabledContentColor = Color(textColor).copy(alpha = 0.7f)
                            )
                        ) {
                            // The 52 dp play icon (FeaturedGameIconComposable, which calls the
                            // value-class APIs Java can't name).
                            Icon(
                                painter = painterResource(R.drawable.ic_play_featured),
                                contentDescription = "Play $title",
                                modifier = Modifier.size(52.dp)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards the scope, composer and changed flags unchanged to content, so the card runs as if
     * the content lambda had been called directly.
     */
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // A composable ColumnScope lambda is compiled to this same (scope, composer, changed) shape.
        // Cast through Any: a cast from the function type is checked as a function of arity 3,
        // which the composable lambda (a Function2 first) fails.
        val lambda: Any = content
        (lambda as ComposableLambda).invoke(columnScope, composer, changed)
    }
}
