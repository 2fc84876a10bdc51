package com.va.lottery.feature.games.filter

import android.os.Parcelable
import com.va.lottery.R
import kotlinx.parcelize.Parcelize

/**
 * A titled group of filter options. A game passes a category when one of its selected options
 * accepts it; [columnCount] is how many options share a row of the sheet.
 */
@Parcelize
enum class FilterCategory(
    override val titleRes: Int,
    val options: List<FilterOption>,
    val columnCount: Int = 2,
    val singleSelection: Boolean = false,
    val requiresSelection: Boolean = false,
) : FilterItem, Parcelable {
    ONLINE_GAME_TYPE(
        R.string.filter_category_game_type,
        listOf(FilterOption.TAP, FilterOption.PUZZLE, FilterOption.CRASH, FilterOption.VSPORT, FilterOption.PROGRESSIVE),
    ),
    PRINT_N_PLAY_GAME_TYPE(
        R.string.filter_category_game_type,
        listOf(
            FilterOption.NEW_GAME, FilterOption.BINGO, FilterOption.BLACKJACK, FilterOption.CROSSWORD,
            FilterOption.PROGRESSIVE_JACKPOT, FilterOption.X_THE_MONEY,
        ),
    ),
    PRICE(
        R.string.filter_category_price,
        listOf(
            FilterOption.PRICE_1, FilterOption.PRICE_2, FilterOption.PRICE_3, FilterOption.PRICE_5,
            FilterOption.PRICE_10, FilterOption.PRICE_20, FilterOption.PRICE_30_PLUS,
        ),
        columnCount = 4,
    ),
    TOP_PRIZE(
        R.string.filter_category_top_prize,
        listOf(
            FilterOption.PRIZE_UP_TO_600, FilterOption.PRIZE_601_TO_10000,
            FilterOption.PRIZE_10001_TO_250000, FilterOption.PRIZE_OVER_250000,
        ),
    ),
    LAUNCH(
        R.string.filter_category_launch,
        listOf(FilterOption.RECENTLY_LAUNCHED, FilterOption.LAST_DAY_TO_CLAIM),
    ),
}
