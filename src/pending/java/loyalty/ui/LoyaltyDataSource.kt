package loyalty.ui

import com.va.lottery.data.api.loyalty.model.LoyaltyActivitiesResponseApiModel
import com.va.lottery.data.api.loyalty.model.LoyaltyCouponsResponseApiModel
import com.va.lottery.data.api.loyalty.model.LoyaltyOffersResponseApiModel
import com.va.lottery.data.api.loyalty.model.LoyaltyRewardsResponseApiModel
import com.va.lottery.data.api.loyalty.model.LoyaltySummaryResponseApiModel
import com.va.lottery.data.api.loyalty.model.LoyaltyTransactionResponseApiModel
import com.va.lottery.feature.loyalty.LoyaltyUiState
import com.va.lottery.model.ChallengesResponseApiModel
import com.va.lottery.model.DrawEntriesResponseApiModel
import com.va.lottery.model.SurveyResponseApiModel
import earnpoints.PunchcardListResponse
import rewards.RewardsLimitDescription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Long-lived screen state comes through StateFlows, while each request returns its own Flow.
 */
internal interface LoyaltyDataSource {
    val uiState: StateFlow<LoyaltyUiState>
    val loadingState: StateFlow<Boolean>
    val isOffline: Boolean
    val isBusy: Boolean
    fun getTransactions(from: String?, to: String?): Flow<LoyaltyTransactionResponseApiModel>
    fun getActivities(page: Int): Flow<LoyaltyActivitiesResponseApiModel>
    fun refresh()
    /**
     * Suspends until the summary arrives and may return null.
     */
    suspend fun fetchSummary(): LoyaltySummaryResponseApiModel?
    fun reset()
    fun dismissError()
    val rewards: Flow<LoyaltyRewardsResponseApiModel?>
    val coupons: Flow<LoyaltyCouponsResponseApiModel?>
    val offers: Flow<LoyaltyOffersResponseApiModel?>
    /**
     * These wrap their payload in Result, so a failure arrives as a value; a null emission is
     * separate from a failed Result.
     */
    val drawEntries: Flow<Result<DrawEntriesResponseApiModel>?>
    val challenges: Flow<Result<ChallengesResponseApiModel>?>
    fun submitSurvey(challengeId: Int, response: SurveyResponseApiModel): Flow<Boolean?>

    val events: Flow<PunchcardListResponse?>
    /**
     * The redeemed and claimed flows are keyed by pointId and emit nullable Booleans.
     */
    fun observeRedeemed(pointId: Int): Flow<Boolean?>
    fun observeClaimed(pointId: Int): Flow<Boolean?>
    suspend fun checkAvailability()
    fun updateNotifications(value: Boolean): RewardsLimitDescription
}
