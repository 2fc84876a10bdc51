/*
 * Renders the body of the badges card as a Compose function object that reads its inputs from
 * constructor fields and takes the composer and change flags directly. With no badges it shows an
 * initial quiz prompt, with one badge a single row padded by spacers, and otherwise a list of at
 * most three badges. Each branch sits in its own replaceable group, so switching between branches
 * replaces the emitted content rather than patching it.
 */
package rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.va.lottery.R
import earnpoints.ChallengeSurvey

class MyBadgesCardContent(
    val badges: List<Badge>,
    val onViewAll : () -> Unit,
    val tier: ChallengeSurvey?
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags report no changed inputs and the composer allows skipping, the
        // previous output is kept and nothing is recomposed.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace start and end are emitted only while a trace is being recorded, and the two
            // must stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    -894011846,
                    changed, -1,
                    "com.va.lottery.feature.rewards.MyBadgesCard.<anonymous> (MyBadgesCard.kt:62)"
                )
            }
            if (badges.isEmpty()) {
                composer.startReplaceGroup(-1697749757)
                val title = stringResource(R.string.rewards_badges_initial_title)
                val description = stringResource(R.string.rewards_initial_badges_description)
                // Inside this branch badges is always empty, so expanded is true exactly when tier
                // is null.
                val expanded = tier == null && badges.isEmpty()
                RewardsInitialBadgeQuiz(onViewAll, title, description, expanded, composer, 0)
                composer.endReplaceGroup()
            } else if (badges.size == 1) {
                composer.startReplaceGroup(-1697312750)
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Equal spacers above and below keep the single row spaced like the list case.
                    Spacer(Modifier.height(BadgesComponents.spacing))
                    BadgeRow(
                        label = badges[0].label,
                        description = badges[0].description,
                        imageUrl = badges[0].imageUrl,
                        composer = composer,
                        i = 0
                    )
                    Spacer(Modifier.height(BadgesComponents.spacing))
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1696833552)
                // Only the first three badges are passed on, so a fourth or later badge is not
                // shown here.
                BadgesList(badges = badges.take(3), composer = composer, i = 0)
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
