package com.va.lottery.feature.winning_numbers.data

/**
 * A range of past draws to show: type is the draws API's query name, value its argument.
 */
enum class WinningNumberHistoryFilters(val type: String, val value: String) {
    LAST_30_DAYS("previous-days", "30"),
    LAST_100_DRAWS("previous-draws", "100"),
}
