/*
 * Renders the introduction screen of a challenge survey from one SurveyItem.SurveyIntroduction.
 * ChallengeSurveyIntroductionPage builds a white column with horizontal padding that holds, in
 * order, the overview card, an expiry line, a divider and the details text. ChallengeOverviewBox
 * draws that card as one Box whose children overlap: a background image, then the title, heading
 * and subheading, then the points badge, and last the coin image from ChallengeCoinBox. Later
 * children in the Box draw over earlier ones. None of these composables keeps state; everything
 * shown comes from the passed object and from app resources.
 */
package app.survey

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.va.lottery.R
import app.helpers.htmlToAnnotatedString
import app.theme.AppTypography
import app.theme.ColorPalette
import earnpoints.challengePointsBox

/**
 * Fills whatever parent it is placed in and pins a 180 by 120 dp coin image to that parent's
 * bottom-end corner. Inside ChallengeOverviewBox the parent is the card, so the coins sit in its
 * lower right.
 */
@Composable
fun ChallengeCoinBox() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomEnd
    ) {
        Image(
            painter = painterResource(id = R.drawable.challenge_coins),
            contentDescription = "Challenge Coins",
            modifier = Modifier
                .width(180.dp)
                .height(120.dp),
            alignment = Alignment.BottomEnd
        )
    }
}

@Composable
fun ChallengeOverviewBox(challengeIntroObject: SurveyItem.SurveyIntroduction) {

    // Modifier order matters here: the shadow is applied before the clip so the clip does not cut
    // it away, and the clip makes the children follow the rounded corners. The border uses the
    // same 16 dp shape. requiredWidth and requiredHeight force the card to 343 by 280 dp whatever
    // constraints the parent passes down.
    Box(modifier = Modifier
        .shadow(
            elevation = 4.dp,
            shape = RoundedCornerShape(16.dp),
            ambientColor = ColorPalette.paletteColor41,
            spotColor = ColorPalette.paletteColor41
        )
        .clip(RoundedCornerShape(16.dp))
        .border(
            width = 1.dp,
            color = ColorPalette.paletteColor42,
            shape = RoundedCornerShape(16.dp)
        )
        .requiredWidth(343.dp)
        .requiredHeight(280.dp)
        ){

        // FillBounds stretches the background to the full card size and ignores its aspect ratio.
        // Because it is the first child, the text, badge and coins all draw on top of it.
        Image(
            painter = painterResource(id = R.drawable.challenge_detail_intro_background),
            contentDescription = "Challenge Detail Intro Background",
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        Column(
            modifier = Modifier
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

        ) {

            Text(text = stringResource(id = R.string.challenges_title),
                style = AppTypography.titleSmall.headlineMedium
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(text = challengeIntroObject.heading,
                style = AppTypography.titleSmall.titleLarge
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(text = challengeIntroObject.subheading,
                style = AppTypography.titleSmall.bodySmall
            )
        }

        // A separate full-size Box with the same 24 dp padding anchors the points badge to the
        // bottom-start corner, whatever the text column's height. Nothing reserves space between
        // the two, so long text can overlap the badge.
        Box(modifier = Modifier
            .padding(24.dp)
            .fillMaxSize(),
            contentAlignment = Alignment.BottomStart,
        ) {

            challengePointsBox(
                points = challengeIntroObject.awardPoints,
                compact = true
            )

        }

        // Added last, so the coins draw above the badge and text wherever they meet.
        ChallengeCoinBox()

    }

}
@Composable
fun ChallengeSurveyIntroductionPage(challengeIntroObject: SurveyItem.SurveyIntroduction) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        ) {

        Column(
            modifier = Modifier
                .fillMaxHeight()
                .align(alignment = Alignment.CenterHorizontally)
                .wrapContentWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            ChallengeOverviewBox(challengeIntroObject = challengeIntroObject)

            // The inner column wraps to the card's 343 dp width, so aligning this row to Start
            // lines the clock icon up with the card's left edge.
            Row(
                modifier = Modifier
                    .align(alignment = Alignment.Start)
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = R.drawable.clock_icon),
                    contentDescription = "Clock",
                    modifier = Modifier
                        .width(16.dp)
                        .height(16.dp)
                )

                Spacer(modifier = Modifier.width(4.dp))

                // endDate is inserted as it is through a string template; no date formatting is
                // done here.
                Text(text = "Challenge Expires ${challengeIntroObject.endDate}",
                    style = AppTypography.titleSmall.bodySmall.copy(
                        color = ColorPalette.paletteColor43,
                        fontWeight = FontWeight.W700,
                        letterSpacing = 0.25.sp
                    )
                )

            }
        }

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding( vertical = 24.dp),
            thickness = Dp.Hairline,
            color = ColorPalette.paletteColor32
        )

        // The isNullOrEmpty check lets Kotlin smart-cast details to non-null in the branch below.
        // Non-empty details go through htmlToAnnotatedString, and toString keeps only the plain
        // text. Null or empty details fall back to the placeholder string resource.
        val textToShow: String = if (!challengeIntroObject.details.isNullOrEmpty()) {
            htmlToAnnotatedString(challengeIntroObject.details).toString()
        }
        else {
            stringResource(id = R.string.challenges_description_placeholder)
        }

        Text(text = textToShow,
            modifier = Modifier.fillMaxWidth(),
            style = AppTypography.titleSmall.bodySmall.copy(
                color = ColorPalette.paletteColor04,
                textAlign = TextAlign.Start,
            )
        )

        // Leaves 150 dp of blank space after the details text at the bottom of the column.
        Spacer(modifier = Modifier.height(150.dp))

    }

}
