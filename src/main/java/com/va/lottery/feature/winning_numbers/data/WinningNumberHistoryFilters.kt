package com.va.lottery.feature.winning_numbers.data

import com.va.lottery.R

/**
 * A range of past draws to show: type is the draws API's query name, value its argument, and
 * labelResId the text naming the range (formatted with value).
 */
enum class WinningNumberHistoryFilters(val type: String, val value: String, val labelResId: Int) {
    LAST_30_DAYS("previous-days", "30", R.string.winning_numbers_history_last_days),
    LAST_100_DRAWS("previous-draws", "100", R.string.winning_numbers_history_last_draws),
}
