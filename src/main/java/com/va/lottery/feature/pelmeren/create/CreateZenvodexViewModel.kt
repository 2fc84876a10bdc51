/*
 * Holds the editable state of a new zenvodex for one game brand and turns it into LiveData that
 * the screen observes. Each update method copies zenvodexState with one change. It then reruns
 * only the load or update methods that read that part, so each LiveData is rebuilt from the
 * current state rather than patched. Play edits go through replacePlay into refreshPlays, which
 * redraws the plays, the create button and the cost summary together. generateZenvodex checks the
 * plays that hold any number, sets submitting, and saves them through the repository. It ends in
 * either an error dialog or the created event.
 */
package com.va.lottery.feature.pelmeren.create

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.SingleLiveEvent
import app.helpers.CurrencyFormatter
import app.lottery.selection.AlertDialogModel
import app.lottery.selection.BetOptionUiModel
import app.lottery.selection.CreateZenvodexPlayUiModel
import app.lottery.selection.DrawOptionUiModel
import app.lottery.selection.MultiplierToggleUiModel
import app.lottery.selection.SpotOptionUiModel
import app.lottery.selection.WagerOptionUiModel
import app.pelmeren.ui.PelmerenRepository
import app.util.random.RandomNumberService
import com.va.lottery.R
import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.data.domain.game.DrawGameBrand
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.data.domain.pelmeren.Zenvodex
import com.va.lottery.data.domain.pelmeren.ZenvodexPlay
import com.va.lottery.feature.games.draws.DrawGameBrandUiModel
import com.va.lottery.feature.games.draws.bonusNumberRange
import com.va.lottery.feature.games.draws.gradientResId
import com.va.lottery.feature.games.draws.numberRange
import com.va.lottery.feature.pelmeren.ZenvodexUiModel
import com.va.lottery.feature_flags.FeatureFlagRepository
import com.va.lottery.view.ButtonState
import java.math.RoundingMode
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import resources.StringResources
import ui.common.AmountUiModel

/**
 * Builds a new zenvodex (play slip) for the game brand passed under "gameBrand": its plays, draws,
 * wager, bet type, draw time and multiplier. Each change refreshes the ui models; saving posts
 * [zenvodexCreated].
 */
