package com.va.lottery.feature.winning_numbers.data

import com.va.lottery.R

/**
 * State of the next-draw countdown on the history screen. [textLabel] replaces the countdown text
 * when set; a running countdown shows the time left instead.
 */
enum class TimerState(val textLabel: Int?) {
    COUNTING_DOWN(null),
    FETCHING(R.string.winning_numbers_fetching_results),
    REFRESH_FAILED(R.string.winning_numbers_results_not_available),
    NOT_AVAILABLE(null),
}
