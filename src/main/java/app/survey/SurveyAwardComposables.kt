/*
 * Supplies two composable lambdas, one for the centered award title and message and one for the
 * coin artwork. Each has an AnimatedVisibilityScope receiver, so it can be passed straight into an
 * AnimatedVisibility content slot, but neither body uses that scope. The two build separate
 * layouts, so the caller decides how they are combined.
 */
package app.survey

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTypography
import com.va.lottery.R

object SurveyAwardComposables {
    /**
     * Column starts 70dp below the top and is inset 24dp on each side; its children are centered
     * across whatever width the Column takes.
     */
    val awardPageContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        val typography = AppTypography.typography

        Column(
            modifier = Modifier
                .padding(top = 70.dp)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Only the title's color is overridden to white; the message below keeps the color set
            // in titleLarge.
            Text(
                text = stringResource(R.string.award_earned_title),
                style = typography.headlineMedium.copy(
                    color = Color.White,
                    textAlign = TextAlign.Center,
                )
            )

            Spacer(modifier = Modifier.height(6.dp))

            // A 38sp font with a 48sp line height leaves 10sp of leading between wrapped lines of
            // the centered message.
            Text(
                text = stringResource(R.string.award_earned_message),
                style = typography.titleLarge.copy(
                    fontSize = 38.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 48.sp
                )
            )
        }
    }

    /**
     * Box fills all available space, so TopEnd places the coins at the parent's top-right corner
     * rather than within the image's own size.
     */
    val coinImageContent: @Composable AnimatedVisibilityScope.() -> Unit = {

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopEnd
        ) {
            // Image is fixed at 280 by 160dp; TopEnd pins the drawn artwork to that area's
            // top-right when it doesn't fill both dimensions.
            Image(
                painter = painterResource(id = R.drawable.ic_challenge_coins),
                contentDescription = "Challenge Coins",
                modifier = Modifier
                    .width(280.dp)
                    .height(160.dp),
                alignment = Alignment.TopEnd
            )
        }
    }

}
