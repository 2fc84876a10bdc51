/*
 * Backs the winning numbers history screen for one draw game taken from the saved state. At init
 * it publishes the gradient colours and starts `updateHistoryList`, which collects the
 * repository's history flow and retries it only on `NoUpdateException`. Each emission is stored in
 * `winningNumbers` and turned by `updateWinningNumbersUiList` into the list model, the error, the
 * loading flag and the timer state. The countdown methods later read the published model's
 * countdown date against `clock`. The setters only swap the holders the getters return; every
 * internal write still goes to the underscore-prefixed holders.
 */
package com.va.lottery.feature.winning_numbers.history

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import colors.ColorResources
import com.va.lottery.R
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.feature.winning_numbers.data.NoUpdateException
import com.va.lottery.feature.winning_numbers.data.TimerState
import com.va.lottery.feature.winning_numbers.data.WinningNumbersListError
import com.va.lottery.view.errors.ErrorViewType
import app.helpers.CurrencyFormatter
import datetime.Clock
import datetime.DateUtils
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import app.winningnumbers.WinningNumbersRepository
import resources.StringResources
import winningnumbers.results.WinningNumbersHistoryListResult
import app.winningnumbers2.WinningNumbersHistoryDayUiModel
import winningnumbers.WinningNumbersHistoryGradientColorsUiModel
import app.winningnumbers2.WinningNumbersHistoryUiModel

