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
interface LoyaltyDataSource {
    fun getUiState(): StateFlow<LoyaltyUiState>
    /** True while the member is logged in to the loyalty service. */
    fun getLoadingState(): StateFlow<Boolean>
    /** Whether the loyalty orientation pager is still to be shown to the logged-in player. */
    fun isOffline(): Boolean
    fun isBusy(): Boolean
    val isAuthenticated: Boolean
    /** Redeems reward [itemId]; [extraAttr] is the reward's extra JSON. */
    fun getTransactions(itemId: String, extraAttr: String): Flow<LoyaltyTransactionResponseApiModel>
    fun getActivities(page: Int): Flow<LoyaltyActivitiesResponseApiModel>
    fun refresh()
    /**
     * Suspends until the summary arrives and may return null.
     */
    suspend fun fetchSummary(): LoyaltySummaryResponseApiModel?
    fun reset()
    fun dismissError()
    fun markOrientationSeen()
    fun getRewards(): Flow<LoyaltyRewardsResponseApiModel>
    fun getCoupons(): Flow<LoyaltyCouponsResponseApiModel>
    fun getOffers(): Flow<LoyaltyOffersResponseApiModel>
    /**
     * These wrap their payload in Result, so a failure arrives as a value; a null emission is
     * separate from a failed Result.
     */
    fun getDrawEntries(): Flow<Result<DrawEntriesResponseApiModel>>
    fun getChallenges(): Flow<Result<ChallengesResponseApiModel?>>
    fun submitSurvey(challengeId: Int, response: SurveyResponseApiModel): Flow<Boolean>

    fun getEvents(): Flow<PunchcardListResponse>
    /**
     * The redeemed and claimed flows are keyed by id and emit the call's success: a punch card
     * activated, a coupon marked used.
     */
    fun observeRedeemed(pointId: Int): Flow<Boolean>
    fun observeClaimed(pointId: Int): Flow<Boolean>
    suspend fun checkAvailability()
    fun updateNotifications(value: Boolean): RewardsLimitDescription?
}
