package com.va.lottery.feature.dashboard

/** Where a tap on the dashboard's winning-numbers card leads (DashboardFragment.handleWinningNumbersNavigation). */
enum class WinningNumbersNavigationType {
    /** The game's winning-numbers history. */
    HISTORY,

    /** The game's detail sheet. */
    GAME_DETAIL,

    /** The prize details of the shown draws. */
    PRIZE_DETAILS
}