class WinningNumbersHistoryViewModel(
    private val winningNumbersRepository: WinningNumbersRepository,
    private val analytics: Analytics,
    private val stringResources: StringResources,
    private val colorResources: ColorResources,
    private val clock: Clock,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Throws while the ViewModel is being built if the saved state has no `drawGame`, so the
     * screen cannot start without one.
     */
    private val drawGame = savedStateHandle.get<DrawGame>("drawGame") ?: throw IllegalStateException("Draw Game not passed to Winning Numbers History Fragment")
    /**
     * Holds the latest emission from the history flow and stays null until the first one arrives.
     */
    private var winningNumbers: WinningNumbersHistoryListResult? = null

    private val _winningNumbersHistoryGradientUiModel: MutableLiveData<WinningNumbersHistoryGradientColorsUiModel> =
        MutableLiveData()
    private var winningNumbersHistoryGradientColorsUiModel: LiveData<WinningNumbersHistoryGradientColorsUiModel> = _winningNumbersHistoryGradientUiModel

    private val _winningNumbersHistoryUiList =
        MutableLiveData<WinningNumbersHistoryUiModel>()
    private var winningNumbersHistoryUiModel: LiveData<WinningNumbersHistoryUiModel> = _winningNumbersHistoryUiList

    /**
     * Starts as true and is cleared only when a result is processed; the `catch` path leaves it
     * unchanged.
     */
    private val _winningNumbersListLoading = MutableLiveData(true)
    private var winningNumbersListLoading: LiveData<Boolean> = _winningNumbersListLoading

    /**
     * A null value means no error view is shown.
     */
    private val _winningNumbersListError = MutableStateFlow<ErrorViewType?>(null)
    private var winningNumbersListError: StateFlow<ErrorViewType?> = _winningNumbersListError.asStateFlow()

    private val _timerState = MutableLiveData<TimerState>()
    private var timerState: LiveData<TimerState> = _timerState

    /**
     * This block comes after every property, so `drawGame` and `_timerState` already exist when
     * the fetch starts reading the timer state.
     */
    init {
        _winningNumbersHistoryGradientUiModel.value = WinningNumbersHistoryGradientColorsUiModel(drawGame, colorResources)
        updateHistoryList()
    }

    /**
     * Applied to every emission: it clears loading, maps the result's error, and, when there is
     * none, rebuilds the whole list model and sets the timer state from it.
     */
    private fun updateWinningNumbersUiList() {
        _winningNumbersListLoading.value = false
        _winningNumbersListError.value = when {
            // `GENERIC` maps to the generic error view, and any other non-null error maps to the
            // connection error view.
            this.winningNumbers?.error != null -> when (this.winningNumbers?.error) {
                WinningNumbersListError.GENERIC -> ErrorViewType.GENERIC_ERROR
                else -> ErrorViewType.CONNECTION_ERROR
            }

            else -> null
        }

        // On an error the previous list model stays published, and only the timer is switched off.
        if(this.winningNumbers?.error != null) {
            _timerState.value = TimerState.NOT_AVAILABLE
            return
        }

        this.winningNumbers?.let { winningNumbers ->
            val days = winningNumbers.history

            // Takes the next draw date, shifts it with `addOffset(it, 3)` and drops it if it is
            // already earlier than `clock.now()`.
            val nextDrawDate = if (drawGame.drawGameType === DrawGameType.KENO) {
                // Only Keno gets a countdown, to the adjusted draw date; it is hidden once that date has passed.
                WinningNumbersHistoryUiModel
                    .getNextDrawCountdownDate(winningNumbers, drawGame)
                    ?.let { DateUtils.addOffset(it, 3) }
                    ?.takeIf { it.before(clock.now()) == false }
            } else {
                null
            }

            // The text uses the unshifted next draw date for every game type and falls back to the
            // "see next drawing" string when there is no date.
            val nextDrawInfo = WinningNumbersHistoryUiModel.getNextDrawCountdownDate(winningNumbers, drawGame)?.let { nextDraw ->
                if (drawGame.drawGameType.dateFormatStyle == 1) {
                    DateUtils.formatFullDay(nextDraw)
                } else {
                    DateUtils.fullDayTimeEt.format(nextDraw)
                }
            } ?: stringResources.getString(R.string.winning_numbers_see_next_drawing)

            val prizeLabel = drawGame.prizeLabel
            // `altPrize` takes priority over `maxPrize`. The combined text is trimmed of
            // surrounding whitespace, and with neither value the fallback string is used.
            val maxPrize = if (drawGame.altPrize != null) {
                "$prizeLabel ${drawGame.altPrize}"
            } else {
                drawGame.maxPrize?.let { maxPrizeInt ->

                    val formattedPrize = when (drawGame.drawGameType) {
                        // Cash Pop shows the whole amount, while every other game gets the compact
                        // form.
                        DrawGameType.CASH_POP -> CurrencyFormatter.formatWhole(maxPrizeInt, true)
                        else -> CurrencyFormatter.formatCompact(maxPrizeInt, stringResources, true)
                    }

                    "$prizeLabel $formattedPrize${drawGame.maxPrizeAdditionalText ?: ""}"

                } ?: stringResources.getString(R.string.winning_numbers_prize_fallback)
            }.trim()

            val historyFilter = drawGame.defaultHistoryFilter
            val dateRangeText = stringResources.getString(historyFilter.labelResId, historyFilter.value)

            // For multi-draw games, each finished draw becomes its own day, newest first, and
            // unfinished draws are left out. Otherwise the draws are grouped and the groups are
            // sorted by their first draw's date. An empty group has a null key, which
            // `compareByDescending` places last.
            val historyDays = if (drawGame.hasMultipleDraws) {
                days
                    .filter { it.isFinished }
                    .sortedWith(compareByDescending { it.drawDate })
                    .map {
                        val results = listOf(it)
                        WinningNumbersHistoryDayUiModel(drawGame, results, colorResources)
                    }
            } else {
                DrawGame.DrawGameUtils
                    .groupDraws(drawGame.drawGameType, days, stringResources)
                    .sortedWith(compareByDescending { it.firstOrNull()?.drawDate })
                    .map { WinningNumbersHistoryDayUiModel(drawGame, it, colorResources) }
            }

            _winningNumbersHistoryUiList.value = WinningNumbersHistoryUiModel(
                drawGame.id,
                drawGame.name,
                drawGame.logoImage,
                drawGame.heroImage,
                nextDrawDate,
                nextDrawInfo,
                maxPrize,
                dateRangeText,
                historyDays
            )

            // Reads back through the exposed holder. `setValue` is synchronous, so this sees the
            // model just written unless `setWinningNumbersHistoryUiModel` swapped the holder.
            if (winningNumbersHistoryUiModel.value?.nextDrawCountdownDate != null) {
                _timerState.value = TimerState.COUNTING_DOWN
            } else {
                _timerState.value = TimerState.NOT_AVAILABLE
            }
        }
    }

    /**
     * Example: 125000 ms gives 125 s, which is 2 minutes and 5 seconds, so it is formatted as "2"
     * and "05". 45000 ms gives 0 minutes, so the plural string gets 45. A past date is clamped to
     * 0 and goes to the plural string with 0.
     */
    fun countdownTimeLeftFormatted(): String {
        getCountdownTimeInMilliseconds()?.let { countdownTimeMs ->
            val countdownTimeMsNotNegative = max(countdownTimeMs, 0L)
            val totalMinutesLeft = (countdownTimeMsNotNegative / 1000) / 60
            val secondsLeft = ((countdownTimeMsNotNegative / 1000) % 60).toInt()

            return if (totalMinutesLeft < 1) {
                // Less than a minute left, seconds only
                stringResources.getQuantityString(R.plurals.countdown_minute_singular_plural, secondsLeft)
            } else {
                // Minutes and zero-padded seconds
                stringResources.getString(
                    R.string.countdown_timer,
                    totalMinutesLeft.toString(),
                    String.format(Locale.US, "%02d", secondsLeft),
                )
            }
        } ?: return stringResources.getString(R.string.winning_numbers_see_next_drawing)
    }

    /**
     * The inner `return` leaves the whole function. It yields null when no model or no countdown
     * date is published, and a negative value once the date has passed.
     */
    fun getCountdownTimeInMilliseconds(): Long? {
        return winningNumbersHistoryUiModel.value?.nextDrawCountdownDate?.let { countdown ->
            return countdown.time - clock.now().time
        }
    }

    fun getDrawGame(): DrawGame {
        return drawGame
    }

    fun getTimerState(): LiveData<TimerState> {
        return timerState
    }

    fun getWinningNumbersHistoryGradientColorsUiModel(): LiveData<WinningNumbersHistoryGradientColorsUiModel> {
        return winningNumbersHistoryGradientColorsUiModel
    }

    fun getWinningNumbersHistoryUiModel(): LiveData<WinningNumbersHistoryUiModel> {
        return winningNumbersHistoryUiModel
    }

    fun getWinningNumbersListError(): StateFlow<ErrorViewType?> {
        return winningNumbersListError
    }

    fun getWinningNumbersListLoading(): LiveData<Boolean> {
        return winningNumbersListLoading
    }

    // Analytics.

    fun sendScreenAnalytics() {
        // The screen name is the lowercased game name followed by a fixed suffix.
        analytics.trackScreen(
            String.format("%s - winning numbers detail", drawGame.name.lowercase()),
            "winning numbers"
        )
    }

    /**
     * Sends a fixed first funnel step together with the game's id and its lowercased name.
     */
    fun sendWinningNumberSearchAnalytics() {
        analytics.trackEvent(
            eventName = "search_winning_numbers",
            meta = mapOf(
                "game_id" to drawGame.id.toString(),
                "game_name" to drawGame.name.lowercase(),
                "funnel" to "winning numbers",
                "funnel_step_name" to "open winning numbers search",
                "funnel_step" to "1",
            )
        )
    }

    /**
     * Changes only what `getTimerState` returns and what `updateHistoryList` checks. Writes still
     * go to `_timerState`.
     */
    fun setTimerState(timerState: LiveData<TimerState>) {
        this.timerState = timerState
    }

    fun setWinningNumbersHistoryGradientColorsUiModel(
        winningNumbersHistoryGradientColorsUiModel: LiveData<WinningNumbersHistoryGradientColorsUiModel>
    ) {
        this.winningNumbersHistoryGradientColorsUiModel = winningNumbersHistoryGradientColorsUiModel
    }

    /**
     * Also changes which holder the countdown methods and the timer check after each rebuild read
     * from.
     */
    fun setWinningNumbersHistoryUiModel(winningNumbersHistoryUiModel: LiveData<WinningNumbersHistoryUiModel>) {
        this.winningNumbersHistoryUiModel = winningNumbersHistoryUiModel
    }

    fun setWinningNumbersListError(winningNumbersListError: StateFlow<ErrorViewType?>) {
        this.winningNumbersListError = winningNumbersListError
    }

    fun setWinningNumbersListLoading(winningNumbersListLoading: LiveData<Boolean>) {
        this.winningNumbersListLoading = winningNumbersListLoading
    }

    /**
     * Does nothing when `retryCount` is zero or negative. Each call launches a separate collector
     * in `viewModelScope`, and that collector is cancelled when the ViewModel is cleared.
     */
    fun updateHistoryList(retryCount: Int = 1) {
        if (retryCount > 0) {
            // Only a running countdown moves to `FETCHING`; any other timer state is kept until a
            // result or a failure arrives.
            if (timerState.value == TimerState.COUNTING_DOWN) {
                _timerState.value = TimerState.FETCHING
            }

            viewModelScope.launch {
                // The third argument is true only when more than one attempt is allowed.
                winningNumbersRepository.observeHistory(
                    drawGame,
                    drawGame.defaultHistoryFilter,
                    retryCount > 1
                )
                    .onCompletion {

                    }
                    .retryWhen { cause, attempt ->
                        // Retry only when no update arrived, waiting 10 seconds between attempts
                        if (cause is NoUpdateException && attempt < retryCount - 1) {
                            // `attempt` counts from 0. With `retryCount` 3, attempts 0 and 1 each
                            // wait 10 s and resubscribe, so the flow is subscribed to at most
                            // three times.
                            delay(10000L)
                            return@retryWhen true
                        }
                        // Any other exception, or running out of attempts, goes on to `catch`.
                        return@retryWhen false
                    }
                    .catch {
                        // A failure only marks the refresh as failed; the loading flag, the error
                        // and the last list model are left as they were.
                        _timerState.value = TimerState.REFRESH_FAILED
                    }
                    .collect { winningNumberList ->
                        winningNumbers = winningNumberList
                        // Stored first, because `updateWinningNumbersUiList` reads the field
                        // rather than taking a parameter.
                        updateWinningNumbersUiList()
                    }
            }
        }
    }
}
