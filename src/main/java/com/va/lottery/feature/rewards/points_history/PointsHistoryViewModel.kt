/*
 * Drives the points history screen by loading the points summary and pages of point activities
 * from the loyalty data source. Every loaded activity is kept in one list, and a year, month and
 * day tree is rebuilt from that list each time a page's response flow completes. Paging runs
 * through getActivityList, which tracks the next page, the page count and whether more pages
 * exist. The first load reports its progress on pointsComposableState and later loads on
 * additionalDataState. Separate collectors mirror the balance, the points expiring next month and
 * the session flag.
 */
package com.va.lottery.feature.rewards.points_history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.va.lottery.data.api.loyalty.model.ActivityType
import com.va.lottery.feature.loyalty.LoyaltyUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import log.LogUtils
import loyalty.ui.LoyaltyDataSource
import app.rewards.points.MonthlyPointActivities
import app.rewards.points.PointActivity
import app.rewards.points.PointsDay
import app.rewards.points.PointsHistoryGroup
import app.rewards.points.PointsMonth
import java.math.BigDecimal

/**
 * ViewModel for the Points History screen.
 */
class PointsHistoryViewModel(private val loyaltyRepository: LoyaltyDataSource) : ViewModel() {

    /**
     * Flag to track if the loyalty service session has expired.
     */
    private val _loyaltySessionExpired = MutableStateFlow(false)
    /**
     * Stays false until the loading-state collector started in init sets it.
     */
    val loyaltySessionExpired: StateFlow<Boolean> = _loyaltySessionExpired.asStateFlow()

    /**
     * Main screen state for the first page load; it starts as LOADING because init begins that
     * load at once.
     */
    private val _pointsComposableState = MutableStateFlow(PointsHistoryState.LOADING)
    val pointsComposableState = _pointsComposableState.asStateFlow()

    /**
     * Null until the loyalty UI state first reports Success, and each later Success overwrites it.
     */
    private val _rewardPoints = MutableStateFlow<BigDecimal?>(null)
    val rewardPoints: StateFlow<BigDecimal?> = _rewardPoints.asStateFlow()

    private val _pointsExpiringNextMonth = MutableStateFlow<BigDecimal?>(null)
    val pointsExpiringNextMonth: StateFlow<BigDecimal?> = _pointsExpiringNextMonth.asStateFlow()

    /**
     * Years newest first, each holding months and then days newest first; empty until the first
     * activities load finishes.
     */
    private val _nestedActivityData = MutableStateFlow<List<PointsHistoryGroup>>(emptyList())
    val nestedActivityData = _nestedActivityData.asStateFlow()
    /**
     * Next page to request, starting at 1; it advances only after a successful response, so a
     * failed page is requested again.
     */
    private val pageRequested = MutableStateFlow(1)
    /**
     * Page count from the last successful response, or 0 when that response carried no data.
     */
    private val totalPages = MutableStateFlow(1)
    /**
     * Holds the activities of every page loaded so far; pages are only appended, and the tree is
     * rebuilt from the whole list.
     */
    private var pointActivityList: MutableList<PointActivity>? = mutableListOf()
    /**
     * The running load, if any; getActivityList starts nothing while it is active, so a second
     * load cannot begin on top of it.
     */
    private var activitiesJob: Job? = null

    /**
     * Starts true so the first load can run, and turns false once the last page has loaded or a
     * response has no data.
     */
    private val _additionalDataAvailable = MutableStateFlow(true)
    val additionalDataAvailable: StateFlow<Boolean> = _additionalDataAvailable.asStateFlow()

    /**
     * Progress of loads after the first page; it starts as SUCCESS because no further page has
     * been asked for yet.
     */
    private val _additionalDataState = MutableStateFlow(PointsHistoryState.SUCCESS)
    val additionalDataState = _additionalDataState.asStateFlow()

    init {
        getRewardsPoints()
        getActivityList()
        observeLoyaltySession()

        // Mirror the current points balance from the loyalty state
        viewModelScope.launch {
            // Collects for the life of viewModelScope, and states other than Success leave the
            // last balance in place.
            loyaltyRepository.getUiState().collect { state ->
                if (state is LoyaltyUiState.Success) {
                    _rewardPoints.value = state.userInfo.points.balance
                    _pointsExpiringNextMonth.value = state.userInfo.points.expiringNextMonth
                }
            }
        }
    }

    private fun getRewardsPoints() {
        viewModelScope.launch {
            loyaltyRepository.fetchSummary()
        }
    }

