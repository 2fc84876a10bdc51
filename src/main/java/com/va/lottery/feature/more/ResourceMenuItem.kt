package com.va.lottery.feature.more

import com.va.lottery.R

/** The More tab's resources: web pages, opened in the in-app web view. */
enum class ResourceMenuItem(val titleRes: Int, val iconRes: Int, val isExternalLink: Boolean) {
    LATEST_WINNERS(R.string.more_menu_latest_winners, R.drawable.ic_info, true),
    GIVING_BACK(R.string.more_menu_giving_back, R.drawable.ic_heart, true),
    CASINOS_AND_SPORTS_BETTING(R.string.more_menu_casinos_and_sports_betting, R.drawable.ic_odds_24, true),
}
