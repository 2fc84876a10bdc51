/*
 * Turns a nullable error state into composable content for an animated visibility block, showing
 * an error view only while the state holds an error type.
 */
package com.va.lottery.feature.retail_locator

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.va.lottery.view.errors.ErrorViewType
import com.va.lottery.view.errors.compose.ErrorView

class ErrorViewAnimatedContent(
    val errorViewState: State<ErrorViewType?>,
    val fragment: RetailLocatorFragment
) {
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        errorViewState.value?.let {
            ErrorView(
                errorType = it,
                onRetry = fragment::viewModelImplTryShowLocations,
                analytics = fragment.analytics,
            )
        }
    }
}
