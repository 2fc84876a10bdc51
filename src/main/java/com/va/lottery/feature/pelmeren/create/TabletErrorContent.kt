/*
 * Draws the tablet select-game fragment's error view from a shared error state. Its retry reports
 * the screen view again and then reloads through the fragment's view model.
 */
package com.va.lottery.feature.pelmeren.create

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.va.lottery.view.errors.ErrorViewType
import com.va.lottery.view.errors.compose.ErrorView

internal class TabletErrorContent(
    private val errorState: State<ErrorViewType?>,
    private val fragment: ChooseZenvodexGameTabletFragment,
) {
    // Content of the fragment's AnimatedVisibility; shows the error view while an error is set
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // A null state draws nothing. Because the state is read here, the view appears or
        // disappears as the error changes.
        errorState.value?.let {
            // Remembering the retry lambda with the fragment as its key keeps one instance across
            // recompositions.
            ErrorView(
                errorType = it,
                onRetry = remember (fragment) {
                    {
                        // Analytics is sent before the reload. refresh clears the error, and so
                        // hides this view, unless a load is already running.
                        fragment.viewModel.sendScreenAnalytics()
                        fragment.viewModel.refresh()
                    }
                },
                analytics = fragment.analytics
            )
        }
    }
 }