class CreateZenvodexViewModel(
    private val pelmerenRepository: PelmerenRepository,
    private val analytics: Analytics,
    private val randomNumberService: RandomNumberService,
    private val stringResources: StringResources,
    featureFlagRepository: FeatureFlagRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The brand must be passed under "gameBrand". Without it the ViewModel throws when it is built.
     */
    private val brand: DrawGameBrand = savedStateHandle.get<DrawGameBrand>("gameBrand")
        ?: throw IllegalStateException("Brand not passed to CreateZenvodexViewModel")
    /**
     * Every game-specific branch below reads game, which comes from the brand. That includes
     * number ranges, bonus numbers, bet times and options, and multiplier support.
     */
    private val game: DrawGameType = brand.drawGameType
    /**
     * One brand ui model is shared by every play ui model and also supplies brandColor, the tint
     * used across the sections.
     */
    private val brandUiModel = DrawGameBrandUiModel(brand)

    val brandColor: Int = brandUiModel.primaryColor
    val headerGradientResId: Int = game.gradientResId
    val logoImageUrl: String? = brand.logoImageUrl
    val playsSectionSubHeaderText: String = stringResources.getString(R.string.create_zenvodex_plays_subheader)

    /**
     * Only Bank a Million gets a caption under the wager options; every other game leaves it null.
     */
    val wagerCaption: String? =
        if (game == DrawGameType.BANK_A_MILLION) {
            stringResources.getString(R.string.bank_a_million_wager_caption)
        } else {
            null
        }

    /**
     * A null list in these nullable LiveData means the game offers no choice for that section. An
     * empty list never serves that role.
     */
    private val _drawTimeUiModels = MutableLiveData<List<BetOptionUiModel>?>()
    val drawTimeUiModels: LiveData<List<BetOptionUiModel>?> = _drawTimeUiModels
    private val _betTypeUiModels = MutableLiveData<List<BetOptionUiModel>?>()
    val betTypeUiModels: LiveData<List<BetOptionUiModel>?> = _betTypeUiModels
    private val _spotOptionUiModels = MutableLiveData<List<SpotOptionUiModel>?>()
    val spotOptionUiModels: LiveData<List<SpotOptionUiModel>?> = _spotOptionUiModels
    private val _drawOptionUiModels = MutableLiveData<List<DrawOptionUiModel>>()
    val drawOptionUiModels: LiveData<List<DrawOptionUiModel>> = _drawOptionUiModels
    private val _wagerOptionUiModels = MutableLiveData<List<WagerOptionUiModel>?>()
    val wagerOptionUiModels: LiveData<List<WagerOptionUiModel>?> = _wagerOptionUiModels
    private val _multiplierToggle = MutableLiveData<MultiplierToggleUiModel?>()
    val multiplierToggle: LiveData<MultiplierToggleUiModel?> = _multiplierToggle
    private val _playUiModels = MutableLiveData<List<CreateZenvodexPlayUiModel>>()
    val playUiModels: LiveData<List<CreateZenvodexPlayUiModel>> = _playUiModels
    private val _amountUiModel = MutableLiveData<AmountUiModel>()
    val amountUiModel: LiveData<AmountUiModel> = _amountUiModel
    private val _createButtonState = MutableLiveData<ButtonState>()
    val createButtonState: LiveData<ButtonState> = _createButtonState
    /**
     * Both are one-shot events, so a dialog or the created signal is delivered once and not
     * replayed to a new observer.
     */
    val zenvodexError = SingleLiveEvent<AlertDialogModel?>()
    val zenvodexCreated = SingleLiveEvent<Boolean>()

    /**
     * Keno players choose how many numbers (spots) a play holds; other games pick their main
     * number count.
     */
    private var selectedCount = if (game == DrawGameType.KENO) MAX_SPOTS else game.mainNumberCount

    /**
     * Starts with [PLAY_COUNT] empty plays, each holding selectedCount null numbers.
     */
    private var zenvodexState = Zenvodex(
        drawGameType = game,
        drawGameBrand = brand,
        plays = List(PLAY_COUNT) { index ->
            ZenvodexPlay(index = index, primaryNumbers = List(selectedCount) { null })
        },
        draws = 1,
        hasMultiplier = false,
        betOption = game.betOptions.firstOrNull(),
        betTime = game.betTimes.first(),
        wagerOption = game.wagerOptions.firstOrNull(),
    )

    /**
     * True while a save runs; the button stays in its loading state until it ends.
     */
    var submitting = false

    /**
     * The load calls must come after the property initializers above. Kotlin runs initializers in
     * declaration order, so moving this block above zenvodexState would make every loader read an
     * unset state.
     */
    init {
        loadDrawTimes()
        loadBetTypes()
        loadSpotOptions()
        loadDrawOptions()
        loadWagerOptions()
        loadMultiplier()
        loadPlays()
        updateActionState()
        updateSummary()
    }

    private fun loadDrawTimes() {
        // Only games with a choice of draw times (day, night or both) show the section.
        _drawTimeUiModels.value = game.betTimes
            .takeIf { it.size >= 2 }
            ?.map { betTime ->
                BetOptionUiModel(
                    code = betTime.code,
                    isSelected = betTime == zenvodexState.betTime,
                    label = stringResources.getString(
                        when (betTime) {
                            // Any bet time other than DAY or NIGHT falls to the both label. With
                            // betTimes of DAY and NIGHT, two options are built and the one equal
                            // to the state's betTime is marked.
                            DrawGameType.BetTime.DAY -> R.string.bet_time_day
                            DrawGameType.BetTime.NIGHT -> R.string.bet_time_night
                            else -> R.string.bet_time_both
                        }
                    ),
                    tint = brandColor
                )
            }
    }

    private fun loadBetTypes() {
        // Cash 5's EZ Match is offered by the multiplier toggle, not as a bet type.
        _betTypeUiModels.value = game.betOptions
            .takeIf { it.size >= 2 && game != DrawGameType.CASH5 }
            ?.map { betOption ->
                BetOptionUiModel(
                    code = betOption.code,
                    isSelected = betOption == zenvodexState.betOption,
                    label = stringResources.getString(betOption.label),
                    tint = brandColor
                )
            }
    }

    private fun loadSpotOptions() {
        // Keno spots are 1-based: MAX_SPOTS 10 gives values 1 to 10, and the one equal to
        // selectedCount is marked. Other games get null.
        _spotOptionUiModels.value =
            if (game == DrawGameType.KENO) {
                (1..MAX_SPOTS).map { spots ->
                    SpotOptionUiModel(
                        label = stringResources.getQuantityString(R.plurals.create_zenvodex_spot_item_format, spots),
                        number = spots,
                        selected = spots == selectedCount
                    )
                }
            } else {
                null
            }
    }

    private fun loadDrawOptions() {
        // Draw counts are 1-based: MAX_DRAWS 10 gives options 1 to 10.
        _drawOptionUiModels.value = (1..MAX_DRAWS).map { draws ->
            DrawOptionUiModel(
                label = stringResources.getQuantityString(R.plurals.create_zenvodex_draw_item_format, draws),
                number = draws,
                selected = draws == zenvodexState.draws
            )
        }
    }

    /**
     * Wager options show only when the game has two or more prices. Each label is the price
     * formatted with cents, and the state's current wager is marked.
     */
    private fun loadWagerOptions() {
        _wagerOptionUiModels.value = game.wagerOptions
            .takeIf { it.size >= 2 }
            ?.map { wager ->
                WagerOptionUiModel(
                    label = CurrencyFormatter.formatWithCents(wager.price, true),
                    wagerCode = wager.code,
                    selected = wager == zenvodexState.wagerOption
                )
            }
    }

    /**
     * Cash 5 reuses the multiplier toggle for EZ Match even though it does not support a
     * multiplier. Every other game without multiplier support gets null.
     */
    private fun loadMultiplier() {
        _multiplierToggle.value =
            if (!game.isMultiplierSupported() && game != DrawGameType.CASH5) {
                null
            } else {
                // Because && binds tighter than ||, the toggle is on when hasMultiplier is set, or
                // when the game is Cash 5 and its bet option is EZ_MATCH.
                MultiplierToggleUiModel(
                    toggleOn = zenvodexState.hasMultiplier ||
                        game == DrawGameType.CASH5 && zenvodexState.betOption == DrawGameType.BetOption.EZ_MATCH,
                    toggleLabel = if (game == DrawGameType.CASH5) {
                        stringResources.getString(DrawGameType.BetOption.EZ_MATCH.label)
                    } else {
                        // A game without a multiplier text resource gets an empty label rather
                        // than null.
                        game.multiplierTextResId?.let { stringResources.getString(it) }.orEmpty()
                    },
                    toggleCaption = stringResources.getString(R.string.create_zenvodex_multiplier_toggle_caption),
                    showFireball = game.hasFrontMultiplier(),
                    tint = brandColor
                )
            }
    }

    /**
     * Rebuilt from scratch after every play change. A null number becomes an empty string. The
     * bonus field is null only when the game has no bonus number, and empty when the bonus is just
     * unset.
     */
    private fun loadPlays() {
        _playUiModels.value = zenvodexState.plays.map { play ->
            CreateZenvodexPlayUiModel(
                index = play.index,
                playLabel = stringResources.getString(
                    R.string.play_label,
                    ZenvodexUiModel.COLUMN_LABELS.getOrNull(play.index).orEmpty()
                ),
                labelColor = brandColor,
                primaryNumbers = ArrayList(play.primaryNumbers.map { it?.toString().orEmpty() }),
                bonusNumber = if (game.hasBonusNumber) play.bonusNumber?.toString().orEmpty() else null,
                drawGameBrandUiModel = brandUiModel,
                showClear = play.hasSelection()
            )
        }
    }

    private fun updateActionState() {
        // At least one play has selected numbers, and no play is partly filled. For example, 3 of
        // 5 numbers disables the button.
        val atLeastOneFilledPlay = zenvodexState.plays.any { it.primaryNumbers.filterNotNull().isNotEmpty() }
        // A play counts as partial when it holds some numbers but not all of them. A play holding
        // only a bonus number counts too, since hasSelection includes the bonus.
        val anyPartialPlay = zenvodexState.plays.any { it.hasSelection() && !it.isComplete() }
        _createButtonState.value = when {
            // submitting is checked first, so a save in progress shows loading even if the plays
            // would otherwise enable the button.
            submitting -> ButtonState.LOADING
            atLeastOneFilledPlay && !anyPartialPlay -> ButtonState.ENABLED
            else -> ButtonState.DISABLED
        }
    }

    /**
     * The cost is split for display. A cost of 12.50 gives a whole part of 12, rounded down, and
     * its fractional part is passed on to be shown as cents.
     */
    private fun updateSummary() {
        val value = zenvodexState.calculateCost()
        _amountUiModel.value = AmountUiModel(
            CurrencyFormatter.currencySymbol(),
            CurrencyFormatter.formatWhole(value.setScale(0, RoundingMode.DOWN), false),
            CurrencyFormatter.fractionalPart(value, false, transformToCents = true)
        )
    }

    /**
     * Run after any change to the plays, because the plays list, the button state and the cost all
     * depend on them.
     */
    private fun refreshPlays() {
        loadPlays()
        updateActionState()
        updateSummary()
    }

    /**
     * True when any primary number or the bonus is set. This decides whether a play is saved and
     * whether it shows a clear action.
     */
    private fun ZenvodexPlay.hasSelection() = primaryNumbers.any { it != null } || bonusNumber != null

    /**
     * Complete means no primary slot is null and the bonus is set, unless the game has no bonus
     * number.
     */
    private fun ZenvodexPlay.isComplete() =
        !primaryNumbers.contains(null) && (bonusNumber != null || !game.hasBonusNumber)

    /**
     * A play is valid when every number is in the game's range, the bonus is in its range and, in
     * games that draw each number once, no number repeats.
     */
    fun isPlayValid(play: ZenvodexPlay): Boolean {
        val bonusNumber = play.bonusNumber
        return when {
            // A null slot fails here, so a play must be complete to be valid.
            !play.primaryNumbers.all { it != null && it in game.numberRange } -> false
            // A game with a bonus number but a null bonusNumberRange makes contains return null.
            // Since null is not true, the play is rejected.
            game.hasBonusNumber && (bonusNumber == null || game.bonusNumberRange?.contains(bonusNumber) != true) -> false
            // Repeats are found by comparing set size with list size. For example, 3, 3, 7 gives a
            // set of 2 against 3 numbers, which is invalid.
            !allowsDuplicates() && play.primaryNumbers.toSet().size != play.primaryNumbers.size -> false
            else -> true
        }
    }

    /** The digit games draw each digit on its own, so a number may repeat. */
    private fun allowsDuplicates() = game.hasFrontMultiplier()

    private fun replacePlay(index: Int, transform: (ZenvodexPlay) -> ZenvodexPlay) {
        // An out-of-range index leaves the plays as they are but still refreshes the views.
        zenvodexState = zenvodexState.copy(
            plays = zenvodexState.plays.mapIndexed { i, play -> if (i == index) transform(play) else play }
        )
        refreshPlays()
    }

    /**
     * Each slot is parsed from its string. Text that is missing or not a number becomes null,
     * extra entries past selectedCount are dropped, and only the first bonus string is used.
     */
    fun updatePlay(index: Int, primaryNumbers: List<String>, bonusNumbers: List<String>) {
        replacePlay(index) { play ->
            play.copy(
                primaryNumbers = List(selectedCount) { primaryNumbers.getOrNull(it)?.toIntOrNull() },
                bonusNumber = if (game.hasBonusNumber) bonusNumbers.firstOrNull()?.toIntOrNull() else null
            )
        }
    }

    /**
     * The cleared play keeps the current selectedCount length, so its size still matches the other
     * plays.
     */
    fun clearPlay(index: Int) {
        replacePlay(index) { play ->
            play.copy(primaryNumbers = List(selectedCount) { null }, bonusNumber = null)
        }
    }

    /** Fills the play with random numbers (a quick pick). */
    fun ezPickForPlay(index: Int) {
        replacePlay(index) { play ->
            val picked = mutableSetOf<Int>()
            // picked grows with each draw, so each later number excludes the earlier ones. In
            // games that allow repeats, an empty set is passed instead.
            val numbers = List(selectedCount) {
                randomNumberService.nextIntExcluding(
                    game.numberRange,
                    if (allowsDuplicates()) emptySet() else picked
                ).also { picked += it }
            }
            // The bonus is drawn on its own with nothing excluded, so it may equal a primary
            // number. It stays null when the game has no bonus range.
            play.copy(
                primaryNumbers = numbers,
                bonusNumber = game.bonusNumberRange?.let { randomNumberService.nextIntExcluding(it, emptySet()) }
            )
        }
    }

    fun updatePlaySize(size: Int) {
        // selectedCount is set first because clearPlay, updatePlay and ezPickForPlay size their
        // plays from it afterwards.
        selectedCount = size
        // Each play is cut or padded to the new count. For example, 5 numbers cut to 3 keeps the
        // first three, and 5 grown to 7 adds two nulls.
        zenvodexState = zenvodexState.copy(
            plays = zenvodexState.plays.map { play ->
                play.copy(primaryNumbers = List(size) { play.primaryNumbers.getOrNull(it) })
            }
        )
        // Reloaded so the marked spot option follows the new size.
        loadSpotOptions()
        refreshPlays()
    }

    /**
     * The draw count is stored without a range check. Only the draw options and the cost are
     * redrawn, because the plays do not change.
     */
    fun updateDraws(draws: Int) {
        zenvodexState = zenvodexState.copy(draws = draws)
        loadDrawOptions()
        updateSummary()
    }

    fun updateWager(wagerCode: String) {
        // An unknown wager code changes nothing and triggers no refresh.
        game.wagerOptions.firstOrNull { it.code == wagerCode }?.let { wager ->
            zenvodexState = zenvodexState.copy(wagerOption = wager)
            loadWagerOptions()
            updateSummary()
        }
    }

    fun updateBetType(code: String) {
        // The bet type list itself stays null for Cash 5, so this rebuild changes nothing visible
        // there.
        game.betOptions.firstOrNull { it.code == code }?.let { betOption ->
            zenvodexState = zenvodexState.copy(betOption = betOption)
            loadBetTypes()
            updateSummary()
        }
    }

    fun updateDrawTime(code: String) {
        // A code that matches none of the game's bet times is ignored.
        game.betTimes.firstOrNull { it.code == code }?.let { betTime ->
            zenvodexState = zenvodexState.copy(betTime = betTime)
            loadDrawTimes()
            updateSummary()
        }
    }

    fun changeMultiplierToggle(checked: Boolean) {
        // For Cash 5 the toggle switches the bet option between EZ_MATCH and NO_EZ_MATCH, leaving
        // hasMultiplier untouched. For other games it sets hasMultiplier.
        zenvodexState = if (game == DrawGameType.CASH5) {
            zenvodexState.copy(
                betOption = if (checked) DrawGameType.BetOption.EZ_MATCH else DrawGameType.BetOption.NO_EZ_MATCH
            )
        } else {
            zenvodexState.copy(hasMultiplier = checked)
        }
        // The toggle model is rebuilt so that toggleOn reads the new state, and the cost is
        // recomputed since both choices can change the price.
        loadMultiplier()
        updateSummary()
    }

    /**
     * Saves the filled plays. A play with a number out of range (or a repeated one) shows a dialog
     * instead; a failed save shows the error dialog.
     */
    fun generateZenvodex() {
        // Blocks a second save while one is still running.
        if (submitting) return
        // Untouched plays are dropped, so only plays holding some number are checked and saved.
        val filledPlays = zenvodexState.plays.filter { it.hasSelection() }
        if (filledPlays.isEmpty() || !filledPlays.all { isPlayValid(it) }) {
            zenvodexError.value = AlertDialogModel(
                title = stringResources.getString(R.string.create_zenvodex_invalid_title),
                body = stringResources.getString(R.string.create_zenvodex_invalid_message),
                button = stringResources.getString(R.string.ok)
            )
            return
        }
        // Set before the coroutine starts, so the button switches to loading at once.
        submitting = true
        updateActionState()
        // The saved zenvodex is a copy made now, so edits made while the save runs do not change
        // what is sent.
        val zenvodex = zenvodexState.copy(plays = filledPlays)
        viewModelScope.launch {
            pelmerenRepository.saveZenvodex(zenvodex)
                .catch {
                    submitting = false
                    updateActionState()
                    zenvodexError.value = AlertDialogModel(
                        title = stringResources.getString(R.string.error_generic_title),
                        body = stringResources.getString(R.string.global_please_try_again),
                        button = stringResources.getString(R.string.ok)
                    )
                }
                .collect {
                    // Runs for every value the save flow emits, and each one sends analytics and
                    // posts the created event.
                    submitting = false
                    updateActionState()
                    sendZenvodexCreatedAnalytics(zenvodex)
                    zenvodexCreated.value = true
                }
        }
    }

    /** Records step 3 of the pelmeren funnel. */
    private fun sendZenvodexCreatedAnalytics(zenvodex: Zenvodex) {
        // The plays count is the number of filled plays that were saved, not PLAY_COUNT.
        analytics.trackEvent(
            "create_pelmeren",
            mapOf(
                "funnel" to "pelmeren",
                "funnel_step_name" to "pelmeren created",
                "funnel_step" to "3",
                "game_name" to game.gameName.lowercase(),
                "plays" to zenvodex.plays.size.toString(),
            )
        )
    }

    fun sendScreenAnalytics() {
        analytics.trackScreen(AnalyticsScreen.PELMEREN_CREATE)
    }

    companion object {
        /**
         * PLAY_COUNT fixes how many plays a new zenvodex starts with. MAX_DRAWS and MAX_SPOTS set
         * the upper end of the 1-based draw and spot options.
         */
        const val PLAY_COUNT = 5
        const val MAX_DRAWS = 10
        const val MAX_SPOTS = 10
    }
}
