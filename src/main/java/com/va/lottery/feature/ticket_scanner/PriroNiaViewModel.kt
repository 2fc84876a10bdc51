/*
 * Drives the ticket scanner screen: it checks a scanned barcode through the repository, turns the
 * result into one of several UI events, and records analytics funnel steps. It can also enter a
 * promotion taken from saved state, and it refreshes the reward points balance.
 * `validateBarcodeWithLoyalty` and `enterPromo` set `loading` to true before they start a request,
 * and the flow's `onCompletion` sets it back to false. Errors stay in `errorEvent` until
 * `clearErrorState` sets it to null. The points-limit flag is worked out only once, during
 * construction.
 */
package com.va.lottery.feature.ticket_scanner

import analytics.Analytics
import app.util.random.DataStore
import app.prironia.PriroNiaRepository
import app.events.SingleLiveEvent
import app.helpers.CurrencyFormatter
import barcode.LoyaltyBarcodeValidationResult
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.data.domain.promos.Promotion
import com.va.lottery.feature.loyalty.LoyaltyUiState
import com.va.lottery.feature.ticket_scanner.ScanError.NetworkApiError
import com.va.lottery.feature.ticket_scanner.ScanError.TimeoutApiError
import com.va.lottery.feature.ticket_scanner.ScanError.UnknownApiError
import com.va.lottery.feature.ticket_scanner.ScanError.ValidationApiError
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import loyalty.ui.LoyaltyDataSource

