/*
 * Lays out the winning-numbers screen body as layers inside one full-size Box: the list always, a
 * native progress spinner while loading, and an error view whenever an error is set. Later Box
 * children draw over earlier ones, so the spinner and error view cover the list rather than
 * replacing it. Loading and error arrive as State, so reading their values inside invoke makes
 * this content recompose when they change. List rendering, click handling, retry and analytics are
 * all handed back to the fragment and its view model.
 */
package com.va.lottery.feature.winning_numbers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import android.widget.ProgressBar
import app.winningnumbers3.WinningNumbersUiModel
import com.va.lottery.feature.winning_numbers.data.WinningNumbersListError
import com.va.lottery.view.errors.ErrorViewType
import com.va.lottery.view.errors.compose.ErrorView
import app.ui.compose.CollapsingTopAppBarState

open class WinningNumbersScreenContent(
    private val listState: CollapsingTopAppBarState,
    private val isLoading: State<Boolean>,
    private val listError: State<WinningNumbersListError?>,
    private val fragment: WinningNumbersFragment,
    private val winningNumbers: ArrayList<WinningNumbersUiModel>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            fragment.WinningNumbersList(
                winningNumbers,
                listState,
                paddingValues,
                fragment::onWinningNumbersClick
            )

            if (isLoading.value) {
                // The extra 15dp keeps the spinner below the scaffold's top inset. For example, a
                // 56dp top padding places it at 71dp.
                AndroidView(
                    factory = { context -> ProgressBar(context) },
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 15.dp + paddingValues.calculateTopPadding())
                )
            }

            // Reading the value once into a local lets the null check smart-cast it for the when
            // below.
            val error = listError.value
            if (error != null) {
                val type = when (error) {
                    // Only NETWORK (offline) maps to the connection error layout. Every other
                    // error shows the generic one.
                    WinningNumbersListError.NETWORK -> ErrorViewType.CONNECTION_ERROR
                    else -> ErrorViewType.GENERIC_ERROR
                }
                // Retry calls a full refresh.
                ErrorView(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = paddingValues.calculateTopPadding()),
                    errorType = type,
                    onRetry = { fragment.viewModel.refreshWinningNumbersData() },
                    analytics = fragment.analytics
                )
            }
        }
    }
}
