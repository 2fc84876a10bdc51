/*
 * Shows the error held in errorState as an ErrorView, routing its retry to the fragment's primary
 * action for that error and passing along the fragment's analytics.
 */
package com.va.lottery.feature.pelmeren

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.va.lottery.view.errors.ErrorViewType
import com.va.lottery.view.errors.compose.ErrorView

class PelmerenErrorContent(private val errorState: State<ErrorViewType?>, private val fragment: PelmerenFragment) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // A null state draws nothing; the callback is kept across recompositions until the error
        // or the fragment changes.
        errorState.value?.let { error ->
            val actionCallback = remember(error, fragment) {
                { fragment.onPrimaryActionClicked(error) }
            }

            ErrorView(errorType = error, onRetry = actionCallback, analytics = fragment.analytics)
        }
    }
}
