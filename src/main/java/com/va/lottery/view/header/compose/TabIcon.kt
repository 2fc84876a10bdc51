package com.va.lottery.view.header.compose

import androidx.annotation.DrawableRes

/** The icon drawn before a tab's title in [TabSelectorRow]. */
data class TabIcon(@DrawableRes val iconRes: Int)
