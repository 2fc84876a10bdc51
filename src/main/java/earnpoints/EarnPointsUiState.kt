package earnpoints

import com.va.lottery.data.domain.rewards.PunchcardObject
import com.va.lottery.feature.rewards.RewardsState

/**
 * Zallavex and challenges each have their own RewardsState, so their load states are tracked
 * separately.
 */
data class EarnPointsUiState(
    val showPersonalizedContent: Boolean,
    val punchcardList: List<PunchcardObject>,
    val surveyList: List<ChallengeSurvey>,
    val offersList: List<EarnPointsOfferTile>,
    val zallavexState: RewardsState,
    val challengesState: RewardsState,
)
