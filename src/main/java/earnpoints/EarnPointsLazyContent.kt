/*
 * Builds the earn-points lazy list in a fixed order: game tiles, optional offers, optional
 * surveys, the Zallavex section and support content. An instance is invoked with a LazyListScope,
 * and it reads state on each invocation to decide which optional items to add. The callbacks it
 * holds go on unchanged to each item's content class.
 */
package earnpoints

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.va.lottery.data.domain.rewards.PunchcardObject
import com.va.lottery.feature.rewards.RewardsState
import com.va.lottery.model.ChallengeSurveyApiModel

internal class EarnPointsLazyContent(
    val state: EarnPointsUiState,
    val loadSurvey: MutableState<Boolean>,
    val onRefreshZallavex: () -> Unit,
    val selectedPunchcard: (PunchcardObject) -> Unit,
    val navigationAction: (EarnPointsAction) -> Unit,
    val selectedChallenge: (ChallengeSurveyApiModel?) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(t: LazyListScope) {
        with(t) {
            // The game tiles never depend on the state.
            item { with(GameTilesItemContent(navigationAction)) { Content() } }
            // Keeps the tiles apart from the next card.
            item(content = Lambdas.spacerLambda)
            // Offers and their spacer are added together or skipped together, so an empty list
            // leaves no extra gap.
            if (state.offersList.isNotEmpty()) {
                item { with(OffersItemContent(state, navigationAction)) { Content() } }
                item(content = Lambdas.spacerLambda)
            }
            // Challenges (surveys) appear only once they have loaded.
            if (state.challengesState == RewardsState.SUCCESS) {
                item { with(SurveysItemContent(state, selectedChallenge, loadSurvey)) { Content() } }
                item(content = Lambdas.spacerLambda)
            }
            // Added whatever the state. It receives showPersonalizedContent as a separate argument
            // along with the refresh callback and the punchcard selection callback.
            item {
                with(ZallavexItemContent(state, onRefreshZallavex, state.showPersonalizedContent, selectedPunchcard)) {
                    Content()
                }
            }
            // Support content is always the last item.
            item(content = Lambdas.supportLambda)
        }
    }
}
