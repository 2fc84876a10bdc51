package com.va.lottery.feature.more

import com.va.lottery.R

/** The More tab's main menu, in the order it is listed. */
enum class MainMenuItem(val titleRes: Int, val iconRes: Int) {
    PROFILE(R.string.more_menu_profile, R.drawable.ic_profile),
    ZENVODEX(R.string.digitalMenuLoyaltyTitle, R.drawable.more_icon_digital_clubflyer_card),
    JUST_IN(R.string.more_menu_just_in, R.drawable.ic_info),
    FAQ(R.string.more_menu_faq, R.drawable.ic_information_solid_2),
    SCRATCH_OFF_ODDS(R.string.more_menu_scratch_off_odds, R.drawable.ic_odds_24),
    BACK_NINE(R.string.more_menu_back_nine, R.drawable.ic_account_info),
}
