/*
 * Renders the rewards badges card: a dashboard card with a gradient header whose body depends only
 * on whether the badge list is empty. An empty list shows an introductory quiz prompt; otherwise
 * the badges are stacked as rows separated by dividers. Each row pairs an asynchronously loaded
 * image, which falls back to a placeholder drawable on error, with a title and a description. A
 * null challenge counts as a completed quiz. That disables the quiz button, greys its border and
 * text, swaps its label and hides its arrow.
 */
package rewards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.dashboard.card.DashboardCard
import app.dashboard.card.DashboardCardHeaderContent
import app.theme.AppTypography
import app.theme.ColorPalette
import com.va.lottery.R
import earnpoints.ChallengeSurvey

/**
 * Shared vertical gap for the card body's children and for the gaps around each row and divider in
 * BadgesList.
 */
private val spacing = 20.dp

@Composable
private fun BadgeAvatar(imageUrl: String, description: String) {
    val imageSize = 94.dp
    // Without an image URL a generic description is used instead of the badge title
    val contentDescription = if (imageUrl.isNotEmpty()) description else stringResource(R.string.badge_image_description)
    // Painted through AsyncImage's error slot, so it replaces the badge image when the request for
    // imageUrl fails.
    val placeholder = painterResource(R.drawable.rewards_placeholder_badge)

    AsyncImage(
        model = imageUrl,
        contentDescription = contentDescription,
        modifier = Modifier
            .size(imageSize)
            .widthIn(min = 15.dp, max = 48.dp),
        error = placeholder
    )

}

/**
 * Lays out one badge with the avatar on the left and, top-aligned beside it, the title (at most 2
 * lines) above the description (at most 5 lines).
 */
@Composable
fun RewardsBadgeRow(
    title: String,
    description: String,
    imageUrl: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The badge title, not its description, becomes the image's accessibility text whenever a
        // URL is present.
        BadgeAvatar(imageUrl = imageUrl, description = title)

        Spacer(modifier = Modifier.width(10.dp))

        // Weight 1 gives the text column all the width left after the avatar and the 10.dp gap, so
        // long text wraps inside the row instead of widening it.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = AppTypography.typography.headlineMedium,
                textAlign = TextAlign.Start,
                maxLines = 2
            )
            // The description overrides the labelMedium colour and weight with black at W400,
            // which sets it apart from the headline-styled title.
            Text(
                text = description,
                style = AppTypography.typography.labelMedium.copy(
                    color = Color.Black,
                    fontWeight = FontWeight.W400
                ),
                textAlign = TextAlign.Start,
                maxLines = 5
            )
        }
    }
}

/**
 * Stacks badge rows with a gap above the first, a gap, divider and gap between neighbours, and a
 * gap after the last. For example, three badges give gap, row, gap, divider, gap, row, gap,
 * divider, gap, row, gap. An empty list emits nothing.
 */
@Composable
fun BadgesList(badges: List<Badge>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Iterate with index to decide spacing between items
        badges.forEachIndexed { index, badge ->
            if (index == 0) {
                Spacer(modifier = Modifier.height(spacing))
            }
            // Row (single entry)
            RewardsBadgeRow(
                title = badge.label,
                description = badge.description,
                imageUrl = badge.imageUrl
            )

            // Spacing + divider logic
            if (index < badges.lastIndex) {
                Spacer(modifier = Modifier.height(spacing))
                HorizontalDivider()
                Spacer(modifier = Modifier.height(spacing))
            } else if (index == badges.lastIndex) {
                // With a single badge, index 0 is also lastIndex, so that badge gets only the
                // leading and trailing gaps and no divider.
                Spacer(modifier = Modifier.height(spacing))
            }
        }
    }
}

/**
 * The header gradient runs between two palette colours. The challenge is read only when badges is
 * empty, and onStartQuiz is reachable only through the quiz button in that case.
 */
@Composable
fun MyBadgesCard(
    badges: List<Badge>,
    challenge: ChallengeSurvey?,
    onStartQuiz: () -> Unit,
) {
    DashboardCard(
        header = DashboardCardHeaderContent(
            text = stringResource(R.string.rewards_badges_title),
            backgroundColor = Brush.linearGradient(
                colors = listOf(
                    ColorPalette.paletteColor53,
                    ColorPalette.paletteColor54
                ),
            )
        ),
        content = {
            val isEmpty = badges.isEmpty()

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(spacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The quiz shows while there is no badge; without a quiz to take its button is
                // disabled.
                if (isEmpty) {
                    RewardsInitialBadgeQuiz(
                        onStart = onStartQuiz,
                        quizTitle = stringResource(R.string.rewards_badges_initial_title),
                        quizDescription = stringResource(R.string.rewards_initial_badges_description),
                        isCompleted = challenge == null
                    )
                } else {
                    BadgesList(badges)
                }
            }
        }
    )
}

/**
 * Centres the title, the description (at most 4 lines) and the outlined button with 10.dp gaps,
 * then adds a 24.dp spacer below. That spacer sits after one more 10.dp gap, so the bottom margin
 * is 34.dp in total. isCompleted drives the button's enabled state, border colour, label text and
 * arrow together.
 */
@Composable
fun RewardsInitialBadgeQuiz(
    onStart: () -> Unit,
    quizTitle: String,
    quizDescription: String,
    isCompleted: Boolean
) {
    // One colour serves as the enabled text colour, the border and the arrow tint, so all three
    // always match while the quiz can be started.
    val enabledBorder = Color(0xFF3459A6)
    val disabledColor = ColorPalette.paletteColor12

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = quizTitle,
            style = AppTypography.typography.headlineMedium
        )

        Text(
            text = quizDescription,
            style = AppTypography.typography.labelMedium.copy(
                color = Color.Black,
                fontWeight = FontWeight.W400
            ),
            maxLines = 4
        )

        // The disabled text colour comes from disabledContentColor, but the given BorderStroke is
        // used as it stands. That is why its colour is chosen here from isCompleted to match.
        OutlinedButton(
            onClick = onStart,
            enabled = !isCompleted,
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = enabledBorder,
                disabledContentColor = disabledColor
            ),
            border = BorderStroke(
                width = 2.dp,
                color = if (isCompleted) disabledColor else enabledBorder
            )
        ) {
            // showIcon is passed as the negation of isCompleted, so the arrow appears only while
            // the button is enabled.
            BadgeQuizButtonLabel(
                isCompleted = isCompleted,
                showIcon = !isCompleted,
                iconTint = enabledBorder
            )
        }

        Spacer(modifier = Modifier.height(24.dp))
    }
}

/** The quiz button's text, with an arrow after it while the quiz can be taken. */
@Composable
private fun BadgeQuizButtonLabel(isCompleted: Boolean, showIcon: Boolean, iconTint: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The label switches between the completed and start strings on the same flag that
        // disables the button.
        Text(
            text = stringResource(
                if (isCompleted) R.string.rewards_badges_quiz_completed else R.string.rewards_badges_quiz_start
            ),
            style = AppTypography.typography.labelLarge
        )
        if (showIcon) {
            Spacer(modifier = Modifier.width(8.dp))
            // The arrow is decorative and has no content description, because the text beside it
            // already names the action.
            Icon(
                painter = painterResource(R.drawable.ic_button_arrow),
                contentDescription = null,
                tint = iconTint,
                modifier = Modifier.size(16.dp)
            )
        }
    }
}
