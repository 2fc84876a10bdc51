package com.va.lottery.feature.games.scratchers

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import app.compose.lambda.BottomContent
import app.compose.lambda.ScratcherGameDetailState
import com.va.lottery.compose.detail.BaseDetailModalBottomSheet
import com.va.lottery.compose.detail.DetailBackgroundHeaderConfig
import games.base.detail.GameDetailAction

/**
 * The V2 scratcher detail sheet (FeatureFlags.V2ScratcherDetailsFeatureFlag): the game's header
 * image over the sheet's content ([BottomContent]) once the state has arrived. [paddingTop] is the
 * sheet's expansion, from 0 to 1. Once [visible] is false (its close button) the sheet goes, as a
 * back press takes it.
 */
@Composable
fun ScratcherDetailSheet(
    paddingTop: Float,
    visible: Boolean,
    state: ScratcherGameDetailState?,
    onAction: (GameDetailAction) -> Unit,
    onDismiss: () -> Unit,
) {
    if (!visible) {
        val backPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        LaunchedEffect(Unit) { backPressedDispatcher?.onBackPressed() }
        return
    }
    if (state == null) return
    BaseDetailModalBottomSheet(
        visible = visible,
        onDismiss = onDismiss,
        headerConfig = DetailBackgroundHeaderConfig(
            backgroundImageUrl = state.backgroundImageUrl,
            logoImageUrl = state.logoUrl,
            fallbackText = state.name,
            backgroundColor = Color(state.backgroundColor),
            textColor = Color(state.textColor),
        ),
        fraction = paddingTop,
    ) {
        BottomContent(state = state, onAction = onAction)
    }
}
