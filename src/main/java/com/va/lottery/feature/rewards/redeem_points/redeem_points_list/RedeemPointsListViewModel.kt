/*
 * Backs a screen of point-redemption rewards by exposing read-only StateFlows for the member's
 * point balance, the filtered reward items, a transaction title resource and the redeem outcome
 * messages. Each public action launches a coroutine in viewModelScope that collects a flow from
 * the loyalty data source and writes the matching mutable state. These collectors run until the
 * ViewModel is cleared. calculatePoints reads the balance that the getUiState collector writes, so
 * it counts the balance as zero until a Success state arrives.
 */
package com.va.lottery.feature.rewards.redeem_points.redeem_points_list

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.va.lottery.R
import com.va.lottery.feature.loyalty.LoyaltyUiState
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import loyalty.ui.LoyaltyDataSource

class RedeemPointsListViewModel(private val loyaltyRepository: LoyaltyDataSource) : ViewModel() {

    private val _loyaltySessionExpired = MutableStateFlow(false)
    val loyaltySessionExpired: StateFlow<Boolean> = _loyaltySessionExpired.asStateFlow()

    private val _rewardPoints = MutableStateFlow<BigDecimal?>(null)
    val rewardPoints: StateFlow<BigDecimal?> = _rewardPoints.asStateFlow()

    private val _redeemPointsTransactionText = MutableStateFlow<Int?>(null)
    val redeemPointsTransactionText: StateFlow<Int?> = _redeemPointsTransactionText.asStateFlow()

    private val _itemsList = MutableStateFlow(emptyList<RewardItem>())
    val itemsList: StateFlow<List<RewardItem>> = _itemsList.asStateFlow()

    private val _redeemConfirmationMessage = MutableStateFlow<String?>(null)
    val redeemConfirmationMessage: StateFlow<String?> = _redeemConfirmationMessage.asStateFlow()

    /**
     * Holds a pair of string resource ids, title first and message second; it is null before any
     * failure and also when the item's type has no mapping.
     */
    private val _redeemErrorMessage = MutableStateFlow<Pair<Int, Int>?>(null)
    val redeemErrorMessage: StateFlow<Pair<Int, Int>?> = _redeemErrorMessage.asStateFlow()

    fun observeRewardsPoints() {
        viewModelScope.launch {
            loyaltyRepository.getUiState().collect { state ->
                if (state is LoyaltyUiState.Success) {
                    // Only Success states update the balance; any other state leaves the last
                    // known balance in place.
                    _rewardPoints.value = state.userInfo.points.balance
                }
            }
        }
    }

    /** Follows the member's balance and asks for a fresh summary. */
    fun refresh() {
        // Each call launches another getUiState collector, and collectors from earlier calls keep
        // running alongside it.
        observeRewardsPoints()
        updateRewardPoints()
    }

    fun updateRewardPoints() {
        viewModelScope.launch {
            loyaltyRepository.fetchSummary()
        }
    }

    fun setRedeemPointsTransactionText(cardType: RedeemPointsCardType?) {
        // Any other card type, including a null one, sets null.
        _redeemPointsTransactionText.value = when (cardType) {
            RedeemPointsCardType.MONTHLY_DRAW -> R.string.redeem_points_transactions_title_text_for_draw
            RedeemPointsCardType.ONLINE_CREDIT -> R.string.redeem_points_transactions_title_text_for_online_credit
            else -> null
        }
    }

    // ── Items list ────────────────────────────────────────────────────────────

    fun fetchItemsList(type: RedeemPointsCardType) {
        viewModelScope.launch {
            loyaltyRepository.getRewards().collect { response ->
                if (response.success) {
                    // A successful response with no data clears the list, while a failed response
                    // leaves the current list untouched.
                    val allItems = response.data?.toRewardItemsList() ?: emptyList()
                    // Keep only items of the requested type that cost a non-zero amount of points
                    _itemsList.value = allItems.filter {
                        // Points that do not parse count as zero and are dropped, so "abc" and
                        // "0.00" both fail the signum check.
                        val pointsBigDecimal: BigDecimal = it.points.toBigDecimalOrNull() ?: BigDecimal.ZERO
                        it.type == type && pointsBigDecimal.signum() != 0
                    }
                }
            }
        }
    }

    fun clearItemsList() {
        _itemsList.value = emptyList()
    }

    fun calculatePoints(itemPoints : String) : String {
        return try {
            // A non-numeric itemPoints throws here and the catch below returns "-". For example, a
            // balance of 1500 and an item of "250" give "1250", an item of "2000" gives "-500",
            // and a result of 1250.7 truncates to "1250".
            val pointsBigDecimal = itemPoints.toBigDecimal()
            val userPoints = _rewardPoints.value ?: BigDecimal.ZERO
            val remainingPoints = userPoints.subtract(pointsBigDecimal)
            remainingPoints.toLong().toString()
        }
        catch (e : Exception) {
            Log.e("TAG", "Error calculating points: ${e.message}")
            "-"
        }
    }

    // ── Redeem ────────────────────────────────────────────────────────────────

    fun redeemRewardItem(rewardItem: RewardItem) {
        viewModelScope.launch {
            // A null extraJson is sent as an empty string.
            loyaltyRepository.getTransactions(itemId = rewardItem.id.toString(),
                extraAttr = rewardItem.extraJson ?: "").collect { response ->
                if (response.success) {
                    // This is null when the response has no redeem data, and a success does not
                    // clear an earlier error message.
                    _redeemConfirmationMessage.value = response.redeemResponseData?.responseMessage
                } else {
                    // Card types not listed below set the error to null.
                    _redeemErrorMessage.value = when (rewardItem.type) {
                        RedeemPointsCardType.MONTHLY_DRAW -> Pair(
                            R.string.redeem_points_monthly_draw_error_msg_title,
                            R.string.redeem_points_monthly_draw_error_msg,
                        )

                        RedeemPointsCardType.RETAIL_COUPON -> Pair(
                            R.string.redeem_points_retail_coupon_error_msg_title,
                            R.string.redeem_points_retail_coupon_error_msg,
                        )

                        RedeemPointsCardType.ONLINE_CREDIT -> Pair(
                            R.string.redeem_points_online_credit_error_msg_title,
                            R.string.redeem_points_online_credit_error_msg,
                        )

                        else -> null
                    }
                }
            }
        }
    }

    // ── Loyalty session ───────────────────────────────────────────────────────

    fun observeLoyaltySession() {
        viewModelScope.launch {
            // Sets session-expired to true whenever the loading flag is false and back to false
            // while loading.
            loyaltyRepository.getLoadingState().collect { isLoading ->
                _loyaltySessionExpired.value = !isLoading
            }
        }
    }
}
