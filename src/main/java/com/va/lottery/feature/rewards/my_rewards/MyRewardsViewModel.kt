/*
 * Loads the user's coupons and draw entries from the loyalty data source and publishes each as tab
 * data made of a LOADING/SUCCESS/EMPTY/ERROR state plus current and past lists. Each load first
 * emits LOADING with null lists, then one value per upstream response. The mapping methods write
 * the four private list fields, and the fetch methods read those fields straight afterwards. The
 * points balance, a coupon-claimed flag and a session-expired flag are exposed as separate
 * StateFlows.
 */
package com.va.lottery.feature.rewards.my_rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.va.lottery.data.api.loyalty.model.RedemptionStatus
import com.va.lottery.feature.loyalty.LoyaltyUiState
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.rewards.my_rewards.coupons.CouponRedemptionStatus
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.MonthlyDrawGameDetailUiModel
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import com.va.lottery.model.RewardDrawEntryApiModel
import coupons.CouponItem
import datetime.DateUtils
import app.rewards.draws.DrawItem
import app.helpers.CurrencyFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import loyalty.ui.LoyaltyDataSource
import java.util.Calendar
import java.util.Date

class MyRewardsViewModel(private val loyaltyRepository: LoyaltyDataSource) : ViewModel() {

    /**
     * Set only by observeLoyaltySession, as the inverse of the repository's loading state.
     */
    private val _loyaltySessionExpired = MutableStateFlow(false)
    val loyaltySessionExpired = _loyaltySessionExpired.asStateFlow()

    // Composite states — null until first data load
    private val _couponData = MutableStateFlow<MyRewardsTabData.CouponTabData?>(null)
    val couponData = _couponData.asStateFlow()

    private val _drawData = MutableStateFlow<MyRewardsTabData.DrawTabData?>(null)
    val drawData = _drawData.asStateFlow()

    // Current and past entries from the last successful load
    private var currentDrawList = emptyList<DrawItem>()
    private var pastDrawList = emptyList<DrawItem>()
    private var currentCouponList = emptyList<CouponItem>()
    private var pastCouponList = emptyList<CouponItem>()

    /**
     * These two states are never exposed directly; their value is copied into the tabState of
     * every tab data object emitted.
     */
    private val _drawListState = MutableStateFlow(MyRewardsState.LOADING)
    private val _couponListState = MutableStateFlow(MyRewardsState.LOADING)

    /**
     * Null means no claim result has arrived yet or it was cleared by resetCouponRedeemed.
     */
    private val _couponRedeemed = MutableStateFlow<Boolean?>(null)
    val couponRedeemed = _couponRedeemed.asStateFlow()

    /**
     * Stays empty until getRewardPoints finishes.
     */
    private val _rewardPoints = MutableStateFlow("")
    val rewardPoints = _rewardPoints.asStateFlow()

    /**
     * Waits for fetchSummary and then reads the repository's current UI state. If that state is
     * not Success, a null balance is passed to the formatter.
     */
    fun getRewardPoints() {
        viewModelScope.launch {
            loyaltyRepository.fetchSummary()
            val summary = (loyaltyRepository.getUiState().value as? LoyaltyUiState.Success)?.userInfo
            _rewardPoints.value = CurrencyFormatter.formatWhole(summary?.points?.balance, false)
        }
    }

    /**
     * EXPIRED or COMPLETED coupons go to the past list and PENDING coupons go to the current list,
     * so a coupon with any other status lands in neither. Both lists are sorted by createdAt with
     * the newest first.
     */
    private fun mapCouponsIntoPastAndCurrentList(couponList: List<CouponItem>) {
        // One snapshot of the current time is shared by both comparators, so every coupon without
        // a createdAt sorts as the same instant.
        val today = Calendar.getInstance().time

        pastCouponList = couponList
            .filter { it.redemptionStatus == CouponRedemptionStatus.EXPIRED || it.redemptionStatus == CouponRedemptionStatus.COMPLETED }
            .sortedWith(CouponPastDateComparator(today))

        currentCouponList = couponList
            .filter { it.redemptionStatus == CouponRedemptionStatus.PENDING }
            .sortedWith(CouponCurrentDateComparator(today))
    }

    /**
     * Past draws are wrapped as COMPLETED and current ones as PENDING. numberOfEntries falls back
     * to 1 when totalEntries is null. For example, a draw dated yesterday goes to past and one
     * dated later today goes to current.
     */
    private fun mapDrawsIntoPastAndCurrentList(redemptionList: List<RewardItem>) {
        val today = Calendar.getInstance().time

        pastDrawList = redemptionList
            .filter {
                // Draws without a date count as upcoming
                (it.drawDate ?: Date()).compareTo(today) < 0
            }
            .map {
                DrawItem(
                    status = RedemptionStatus.COMPLETED,
                    rewardItem = it,
                    numberOfEntries = it.totalEntries ?: 1
                )
            }
            .sortedWith(DrawPastDateComparator(today))

        // Using >= 0 here makes this filter the exact complement of the one above for dated draws.
        // A null date becomes a fresh Date(), created after today, so the draw passes only this
        // filter.
        currentDrawList = redemptionList
            .filter { (it.drawDate ?: Date()).compareTo(today) >= 0 }
            .map {
                DrawItem(
                    status = RedemptionStatus.PENDING,
                    rewardItem = it,
                    numberOfEntries = it.totalEntries ?: 1
                )
            }
            .sortedWith(DrawCurrentDateComparator(today))
    }

