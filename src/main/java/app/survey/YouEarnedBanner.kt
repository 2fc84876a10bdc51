/*
 * Builds the "you earned" award banner as content for an animated visibility block, returned as a
 * composable lambda with an AnimatedVisibilityScope receiver. Nothing is drawn until that lambda
 * is invoked. Inside a Box aligned to the top start corner, it layers an orange banner image, a
 * blue banner image, a title and the points line. Each child is placed by padding offsets from
 * that corner. Later children draw over earlier ones.
 */
package app.survey

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTypography
import com.va.lottery.R

/** Content shown inside an animated visibility block: the banners with the earned points. */
fun YouEarnedBanner(modifier: Modifier, points: Int): @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart ){

            // Drawn first, so it lies under everything else. ContentScale.None draws the image at
            // its own size without fitting it to the 250×120 dp area, which starts at 50 dp across
            // and 62 dp down.
            Image(
                painter = painterResource(id = R.drawable.banner_orange_you_earned),
                contentDescription = "Challenge Award - Orange Banner",
                contentScale = ContentScale.None,
                modifier = Modifier
                    .padding(start = 50.dp, top = 62.dp)
                    .width(250.dp)
                    .height(120.dp),
            )


            // Drawn over the orange banner, higher and further left. The explicit TopStart
            // alignment matches the Box's default.
            Image(
                painter = painterResource(id = R.drawable.banner_blue_you_earned),
                contentDescription = "Challenge Award - Blue Banner",
                contentScale = ContentScale.None,
                modifier = Modifier
                    .padding(start = 12.dp, top = 8.dp)
                    .align(Alignment.TopStart)
                    .width(210.dp)
                    .height(80.dp)
            )

            // The title is offset 35 dp on both axes, which puts it inside the blue banner area
            // spanning 12–222 dp across and 8–88 dp down.
            Text(
                text = stringResource(id = R.string.you_earned),
                style = AppTypography.typography.titleLarge.copy(
                    color = Color.White,
                    fontSize = 28.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = 48.sp


                ),
                modifier = Modifier.padding(start = 35.dp, top = 35.dp)
            )

            // Number and unit form one text with two spans, so they flow as one line of mixed
            // sizes. For example, points = 120 gives "120" at 64 sp followed by "Points" at 15 sp.
            val annotatedStringYouEarned = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = Color.Black,
                        fontSize = 64.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = FontFamily.SansSerif,
                        letterSpacing = 0.5.sp
                    )
                ) {
                    // Uses plain toString, so there is no digit grouping: 1500 shows as "1500" and
                    // a negative value keeps its minus sign.
                    append(points.toString())
                }
                withStyle(
                    style = SpanStyle(
                        color = Color.Black,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = FontFamily.SansSerif,
                        letterSpacing = 0.25.sp
                    )
                ) {
                    // The literal follows the number directly with no space and is not taken from
                    // string resources.
                    append("Points")
                }
            }
            // Drawn last so it sits on top; its 100/80 dp offset falls inside the orange banner
            // area, which spans 50–300 dp across and 62–182 dp down.
            Text(
                text = annotatedStringYouEarned,
                modifier = Modifier.padding(start = 100.dp, top = 80.dp),

                )

        }
}
