package com.va.lottery.feature.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.va.lottery.data.domain.dashboard.DashboardRewardItem
import com.va.lottery.data.domain.dashboard.RewardActionType
import com.va.lottery.feature.loyalty.LoyaltyUiState
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import loyalty.ui.LoyaltyDataSource
import rewards.RewardsLimitDescription
import rewards.RewardsUserInfo

/**
 * ViewModel for rewards-related screens
 * Provides data and logic for rewards dashboard and reward items
 */
class RewardsViewModel(
    private val loyaltyRepository: LoyaltyDataSource
) : ViewModel() {

    // Login state tracking
    private val _isLoyaltyLoggedIn = MutableStateFlow(false)
    val isLoyaltyLoggedIn: StateFlow<Boolean> = _isLoyaltyLoggedIn.asStateFlow()

    private val _action: MutableStateFlow<RewardActionType?> = MutableStateFlow(null)
    val action: StateFlow<RewardActionType?> = _action.asStateFlow()

    private val _rewardPoints: MutableStateFlow<BigDecimal?> = MutableStateFlow(null)
    val rewardPoints: StateFlow<BigDecimal?> = _rewardPoints.asStateFlow()

    // Expose the loyalty UI state for real-time updates
    val loyaltyState: StateFlow<LoyaltyUiState> = loyaltyRepository.getUiState()
    /**
     * Starts eagerly with null and emits null for every state other than Success.
     */
    val rewardsUserInfo: StateFlow<RewardsUserInfo?> = loyaltyRepository.getUiState()
        .map { (it as? LoyaltyUiState.Success)?.userInfo }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
        
    //Private state flow for the rewards limit
    private val _rewardsLimit = MutableStateFlow<RewardsLimitDescription?>(null)
    val rewardsLimit: StateFlow<RewardsLimitDescription?> = _rewardsLimit.asStateFlow()

    private val _isEnterButtonLoading = MutableStateFlow(false)
    val isEnterButtonLoading: StateFlow<Boolean> = _isEnterButtonLoading.asStateFlow()

    private val _rewardDetailUiState = MutableStateFlow<AuthState>(AuthState.Loading)
    val rewardDetailUiState: StateFlow<AuthState> = _rewardDetailUiState.asStateFlow()
    private var rewardDetailJob: Job? = null

    // Track if points fetch failed (error state)
    private val _pointsFetchError = MutableStateFlow(false)

    // Monthly draws state
    private val _monthlyDraws = MutableStateFlow<List<RewardItem>>(emptyList())
    val monthlyDraws: StateFlow<List<RewardItem>> = _monthlyDraws.asStateFlow()

    private val _monthlyDrawsLoading = MutableStateFlow(false)
    val monthlyDrawsLoading: StateFlow<Boolean> = _monthlyDrawsLoading.asStateFlow()

    init {
        viewModelScope.launch {
            loyaltyRepository.getLoadingState().collect { isLoggedIn ->
                _isLoyaltyLoggedIn.value = isLoggedIn
                // Every true emission starts another summary fetch and draws fetch, so repeated
                // logins fetch again.
                if (isLoggedIn) {
                    refreshUserData()
                }
                // Fetch monthly draws when logged in, clear data when logged out
                if (isLoggedIn) {
                    fetchMonthlyDraws()
                } else {
                    // Logging out clears the draws list; points are reset separately when the
                    // repository reports Initial.
                    _monthlyDraws.value = emptyList()
                }
            }
        }
        //updating the limit card
        updateLoyaltyPointsCard()
        // Update rewardPoints whenever uiState changes
        viewModelScope.launch {
            loyaltyRepository.getUiState().collect { uiState ->
                when (uiState) {
                    is LoyaltyUiState.Success -> {
                        // A null balance keeps a logged-in detail screen in Loading rather than
                        // treating it as zero.
                        _rewardPoints.value = uiState.userInfo.points?.balance
                        _pointsFetchError.value = false
                    }
                    is LoyaltyUiState.Error -> {
                        // Points fetch failed
                        _pointsFetchError.value = true
                    }
                    is LoyaltyUiState.Loading -> {
                        // Loading keeps the last known balance; only Initial clears it.
                        _pointsFetchError.value = false
                    }
                    is LoyaltyUiState.Initial -> {
                        _rewardPoints.value = null
                        _pointsFetchError.value = false
                    }
                }
            }
        }
    }

    /**
     * Fetch monthly draws from loyalty rewards endpoint
     * Called when user logs in
     */
    private fun fetchMonthlyDraws() {
        _monthlyDrawsLoading.value = true
        viewModelScope.launch {
            loyaltyRepository.getRewards().collect { response ->
                if (response.success) {
                    // A successful response with null data yields an empty list.
                    val rewards = response.data?.toRewardItemsList() ?: emptyList()
                    val monthlyDrawRewards = rewards.filter { reward ->
                        val credits = reward.points.toBigDecimalOrNull()
                        ?: BigDecimal.ZERO
                        // Credits that fail to parse are treated as zero, so such rewards are
                        // dropped along with zero-credit ones.
                        reward.type == RedeemPointsCardType.MONTHLY_DRAW && credits.compareTo(BigDecimal.ZERO) != 0
                    }
                    _monthlyDraws.value = monthlyDrawRewards
                }
                // The loading flag clears on every emission, successful or not; a failed response
                // leaves the previous list in place.
                _monthlyDrawsLoading.value = false
            }
        }
    }
    private fun refreshUserData() {
        viewModelScope.launch {
            try {
                // Failures are swallowed so a failed summary fetch does not cancel the login
                // collector.
                loyaltyRepository.fetchSummary()
            } catch (e: Exception) {
                e.toString()
            }
        }
    }

    private fun updateLoyaltyPointsCard() {
        _rewardsLimit.value = loyaltyRepository.updateNotifications(
            false
        )
    }

    /**
     * Fetch total draw entries for a given reward id
     * Returns null if not available or error
     */
    suspend fun fetchDrawEntriesCount(rewardId: String?): Int? {
        // Logged-out callers get null without any request being made.
        if (!_isLoyaltyLoggedIn.value) return null
        
        return try {
            // first() takes the first emission and cancels the rest of the flow.
            val response = loyaltyRepository.getDrawEntries().first()
            // Find reward by id
            val rewards = response.getOrNull()?.data?.rewards
            if (rewards != null) {
                // A null or non-numeric rewardId becomes null here and can only match an entry
                // whose id is itself null.
                val reward = rewards.find { it.id == rewardId?.toIntOrNull() }
                reward?.totalResponses
            } else {
                null
            }
        } catch (e: Exception) {
            println("Error fetching draw entries: ${e.message}")
            null
        }
    }

    /**
     * Fetch loyalty reward data from API by dashboard card ID
     * 
     * @param rewardId The dashboard card ID (same as loyalty reward ID)
     * @return RewardItem or null if not found/error
     */
    suspend fun fetchLoyaltyRewardByDashboardItem(rewardId: String?): RewardItem? {
        return try {
            // Only the first emission is used, so a later update from the repository is not seen
            // by this call.
            val response = loyaltyRepository.getRewards().first()
            
            if (response.success && response.data != null) {
                val rewardsList = response.data.toRewardItemsList()
                // Find reward with matching ID
                val matchingReward = rewardsList?.find { reward ->
                    reward.id == rewardId?.toIntOrNull()
                }
                matchingReward
            } else {
                null
            }
        } catch (e: Exception) {
            println("Error fetching loyalty rewards: ${e.message}")
            null
        }
    }

    fun retryFetchingPoints(){
        // Sets the detail state to Loading; updateRewardsPoints clears the flag once fetchSummary
        // returns.
        setEnterButtonLoading(true)
        updateRewardsPoints()
    }

    fun setEnterButtonLoading(isLoading: Boolean) {
        _isEnterButtonLoading.value = isLoading
        // Only true forces Loading here; false leaves the state to the collector started by
        // updateRewardDetailState.
        if (isLoading) {
            _rewardDetailUiState.value = AuthState.Loading
        }
    }

    fun setRewardAction(action: RewardActionType?) {
        _action.value = action
    }

    /**
     * Updates the reward detail UI state based on flow data
     * Pure Flow composition with 4 inputs
     */
    fun updateRewardDetailState(rewardItem: DashboardRewardItem) {
        rewardDetailJob?.cancel()
        rewardDetailJob = viewModelScope.launch {
            // Combine 4 flows that contain the needed data
            combine(
                _isLoyaltyLoggedIn,
                _rewardPoints,
                _isEnterButtonLoading,
                _pointsFetchError
            ) { loggedIn, points, isLoading, hasError ->
                when {
                    // 1. Loading button
                    isLoading -> AuthState.Loading

                    // 2. Logged in with points error -> Unauthenticated
                    loggedIn && hasError -> AuthState.Unauthenticated

                    // 3. Logged in but no points yet (waiting for API) -> Loading
                    // Don't jump to unauthenticated while waiting for points - keep showing loading
                    loggedIn && points == null && !hasError -> AuthState.Loading

                    // 4. Not logged in -> Error
                    !loggedIn -> AuthState.Error

                    // 5. Logged in with valid points -> check if sufficient
                    else -> {
                        // A missing or non-numeric points string becomes 0, so any balance,
                        // including zero, counts as sufficient.
                        val requiredPoints = rewardItem.pointsToRedeem?.toIntOrNull() ?: 0

                        // Treat null as 0
                        val actualPoints = points ?: BigDecimal.ZERO
                        // toInt() drops the fraction before comparing, so a balance of 99.9
                        // against 100 required counts as 99 and gives AuthenticatedWithoutPoints.
                        if (actualPoints.toInt() >= requiredPoints) {
                            AuthState.AuthenticatedWithPoints(actualPoints, requiredPoints)
                        } else {
                            AuthState.AuthenticatedWithoutPoints(actualPoints, requiredPoints)
                        }
                    }
                }
            }.collect { newState ->
                _rewardDetailUiState.value = newState
            }
        }
    }

    fun updateRewardsPoints() {
        viewModelScope.launch {
            try {
                loyaltyRepository.fetchSummary()
            } catch (e: Exception) {
                e.toString()
            } finally {
                setEnterButtonLoading(false)
            }
        }
    }
}
