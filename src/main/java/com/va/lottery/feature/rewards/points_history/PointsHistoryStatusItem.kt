/*
 * Draws the footer item of the points-history list: a centred status row chosen from the loading
 * state, a load-more button when there are groups, and fixed bottom spacing. All data and the
 * load-more action come from the PointsHistoryUiState passed in.
 */
package com.va.lottery.feature.rewards.points_history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.va.lottery.feature.loyalty.LoyaltyOutlinedTextButton
import app.rewards.points.PointsHistoryPlaceholders
import app.rewards.points.PointsHistoryUiState
import app.theme.AppTypography
import app.theme.ColorPalette

class PointsHistoryStatusItem(private val state: PointsHistoryUiState) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            // First state shows a spinner, second a red message, third nothing
            when (state.isLoading.ordinal) {
                0 -> {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), color = ColorPalette.paletteColor19)
                }
                1 -> {
                    // Red is applied on top of the theme's bodySmall style, so only the colour
                    // differs from that style.
                    Text(text = stringResource(2132017804), style = AppTypography.typography.bodySmall.copy(color = Color.Red))
                }
                2 -> {
                }
            }
        }
        // This check is independent of the status branch above, so the button can appear next to
        // the spinner or the error text.
        if (state.groups.isNotEmpty()) {
            LoyaltyOutlinedTextButton(onClick = {
                state.loadMore(false)
            }, content = PointsHistoryPlaceholders.buttonContent)
        }
        // Drawn in every state, keeping 24dp below the footer even when the status branch renders
        // nothing.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