    /**
     * Activities without a timestamp end up together under a null year, month and day. The final
     * sort is stable, so months within a year keep the order in which they first appear.
     */
    private fun groupPointActivitiesByMonth(pointActivityList: List<PointActivity>?): List<MonthlyPointActivities> {
        val list = pointActivityList ?: emptyList()
        val map = list.groupBy { Pair(it.activityTs?.year, it.activityTs?.monthValue) }
            .map { (yearMonth, activities) ->
                Pair(yearMonth, activities.groupBy { it.activityTs?.dayOfMonth })
            }.map { (yearMonth, dayActivities) ->
                Triple(
                    yearMonth.first,
                    yearMonth.second,
                    dayActivities.map { (dayOfMonth, activities) ->
                        dayOfMonth to activities.sortedWith(PointActivityDateComparator())
                    }.toMap()
                )
            }.map { triple ->
                MonthlyPointActivities(
                    days = triple.third,
                    month = triple.second,
                    year = triple.first
                )
            }.sortedWith(MonthlyPointActivitiesYearComparator())

        return map
    }

    /**
     * Activities from every group with the same year and month are merged per day. Null years,
     * months and days are dropped, as are activities with a null type, and any day, month or year
     * left empty is removed. Days sort highest first, so a month with activities on days 5 and 20
     * lists day 20 first.
     */
    private fun setNestedData(activityMonthList: List<MonthlyPointActivities>): List<PointsHistoryGroup> {
        return activityMonthList.groupBy { it.year }.map { y ->
            y.key?.let { k ->
                y.value.groupBy { it.month }.map { m ->
                    m.key?.let { mk ->
                        m.value.map { it.days.keys }.flatten()
                            .filterNotNull()
                            .distinct()
                            .sortedDescending()
                            .map { d ->
                                val a = m.value.filter { it.days.containsKey(d) }
                                    .map { it.days.getValue(d) }
                                    .flatten()
                                    .filter { it.type != null }
                                a.takeIf { it.isNotEmpty() }?.let { PointsDay(d, it) }
                            }.mapNotNull { it }
                            .takeIf { it.isNotEmpty() }?.let { PointsMonth(mk, it) }
                    }
                }.mapNotNull { it }
                    .sortedWith(PointsMonthComparator())
                    .takeIf { it.isNotEmpty() }?.let { PointsHistoryGroup(k, it) }
            }
        }.mapNotNull { it }.sortedWith(YearGroupComparator())
    }

    /**
     * The first load reports to the main screen flow, and every later load reports to the paging
     * flow.
     */
    private fun updateState(initialRequest: Boolean, state: PointsHistoryState) {
        when (initialRequest) {
            true -> _pointsComposableState.value = state
            false -> _additionalDataState.value = state
        }
    }

    fun getActivityList(initialRequest: Boolean = true) {
        // Returns without doing anything when no pages remain or a load is already running.
        if (_additionalDataAvailable.value && activitiesJob?.isActive != true) {
            updateState(initialRequest, PointsHistoryState.LOADING)
            activitiesJob = viewModelScope.launch {
                loyaltyRepository.getActivities(pageRequested.value)
                    .collect { response ->
                        if (response.success) {
                            updateState(initialRequest, PointsHistoryState.SUCCESS)
                            pointActivityList?.addAll(response.data?.toPointActivities() ?: emptyList())
                            totalPages.value = response.data?.totalPages ?: 0
                            // After page 1 of 3 this is true and the next request is page 2; after
                            // page 3 of 3 it turns false and later calls do nothing.
                            _additionalDataAvailable.value = pageRequested.value < totalPages.value
                            pageRequested.value++
                        } else {
                            // An error leaves additionalDataAvailable and pageRequested unchanged,
                            // so the same page can be asked for again.
                            updateState(initialRequest, PointsHistoryState.ERROR)
                            LogUtils.logMessage("Loyalty Activities Error: ", response.error, "message")
                        }
                    }
                // Runs only after the response flow completes, and rebuilds the whole tree from
                // every page loaded, not just the new one.
                _nestedActivityData.value = setNestedData(groupPointActivitiesByMonth(pointActivityList))
            }
        }
    }

    /**
     * REWARD and EXPIRE get their own UI types; every other activity type shows as EARNED.
     */
    fun getActivityUiType(activityType: ActivityType) = when (activityType) {
        ActivityType.REWARD -> ActivityTypeUIModel.REWARDED
        ActivityType.EXPIRE -> ActivityTypeUIModel.EXPIRED
        else -> ActivityTypeUIModel.EARNED
    }

    /** Asks for the history again after an error, from the page that failed. */
    fun retry() {
        // Uses the default initialRequest of true, so the retry's progress is reported on the main
        // screen state even when a later page failed.
        getActivityList()
    }

    fun observeLoyaltySession() {
        viewModelScope.launch {
            // The expired flag is set to the opposite of each emitted value.
            loyaltyRepository.getLoadingState().collect { isEmpty ->
                _loyaltySessionExpired.value = !isEmpty
            }
        }
    }
}
