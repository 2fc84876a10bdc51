/*
 * Holds the redeem-points screen state as StateFlows fed by a LoyaltyDataSource. On construction
 * it starts four coroutines in viewModelScope: a rewards fetch, a summary refresh, a collector of
 * the loyalty UI state and a collector of the loading state. Each rewards response goes through
 * getRewards into updateCardVisibilityState, which sets three private flags from the reward types
 * and then publishes them together as one CardStateVisibility. The flags are only ever set to
 * true, so a card that has been shown stays shown across later responses.
 */
package com.va.lottery.feature.rewards.redeem_points

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rewards.redeemcards.CardStateVisibility
import com.va.lottery.data.api.loyalty.model.RewardsDataApiModel
import com.va.lottery.feature.loyalty.LoyaltyUiState
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import app.helpers.CurrencyFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import loyalty.ui.LoyaltyDataSource
import rewards.RewardsLimitDescription

class RedeemPointsViewModel(
    private val loyaltyRepository: LoyaltyDataSource
) : ViewModel() {

    /**
     * Set as the negation of the repository's loading state in observeLoyaltySession.
     */
    private val _loyaltySessionExpired = MutableStateFlow(false)
    val loyaltySessionExpired = _loyaltySessionExpired.asStateFlow()

    private val _errorEvent = MutableStateFlow<String?>(null)
    val errorEvent: StateFlow<String?> = _errorEvent

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    private val _contentEvent = MutableStateFlow<RewardsDataApiModel?>(null)
    val contentEvent: StateFlow<RewardsDataApiModel?> = _contentEvent

    /**
     * Stays empty until the first LoyaltyUiState.Success arrives.
     */
    private val _rewardPoints = MutableStateFlow("")
    val rewardPoints = _rewardPoints.asStateFlow()

    private val _onRewardsLimitTitle = MutableStateFlow<RewardsLimitDescription?>(null)
    val onRewardsLimitTitle: StateFlow<RewardsLimitDescription?> = _onRewardsLimitTitle.asStateFlow()

    /**
     * These flags are never reset, and are read only when a CardStateVisibility is built.
     */
    private val showRetailCouponCard = MutableStateFlow(false)
    private val showOnlineCreditCard = MutableStateFlow(false)
    private val showMonthlyDrawsCards = MutableStateFlow(false)

    /**
     * Built from the flags at construction, so every card starts hidden.
     */
    private val _cardStateVisibility =
        MutableStateFlow<CardStateVisibility>(
            CardStateVisibility(
                showRetailCouponCard = showRetailCouponCard.value,
                showOnlineCreditCard = showOnlineCreditCard.value,
                showMonthlyDrawsCards = showMonthlyDrawsCards.value
            )
        )
    val cardStateVisibility = _cardStateVisibility.asStateFlow()

    init {
        _loading.value = false
        _errorEvent.value = null
        _contentEvent.value = null

        // Fetch rewards data from the backend
        getRewards()

        // Ask the repository to refresh the reward points summary
        getUpdatedRewardPoints()

        // Keep the points balance and the rewards limit title in sync with the loyalty state
        viewModelScope.launch {
            loyaltyRepository.getUiState().collect { uiState ->
                if (uiState is LoyaltyUiState.Success) {
                    // Other states leave the previous balance string in place.
                    _rewardPoints.value = CurrencyFormatter.formatWhole(uiState.userInfo.points.balance, false)
                }
                // Runs on every emission, not only on Success.
                _onRewardsLimitTitle.value = loyaltyRepository.updateNotifications(false)
            }
        }

        // Observe the loyalty authentication session state changes
        observeLoyaltySession()
    }

    // Show each redeem card whose reward type is present in the rewards data
    private fun getAvailableRewardTypes(rewardsData: RewardsDataApiModel?) {
        (rewardsData?.rewardApiModels ?: emptyList()).map { it.toRewardItem() }.forEach { reward ->
            reward.also {
                // For rewards typed RETAIL_COUPON, RETAIL_COUPON and MONTHLY_DRAW, the retail and
                // monthly flags become true and online stays false; duplicates change nothing.
                // Null data or a null list leaves every flag as it was.
                when (it.type) {
                    RedeemPointsCardType.RETAIL_COUPON -> {
                        if (!showRetailCouponCard.value) showRetailCouponCard.value = true
                    }

                    RedeemPointsCardType.ONLINE_CREDIT -> {
                        if (!showOnlineCreditCard.value) showOnlineCreditCard.value = true
                    }

                    RedeemPointsCardType.MONTHLY_DRAW -> {
                        if (!showMonthlyDrawsCards.value) showMonthlyDrawsCards.value = true
                    }

                    else -> Unit
                }
            }
        }
    }

    // Update the UI state once the rewards data list from
    // the backend is loaded successfully
    private fun updateCardVisibilityState(rewardsData: RewardsDataApiModel?) {
        viewModelScope.launch {
            try {
                getAvailableRewardTypes(rewardsData)
                _contentEvent.value = rewardsData
                _errorEvent.value = null

                // Publishing only after the loop lets observers get all three flags in one value
                // rather than one change per flag.
                _cardStateVisibility.value =
                    CardStateVisibility(
                        showRetailCouponCard = showRetailCouponCard.value,
                        showOnlineCreditCard = showOnlineCreditCard.value,
                        showMonthlyDrawsCards = showMonthlyDrawsCards.value
                    )
            } catch (e: Exception) {
                // If toRewardItem throws, content is not updated, and any flags already set stay
                // set.
                _errorEvent.value = e.toString()
            }
        }
    }

    // Get all the reward types from the backend that can be redeemed by the user
    fun getRewards() {
        // Each call starts another collector, so calling it again adds a fetch alongside any still
        // running.
        viewModelScope.launch {
            // Loading stays true until the first response, and every response clears it.
            _loading.value = true
            loyaltyRepository.getRewards().collect { rewardsResponse ->
                _loading.value = false
                if (rewardsResponse.success) {
                    // Update the UI state once rewards data is fetched successfully
                    // from backend
                    updateCardVisibilityState(rewardsResponse.data)
                } else {
                    // A failed response clears the content but leaves the card flags untouched.
                    _contentEvent.value = null
                    _errorEvent.value = rewardsResponse.error
                }
            }
        }
    }

    // Ask the repository to refresh the reward points summary
    fun getUpdatedRewardPoints() {
        viewModelScope.launch {
            // The result is not read here; a new balance reaches the screen through the getUiState
            // collector in init.
            loyaltyRepository.fetchSummary()
        }
    }

    /* -----------------------------------
       OBSERVE LOYALTY SESSION
       ----------------------------------- */
    fun observeLoyaltySession() {
        viewModelScope.launch {
            // A loading value of false sets expired to true, and true sets it to false. Because
            // init already calls this, another call adds a second collector.
            loyaltyRepository.getLoadingState().collect { isLoading ->
                _loyaltySessionExpired.value = !isLoading
            }
        }
    }
}