@StabilityInferred(parameters = 0)
class PriroNiaViewModel(
    private val priroNiaRepository: PriroNiaRepository,
    private val analytics: Analytics,
    private val datastore: DataStore,
    private val loyaltyRepository: LoyaltyDataSource,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read from saved state under the key "promotion". When it is null, `enterPromo` sends no
     * request and only clears `loading`.
     */
    val promo: Promotion? = savedStateHandle.get("promotion")

    /**
     * A StateFlow keeps its last value, so a new collector sees the same error again until
     * `clearErrorState` resets it.
     */
    private val _errorEvent = MutableStateFlow<ScanError?>(null)
    val errorEvent: StateFlow<ScanError?> = _errorEvent.asStateFlow()

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _loyaltyWinningTicketEvent = SingleLiveEvent<LoyaltyWinningTicketUiModel?>()
    val loyaltyWinningTicketEvent: LiveData<LoyaltyWinningTicketUiModel?> = _loyaltyWinningTicketEvent

    private val _winningTicketEvent = SingleLiveEvent<WinningTicketUiModel?>()
    val winningTicketEvent: LiveData<WinningTicketUiModel?> = _winningTicketEvent

    private val _loyaltyNonWinningTicketEvent = SingleLiveEvent<NonWinningTicketUiModel?>()
    val loyaltyNonWinningTicketEvent: LiveData<NonWinningTicketUiModel?> = _loyaltyNonWinningTicketEvent

    private val _losingTicketEvent = SingleLiveEvent<Boolean?>()
    val losingTicketEvent: LiveData<Boolean?> = _losingTicketEvent

    private val _promoEnteredEvent = SingleLiveEvent<Boolean?>()
    val promoEnteredEvent: LiveData<Boolean?> = _promoEnteredEvent

    /**
     * Holds the formatted balance and stays empty until the first `getUpdatedRewardPoints`
     * coroutine finishes.
     */
    private val _rewardPoints = MutableStateFlow("")
    val rewardPoints = _rewardPoints.asStateFlow()

    /**
     * Set only in `init` and never recomputed after a scan.
     */
    private val _isPointsEarnedMtdLimitReached = MutableStateFlow(false)
    val isPointsEarnedMtdLimitReached = _isPointsEarnedMtdLimitReached.asStateFlow()

    /**
     * Gives every stream a defined starting value before the view observes it.
     */
    init {
        _loading.value = false
        _errorEvent.value = null
        _loyaltyWinningTicketEvent.value = null
        _loyaltyNonWinningTicketEvent.value = null
        _promoEnteredEvent.value = false
        // Month-to-date points limit applies only to a signed-in user
        _isPointsEarnedMtdLimitReached.value =
            (loyaltyRepository.getUiState().value as? LoyaltyUiState.Success)
                ?.userInfo
                ?.points
                ?.earnedMtd
                ?.let { amt ->
                    amt >= BigDecimal(10000) && datastore.isLoggedIn()
                } ?: false
    }

    /**
     * Validate a ticket barcode string using loyalty.
     * @param barcode The barcode to validate.
     */
    fun validateBarcodeWithLoyalty(barcode: String) {
        // Set before launching, so loading shows at once. `onCompletion` clears it when the flow
        // ends normally, with an exception or by cancellation.
        _loading.value = true
        viewModelScope.launch {
            priroNiaRepository.validateBarcode(barcode)
                .onCompletion { _loading.value = false }
                .collect { result ->
                    if (result.resolved) {
                        // A resolved result with no win status becomes UNKNOWN. It still sends the
                        // scan-complete analytics, then falls to the else branch and is reported
                        // as TimeoutApiError.
                        val ticketStatus = result.winStatus ?: TicketStatus.UNKNOWN
                        sendScanCompleteAnalytics(ticketStatus)
                        when (ticketStatus) {
                            TicketStatus.WINNING -> {
                                analytics.trackScreen(AnalyticsScreen.TICKET_SCANNER_WINNING_TICKET)
                                result.manageLoyaltyWinningState(barcode)
                            }

                            TicketStatus.NON_WINNING -> {
                                analytics.trackScreen(AnalyticsScreen.TICKET_SCANNER_NON_WINNING_TICKET)
                                result.manageLoyaltyNonWinningState()
                            }

                            else -> _errorEvent.value = TimeoutApiError
                        }
                    } else {
                        // An unresolved result passes its own error through unchanged.
                        _errorEvent.value = result.error
                    }
                }

            // Runs only after `collect` returns, that is after the flow completes without
            // throwing. It starts its own coroutine.
            getUpdatedRewardPoints()
        }
    }

    /**
     * Logged out gives DEFAULT. With loyalty data, a missing point gives CLAIMED and a present one
     * gives BEING_AWARDED. No loyalty data gives DEFAULT. For example, a signed-in user with point
     * 50 gets BEING_AWARDED and loyaltyAmount "50".
     */
    private fun LoyaltyBarcodeValidationResult.manageLoyaltyNonWinningState() {
        val loyaltyState =
            when {
                !datastore.isLoggedIn() -> LoyaltyScanState.DEFAULT
                loyaltyData != null -> {
                    if (loyaltyData.data?.details?.metrics?.point == null) {
                        LoyaltyScanState.CLAIMED
                    } else {
                        LoyaltyScanState.BEING_AWARDED
                    }
                }

                else -> LoyaltyScanState.DEFAULT
            }
        // The title and message are filled only when the error is a ValidationApiError; otherwise
        // they are empty strings.
        _loyaltyNonWinningTicketEvent.value =
            NonWinningTicketUiModel(
                loyaltyState = loyaltyState,
                loyaltyAmount = loyaltyData?.data?.details?.metrics?.point?.toString() ?: "",
                loyaltyMessage = igtResultCode ?: "",
                errorMessage = (error as? ValidationApiError)?.message ?: "",
                errorTitle = (error as? ValidationApiError)?.title ?: "",
            )
    }

    /**
     * Uses the same state mapping as the non-winning case, so a change to one mapping probably
     * needs the same change in the other.
     */
    private fun LoyaltyBarcodeValidationResult.manageLoyaltyWinningState(barcode: String) {
        val loyaltyState =
            when {
                !datastore.isLoggedIn() -> LoyaltyScanState.DEFAULT
                loyaltyData != null -> {
                    if (loyaltyData.data?.details?.metrics?.point == null) {
                        LoyaltyScanState.CLAIMED
                    } else {
                        LoyaltyScanState.BEING_AWARDED
                    }
                }

                else -> LoyaltyScanState.DEFAULT
            }
        // The currency symbol is fixed. Prize amounts are joined with commas, so [5, 10] gives
        // "5,10". A null `claimable` becomes false.
        _loyaltyWinningTicketEvent.value =
            LoyaltyWinningTicketUiModel(
                currencySymbol = "$",
                prizeAmount = prizeAmount.toDouble(),
                amountArrayString = prizeAmountArray?.joinToString(",") ?: "",
                barcodeString = barcode,
                isClaimable = claimable ?: false,
                loyaltyMessage = igtResultCode ?: "",
                loyaltyState = loyaltyState,
                loyaltyAmount = loyaltyData?.data?.details?.metrics?.point?.toString() ?: "",
            )
    }

    /**
     * Funnel step 1, sent when the scanner loads. It shares the "scan_ticket" event name with step
     * 2.
     */
    fun sendScannerStartAnalytics() {
        val map =
            mapOf(
                "funnel" to "scan ticket",
                "funnel_step" to "1",
                "funnel_step_name" to "load ticket scanner",
            )
        analytics.trackEvent("scan_ticket", map)
    }

    /**
     * Funnel step 2. Its response field carries the status value, including UNKNOWN when the
     * result had no win status.
     */
    private fun sendScanCompleteAnalytics(ticketStatus: TicketStatus) {
        val map =
            mapOf(
                "funnel" to "scan ticket",
                "funnel_step" to "2",
                "funnel_step_name" to "scan ticket success",
                "response" to ticketStatus.value,
            )
        analytics.trackEvent("scan_ticket", map)
    }

    fun clearErrorState() {
        _errorEvent.value = null
    }

    /** Enters a promo with the given [barcode] using the promo id. */
    fun enterPromo(barcode: String) {
        _loading.value = true
        viewModelScope.launch {
            if (promo != null) {
                priroNiaRepository
                    .enterPromo(barcode, promo.id)
                    .onCompletion {
                        _loading.value = false
                    }.collect { result ->
                        if (result.isErrorAbsent) {
                            analytics.trackScreen(AnalyticsScreen.TICKET_SCANNER_PROMO_ENTERED)
                            _promoEnteredEvent.value = true
                        } else {
                            val error = result.error
                            // Only the analytics screen depends on the error type. Timeout and
                            // unknown go to the generic screen, network goes to the connection
                            // screen, and any other error goes to the promo error screen.
                            when (error) {
                                TimeoutApiError,
                                UnknownApiError,
                                -> analytics.trackScreen(AnalyticsScreen.GENERIC_ERROR)

                                NetworkApiError -> analytics.trackScreen(AnalyticsScreen.CONNECTION_ERROR)

                                else -> analytics.trackScreen(AnalyticsScreen.TICKET_SCANNER_PROMO_ERROR)
                            }
                            // The error is published for every failure type, after the analytics
                            // call.
                            _errorEvent.value = error
                        }
                    }
            } else {
                // With no promotion, this undoes the loading flag set before launch.
                _loading.value = false
            }
        }
    }

    /**
     * Reads the UI state right after `fetchSummary` returns. If that state is not Success, a null
     * balance is passed to the formatter.
     */
    fun getUpdatedRewardPoints() {
        viewModelScope.launch {
            loyaltyRepository.fetchSummary()
            val userInfo = (loyaltyRepository.getUiState().value as? LoyaltyUiState.Success)?.userInfo
            _rewardPoints.value = CurrencyFormatter.formatWhole(userInfo?.points?.balance, false)
        }
    }
}