    /**
     * Always typed MONTHLY_DRAW. Both dates go through parseIsoFlexible, and points is reused as
     * the entry reward points.
     */
    private fun RewardDrawEntryApiModel.toRewardItem(): RewardItem {
        return RewardItem(
            id = id,
            imageUrl = imageUrl,
            points = points,
            metric = metric,
            type = RedeemPointsCardType.MONTHLY_DRAW,
            heading = heading,
            subheading = subheading,
            body = body,
            details = details,
            subject = subject,
            drawDate = DateUtils.parseIsoFlexible(drawDate),
            endEntryDate = DateUtils.parseIsoFlexible(endDate),
            totalEntries = totalResponses,
            monthlyDrawGameDetailUiModel = MonthlyDrawGameDetailUiModel(
                topPrize = extraJson?.topPrize,
                entryRewardPoints = points,
            ),
        )
    }

    fun getMyCouponsList() {
        viewModelScope.launch {
            _couponListState.value = MyRewardsState.LOADING
            _couponData.value = MyRewardsTabData.CouponTabData(
                tabState = _couponListState.value,
                currentList = null,
                pastList = null,
            )
            // Every emission from the flow replaces couponData.
            loyaltyRepository.getCoupons().collect { response ->
                if (response.success) {
                    // When data or responses is null, couponItems is null and the tab becomes
                    // ERROR. An empty responses list instead yields EMPTY.
                    val couponItems = response.data?.responses?.let { responses ->
                        responses.map { it.toCouponItem() }
                    }

                    couponItems?.let {
                        mapCouponsIntoPastAndCurrentList(couponItems)

                        // EMPTY is also chosen when coupons exist but none has a status the split
                        // accepts.
                        _couponListState.value = if (
                            currentCouponList.isEmpty() && pastCouponList.isEmpty()
                        )
                            MyRewardsState.EMPTY
                        else
                            MyRewardsState.SUCCESS
                    } ?: run {
                        _couponListState.value = MyRewardsState.ERROR
                    }

                    // On the ERROR path above, these fields still hold the lists from the previous
                    // mapping, or empty lists if there was none.
                    _couponData.value = MyRewardsTabData.CouponTabData(
                        tabState = _couponListState.value,
                        currentList = currentCouponList,
                        pastList = pastCouponList,
                    )
                } else {
                    // An unsuccessful response publishes null lists, unlike the success-flag
                    // branch.
                    _couponListState.value = MyRewardsState.ERROR
                    _couponData.value = MyRewardsTabData.CouponTabData(
                        tabState = _couponListState.value,
                        currentList = null,
                        pastList = null,
                    )
                }
            }
        }
    }

    fun getMyDrawsList() {
        viewModelScope.launch {
            _drawListState.value = MyRewardsState.LOADING
            _drawData.value = MyRewardsTabData.DrawTabData(
                tabState = _drawListState.value,
                currentList = null,
                pastList = null,
            )
            // Each Result is handled separately. A null response, or one whose success flag is
            // false, gives ERROR but still publishes the lists from the previous mapping.
            loyaltyRepository.getDrawEntries().collect { result ->
                result.onSuccess { response ->
                    val drawItems = if (response != null && response.success) {
                        response.data.rewards.map { it.toRewardItem() }
                    } else null

                    drawItems?.let {
                        mapDrawsIntoPastAndCurrentList(drawItems)

                        _drawListState.value = if (
                            currentDrawList.isEmpty() && pastDrawList.isEmpty()
                        )
                            MyRewardsState.EMPTY
                        else
                            MyRewardsState.SUCCESS
                    } ?: run {
                        _drawListState.value = MyRewardsState.ERROR
                    }

                    _drawData.value = MyRewardsTabData.DrawTabData(
                        tabState = _drawListState.value,
                        currentList = currentDrawList,
                        pastList = pastDrawList,
                    )
                }.onFailure {
                    // A failed Result clears both lists to null.
                    _drawListState.value = MyRewardsState.ERROR
                    _drawData.value = MyRewardsTabData.DrawTabData(
                        tabState = _drawListState.value,
                        currentList = null,
                        pastList = null,
                    )
                }
            }
        }
    }

    fun refreshList(type: RewardsViewPagerTabTitles) {
        when (type) {
            RewardsViewPagerTabTitles.COUPONS -> getMyCouponsList()
            RewardsViewPagerTabTitles.DRAWS -> getMyDrawsList()
        }
    }

    /**
     * Each call launches another collector that keeps running in viewModelScope. After several
     * calls, more than one coupon's claim flow can write couponRedeemed.
     */
    fun markCouponRedeemed(couponId: Int) {
        viewModelScope.launch {
            loyaltyRepository.observeClaimed(couponId).collect { claimed ->
                _couponRedeemed.value = claimed
            }
        }
    }

    /**
     * Puts the flag back to null, the value it had before any claim result.
     */
    fun resetCouponRedeemed() {
        _couponRedeemed.value = null
    }

    /**
     * Each call adds a collector. The session counts as expired whenever the loading state emits
     * false.
     */
    fun observeLoyaltySession() {
        viewModelScope.launch {
            loyaltyRepository.getLoadingState()
                .collect { _loyaltySessionExpired.value = !it }
        }
    }

}
