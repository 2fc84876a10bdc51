package earnpoints

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.va.lottery.data.domain.rewards.PunchcardObject
import com.va.lottery.feature.rewards.RewardsState

/**
 * Builds the earn-points list. The order of the items below is the order shown on screen.
 */
internal class EarnPointsLazyContent(
    val state: EarnPointsUiState,
    val showDialog: MutableState<Boolean>,
    val onRefresh: () -> Unit,
    val showHeader: Boolean,
    val surveysContent: (LazyListScope) -> Unit,
    val fragmentContent: (LazyListScope) -> Unit,
    val onPunchcardClick: (PunchcardObject) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(t: LazyListScope) {
        with(t) {
            item {
                EarnPointsTopContent(
                    deez = state,
                    showHeader = showHeader,
                    onRefresh = onRefresh,
                    surveysContent = surveysContent
                )
            }
            // Keeps the top content apart from the zallavex section.
            item(content = Lambdas.spacerLambda)
            item{
                ZallavexSectionContent(
                    fragmentContent = fragmentContent
                )
            }
            // Zallavex appear only once rewards have loaded successfully.
            if (state.rewardsState == RewardsState.SUCCESS) {
                item {
                    ZallavexContent(
                        state = state,
                        onPunchcardClick = onPunchcardClick,
                        showDialog = showDialog
                    )
                }
            }
            // The dialog item exists only while showDialog is true. ZallavexContent gets the
            // same state, so it can open the dialog.
            if (showDialog.value) {
                item {
                    EarnPointsDialogContent(
                        showDialog = showDialog
                    )
                }
            }
            if (state.showSurveys) {
                item {
                    SurveysSectionContent(
                        state = state,
                        fragmentContent = fragmentContent
                    )
                }
            }
            // Support content is always the last item, after the surveys when they are shown.
            item(content = Lambdas.supportLambda)
        }
    }
}
