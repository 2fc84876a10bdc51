/*
 * Draws the tab-row indicator as a rounded pill under the selected tab, inset 4dp at the top and
 * bottom.
 */
package app.rewards.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

/**
 * Implements the composable function type a tab row takes as its indicator, so an instance can be
 * passed directly; reading the State inside invoke makes the indicator recompose when the selected
 * index changes.
 */
class TabIndicatorDrawer(
    private val selectedTabIndexState: State<Int>
) : @Composable (List<TabPosition>) -> Unit {
    /**
     * Because the background comes after the padding in the chain, the pill is drawn inside the
     * 4dp vertical inset rather than across the full row height.
     */
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        // The selected index must lie within tabPositions, or an IndexOutOfBoundsException is
        // thrown.
        val indicatorModifier = tabPositions[selectedTabIndexState.value]
            .let { position ->
                with(TabRowDefaults) { Modifier.padding(vertical = 4.dp).tabIndicatorOffset(position) }
            }
            .background(ColorPalette.paletteColor19, RoundedCornerShape(32.dp))
            .fillMaxHeight()

        // A transparent colour means only the rounded background is visible.
        TabRowDefaults.Indicator(
            modifier = indicatorModifier,
            color = Color.Transparent
        )
    }
}
