package com.va.lottery.feature.games.filter

import com.va.lottery.R

/**
 * The tabs above a lobby's games: each keeps the games its [rule] accepts. [labelRes] is the text
 * shown when no game is left (a heading and a description after the first newline).
 */
enum class PreliminaryFilter(
    val titleRes: Int,
    val labelRes: Int,
    val rule: FilterOption,
    val iconRes: Int = 0,
) {
    VIEW_ALL(R.string.preliminary_filter_view_all, R.string.preliminary_filter_empty, FilterOption.ALL),
    FAVORITES(R.string.preliminary_filter_favorites, R.string.preliminary_filter_favorites_empty, FilterOption.ALL),
    PROGRESSIVE(R.string.filter_progressive, R.string.preliminary_filter_empty, FilterOption.PROGRESSIVE),
    ONLINE_SCRATCHERS(R.string.filter_online_scratcher, R.string.preliminary_filter_empty, FilterOption.ONLINE_SCRATCHER),
    ONLINE_RAFFLE_DRAWS(R.string.filter_online_raffle, R.string.preliminary_filter_empty, FilterOption.ONLINE_RAFFLE),
    VSPORT(R.string.filter_vsport, R.string.preliminary_filter_empty, FilterOption.VSPORT),
    PUZZLE(R.string.filter_puzzle, R.string.preliminary_filter_empty, FilterOption.PUZZLE),
    TAP(R.string.filter_tap, R.string.preliminary_filter_empty, FilterOption.TAP),
    CRASH(R.string.filter_crash, R.string.preliminary_filter_empty, FilterOption.CRASH),
    RETAIL_SCRATCHERS(R.string.filter_retail_scratcher, R.string.preliminary_filter_empty, FilterOption.RETAIL_SCRATCHER),
    NON_RAFFLE_DRAWS(R.string.filter_non_raffle, R.string.preliminary_filter_empty, FilterOption.NON_RAFFLE),
    RAFFLE_DRAWS(R.string.filter_raffle, R.string.preliminary_filter_empty, FilterOption.RAFFLE),
}
