/*
 * Renders one button of a lazy row: the item at the given index supplies the text, icon, click
 * handler, test tag and content description. Its width is set as a share of the parent's maximum
 * width, with the share taken from the size of buttons.
 */
package com.va.lottery.feature.dashboard.composables.dashboardButtons

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dashboard.buttons.DashboardButton
import dashboard.buttons.DashboardButtonItem

/**
 * Draws one dashboard button, sized to an equal share of the row's width.
 */
internal class DashboardButtonRowItemContent(
    private val items: List<DashboardButtonItem>,
    private val buttons: List<DashboardButtonItem>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) = with(scope) {
        val item = items[index]
        // The width fraction comes from buttons.size, not items.size. With three buttons, each
        // item fills one third of the parent's width.
        DashboardButton(
            text = item.text,
            iconRes = item.iconRes,
            onClick = item.onClick,
            modifier = Modifier.fillParentMaxWidth(1f / buttons.size),
            testTag = item.testTag,
            contentDescription = item.contentDescription,
        )
    }
}
