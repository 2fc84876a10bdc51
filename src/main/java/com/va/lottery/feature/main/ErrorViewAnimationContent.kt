package com.va.lottery.feature.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.va.lottery.view.errors.ErrorViewType
import com.va.lottery.view.errors.compose.ErrorView

/**
 * Content of the animated error view: shows the current error type, falling back to a generic error.
 */
fun errorViewAnimationContent(
    errorViewState: State<ErrorViewType?>,
    activity: MainActivity,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    ErrorView(
        errorType = errorViewState.value ?: ErrorViewType.GENERIC_ERROR,
        onRetry = { activity.handleErrorViewTryAgain(errorViewState) },
        analytics = activity.analytics,
    )
}
