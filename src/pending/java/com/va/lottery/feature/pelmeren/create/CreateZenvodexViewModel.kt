package com.va.lottery.feature.pelmeren.create

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.va.lottery.R
import app.rewards.draws.DrawItem
import createplayslip.MultiplierItem
import createplayslip.NavigationEvent
import createplayslip.OptionItem
import createplayslip.SlotItem
import createplayslip.SortOrderItem
import createplayslip.SpotItem
import drawgame.Brand
import drawgame.GameType
import app.events.SingleLiveEvent
import zenvodex.ZenvoDex
import zenvodex.ZenvodexLine
import random.RandomNumberService
import repository.PlayslipsRepository
import repository.SavedPlayslip
import resources.StringResources
import rules.GameRules
import util.CurrencyFormatter
import widget.ButtonState
import widget.CostSummary

class CreateZenvodexViewModel(
    private val pelmerenRepository: PlayslipsRepository,
    private val analytics: Analytics,
    private val randomNumberService: RandomNumberService,
    private val stringResources: StringResources,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The brand must be passed under "args_draw_game_brand". Without it the ViewModel throws when
     * it is built.
     */
    private val brand: Brand = savedStateHandle.get<Brand>("args_draw_game_brand")
        ?: throw IllegalStateException("Brand not passed to CreateZenvodexViewModel")
    private val gameRules = GameRules(brand)
    private val game: GameType = brand.game
    private val pickRange: Int = game.pickRange
    private val brandName: String = brand.name
    /**
     * Falls back to 0 when the brand has no draw game id.
     */
    private val defaultSelection: Int = brand.drawGameId ?: 0
    private val gameTitle: String = stringResources.getString(game.titleRes)

    private val betTypeOptions = MutableLiveData<List<OptionItem>>()
    val betTypeOptionsLive: MutableLiveData<List<OptionItem>> = betTypeOptions
    private val positionOptions = MutableLiveData<List<OptionItem>>()
    val positionOptionsLive: MutableLiveData<List<OptionItem>> = positionOptions
    private val spotOptions = MutableLiveData<List<SpotItem>>()
    val spotOptionsLive: MutableLiveData<List<SpotItem>> = spotOptions
    private val drawOptions = MutableLiveData<List<DrawItem>>()
    val drawOptionsLive: MutableLiveData<List<DrawItem>> = drawOptions
    private val sortOrderOptions = MutableLiveData<List<SortOrderItem>>()
    val sortOrderOptionsLive: MutableLiveData<List<SortOrderItem>> = sortOrderOptions
    private val multiplierState = MutableLiveData<MultiplierItem>()
    val multiplierStateLive: MutableLiveData<MultiplierItem> = multiplierState
    private val slots = MutableLiveData<List<SlotItem>>()
    val slotsLive: MutableLiveData<List<SlotItem>> = slots
    private val actionState = MutableLiveData<ButtonState>()
    val actionStateLive: MutableLiveData<ButtonState> = actionState
    private val summary = MutableLiveData<CostSummary>()
    val summaryLive: MutableLiveData<CostSummary> = summary
    private val navigationEvents = SingleLiveEvent<NavigationEvent>()
    val navigationEventsLive: SingleLiveEvent<NavigationEvent> = navigationEvents
    private val confirmEvents = SingleLiveEvent<Boolean>()
    val confirmEventsLive: SingleLiveEvent<Boolean> = confirmEvents

    private var selectedCount = game.defaultPickCount

    /**
     * Starts with game.lineCount empty lines, each holding selectedCount null numbers. first()
     * throws if the game lists no position types or draw options.
     */
    private var zenvodexState = ZenvoDex(
        game = game,
        brand = brand,
        lines = MutableList(game.lineCount) { position ->
            ZenvodexLine(
                index = position,
                numbers = MutableList<Int?>(selectedCount) { null }
            )
        },
        draws = 1,
        multiplier = false,
        positionType = game.positionTypes.first(),
        playType = GameType.PlayType.NEXT,
        drawOption = game.drawOptions.first(),
    )
    /**
     * updateActionState reads this, but changing it does not refresh the button until
     * updateActionState is called again.
     */
    var submitting = false

    /**
     * The load calls read zenvodexState and selectedCount, so those must be declared above this
     * block. wagerCaption is declared below it and is still unset while this block runs.
     */
    init {
        loadPositionOptions()
        loadBetTypeOptions()
        loadSlots()
        loadDrawOptions()
        loadSortOrderOptions()
        spotOptions.j(
            if (game == GameType.KENO) {
                // Keno spots are 1-based: maxSpots 10 gives values 1 to 10, and the one equal to
                // selectedCount is marked. Other games get null.
                List(game.maxSpots) { null }
                    .mapIndexed { position, _ ->
                        val index = position + 1
                        SpotItem(
                            text = stringResources.getQuantityString(R.plurals.create_zenvodex_spot_item_format, index),
                            value = index,
                            selected = index == selectedCount
                        )
                    }
            } else {
                null
            }
        )
        loadMultiplier()

        updateActionState()
        updateSummary()
    }

    val wagerCaption: String? =
        if (game == GameType.BANK_A_MILLION) {
            stringResources.getString(R.string.bank_a_million_wager_caption)
        } else {
            null
        }

    fun loadPositionOptions() {
        // Don't show positions when it is cash5
        positionOptions.j(
            brand.game.positionTypes
                .takeIf { it.size >= 2 && game != GameType.CASH5 }
                ?.map { positionInfo ->
                    val id = positionInfo.bet
                    val selected = positionInfo == zenvodexState.positionType
                    val label = stringResources.getString(positionInfo.bet_display_name)
                    OptionItem(
                        drawGameId = brand.drawGameId ?: 0,
                        id = id,
                        label = label,
                        selected = selected
                    )
                })
    }

    fun loadBetTypeOptions() {
        betTypeOptions.j(
            brand.game.playTypes
                .takeIf { it.size >= 2 }
                ?.map { playTypeInfo ->
                    val id = playTypeInfo.pt
                    val selected = playTypeInfo == zenvodexState.playType
                    val label = stringResources.getString(playTypeInfo.displayNameRes)
                    OptionItem(
                        drawGameId = brand.drawGameId ?: 0,
                        id = id,
                        label = label,
                        selected = selected
                    )
                })
    }

    fun loadDrawOptions() {
        drawOptions.j(List(game.maxDraws) { null }
            .mapIndexed { position, _ ->
                val label = stringResources.getQuantityString(R.plurals.create_zenvodex_draw_item_format, position + 1)
                // Draw counts are 1-based: maxDraws 5 gives options 1 to 5.
                DrawItem(label, position + 1, position + 1 == zenvodexState.draws)
            })
    }

    fun loadSlots() {
        slots.j(
            zenvodexState.lines.map { zenvodexSelection ->
                val i = zenvodexSelection.index
                SlotItem(
                    index = i,
                    title = SavedPlayslip.labels.getOrNull(i).orEmpty()
                        .let { stringResources.getString(R.string.zenvodex_label_format, it) },
                    drawGameId = brand.drawGameId ?: 0,
                    numbers = zenvodexSelection.numbers.map { it?.toString().orEmpty() },
                    specialNumber = if (game.hasBonusNumber) zenvodexSelection.bonusNumber?.toString().orEmpty() else null,
                    gameRules = gameRules,
                    isVisible = zenvodexState.filledLines().contains(zenvodexSelection)
                )
            }
        )
    }

    fun loadMultiplier() {
        multiplierState.j(
            if (game.multiplier == null && game != GameType.CASH5) {
                null
            } else {
                MultiplierItem(
                    selected = zenvodexState.multiplier ||
                        game == GameType.CASH5 && zenvodexState.positionType == GameType.PositionType.EZ_MATCH,
                    display = game.multiplierNameRes?.let { stringResources.getString(it.toInt()) }.orEmpty(),
                    hasMultiplierLabel = stringResources.getString(R.string.create_zenvodex_multiplier_caption),
                    selectedQp = game.supportsQuickPick(),
                    weeks = brand.drawGameId ?: 0
                )
            }
        )
    }

    fun loadSortOrderOptions() {
        sortOrderOptions.j(
            game.drawOptions
                .takeIf { it.size >= 2 }
                ?.sortedWith(PlayOrderComparator())
                ?.map { playOrder ->
                    SortOrderItem(
                        text = stringResources.getString(playOrder.labelRes),
                        value = playOrder.code,
                        selected = zenvodexState.drawOption == playOrder
                    )
                }
        )
    }

    fun updateActionState() {
        // At least one slot has selected numbers
        val atLeastOneFilledSlot = zenvodexState.lines.any { slot -> slot.numbers.filterNotNull().isNotEmpty() }

        // A line is partial if it has some numbers or a bonus but still holds a null, or lacks a
        // required bonus. For example, 3 of 5 numbers disables the button.
        val anyInvalidSlot = zenvodexState.lines.any { slot ->
            val emptyBonusNumber = slot.bonusNumber == null && game.hasBonusNumber
            // slot must be valid means no partially selected slot
            val slotHasSelection = slot.numbers.filterNotNull().isNotEmpty() || slot.bonusNumber != null
            val slotNotFullySelected = slot.numbers.contains(null) || emptyBonusNumber
            slotHasSelection && slotNotFullySelected
        }
        actionState.j(
            if (atLeastOneFilledSlot && !anyInvalidSlot && !submitting) {
                ButtonState.ENABLED
            } else {
                ButtonState.DISABLED
            }
        )
    }

    fun updateSlot(
        position: Int,
        numbers: ArrayList<Int?>,
        specialNumber: Int?,
    ) {
        // The list is copied so the previous state's list is not changed. An out-of-range position
        // leaves the lines as they are but still refreshes the views.
        val slots = ArrayList(zenvodexState.lines)
        zenvodexState.lines.getOrNull(position)?.let { slot ->
            slots[position] = slot.copy(
                numbers = numbers,
                bonusNumber = specialNumber
            )
        }
        zenvodexState = zenvodexState.copy(lines = slots)
        loadSlots()
        updateActionState()
        updateSummary()
    }

    fun setSelectedCount(selectedCount: Int) {
        this.selectedCount = selectedCount
        // Each line is cut or padded to the new count. For example, 5 numbers cut to 3 keeps the
        // first three, and 5 grown to 7 adds two nulls.
        val newSlots: MutableList<ZenvodexLine> = zenvodexState.lines.map { slot ->
            slot.copy(
                numbers = when {
                    selectedCount <= slot.numbers.size -> {
                        slot.numbers.take(selectedCount)
                    }
                    else -> {
                        slot.numbers + MutableList(selectedCount - slot.numbers.size) { null }
                    }
                }
            )
        }.toMutableList()
        zenvodexState = zenvodexState.copy(lines = newSlots)
        loadSlots()
        updateActionState()
    }

    fun updateSummary() {
        val value = zenvodexState.totalCost()
        summary.j(
            CostSummary(
                CurrencyFormatter.currencySymbol(),
                CurrencyFormatter.formatAmount(value, false),
                CurrencyFormatter.formatHint(value, currencyDigits = 2)
            )
        )
    }

    fun isSlotValid(slot: ZenvodexLine): Boolean {
        fun isNumberValid(n: Int) = n in game.numberRange
        val bonusNumber = slot.bonusNumber
        return when {
            !slot.numbers.all { it != null && isNumberValid(it) } -> false
            // Needs a bonus inside bonusRange. A missing range counts as invalid.
            game.hasBonusNumber && (bonusNumber == null || game.bonusRange?.contains(bonusNumber) != true) -> false
            // The bonus number counts as taken when duplicates are not allowed
            !game.allowsDuplicates &&
                (listOfNotNull(bonusNumber) + slot.numbers).let { it.toSet().size != it.size } -> false
            else -> true
        }
    }

    class PlayOrderComparator : Comparator<GameType.DrawOption> {

        override fun compare(a: GameType.DrawOption, b: GameType.DrawOption): Int {
            // Sorts ascending by sortOrder.
            return compareValues(a.sortOrder, b.sortOrder)
        }
    }
}
