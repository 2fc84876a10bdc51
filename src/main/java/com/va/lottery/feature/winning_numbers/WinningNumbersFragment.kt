/*
 * Shows the winning-numbers screen as a Compose Scaffold with a collapsing header and a list of
 * legacy row views, all fed by state flows from the view model. Rows are built by ItemViewFactory
 * and filled by ItemBinder, and clicks lead to the history screen for the game. Screen analytics
 * depend on the error flow: ListErrorCollector sends them when no error is emitted, and onResume
 * sends them when an error is present. Each resume also asks the view model for fresh data.
 */
package com.va.lottery.feature.winning_numbers

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.currentComposer
import app.ui.compose.CollapsingTopAppBarState
import com.va.lottery.R
import com.va.lottery.feature.ticket_scanner.PriroNiaFragment
import app.winningnumbers3.WinningNumbersUiModel
import com.va.lottery.view.header.compose.rememberTopAppBarState
import dagger.hilt.android.AndroidEntryPoint
import app.di4.ActionToWinningNumbersHistoryFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.helpers.navigateSafely
import app.theme.LotteryTheme
import app.di4.PriroNiaDirections

@AndroidEntryPoint
class WinningNumbersFragment : Hilt_WinningNumbersFragment() {

    @Inject
    lateinit var analytics: Analytics

    val viewModel: WinningNumbersListViewModel by viewModels()
    /**
     * These hold the header texts and are filled in onCreateView before the composition reads
     * them.
     */
    internal val title = mutableStateOf<String>("")
    internal val subtitle = mutableStateOf<String>("")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        title.value = getString(R.string.winning_numbers_title)
        subtitle.value = getString(R.string.winning_numbers_subtitle)

        return ComposeView(requireContext()).apply {
            // The composition is kept until the view tree's lifecycle is destroyed, so it follows
            // the fragment's view rather than the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val topAppBarState = rememberTopAppBarState()
                // A game is kept only if it has draws, and a game with exactly one draw is also
                // dropped when that draw's bonusNumber is empty. For example, one draw with bonus
                // "" is dropped, while two draws are kept whatever their bonus values.
                val winningNumbers = viewModel.winningNumbersUiList.collectAsState().value
                    .filter { numbers ->
                        numbers.draws.isNotEmpty() &&
                            (numbers.draws.size != 1 || numbers.draws[0].bonusNumber.isNotEmpty())
                    }
                val isLoading = viewModel.winningNumbersLoading.collectAsState()
                val listError = viewModel.winningNumbersListError.collectAsState()
                LotteryTheme {
                    // The header and screen content are composable function objects, called here
                    // by hand with the current composer and the padding.
                    Scaffold(
                        topBar = {
                            WinningNumbersHeaderContent(topAppBarState, this@WinningNumbersFragment)
                                .invoke(currentComposer, 0)
                        },
                        content = { padding ->
                            WinningNumbersScreenContent(
                                topAppBarState, isLoading, listError, this@WinningNumbersFragment,
                                ArrayList(winningNumbers),
                            )(padding)
                        },
                    )
                }
            }
        }
    }

    @Composable
    internal fun WinningNumbersList(
        winningNumbers: List<WinningNumbersUiModel>,
        topAppBarState: CollapsingTopAppBarState,
        innerPadding: PaddingValues,
        onWinningNumbersClickListener: (WinningNumbersUiModel) -> Unit
    ) {
        LazyColumn(
            Modifier
                .fillMaxSize()
                .testTag("winningNumbersLazyList")
                .nestedScroll(topAppBarState.nestedScrollConnection)
                .padding(top = innerPadding.calculateTopPadding())
        ) {
            // Each row's key comes from the hash of the game name, so a row keeps its identity
            // when the list changes order.
            items(
                count = winningNumbers.size,
                key = { winningNumbers[it].name.hashCode().toLong() }
            ) { index ->
                val item = winningNumbers[index]
                AndroidView(
                    modifier = Modifier.fillMaxWidth(),
                    factory = remember(onWinningNumbersClickListener) { ItemViewFactory(onWinningNumbersClickListener) },
                    update = remember(item) { ItemBinder(item) })

                val density = LocalDensity.current
                // No divider is drawn after the last row.
                if (item != winningNumbers.last()) {
                    HorizontalDivider(
                        Modifier.padding(
                            horizontal = density.run {
                                // The dimension resource is read in pixels and then turned back
                                // into dp for the padding.
                                resources.getDimension(R.dimen.dp16).toDp()
                            }
                        ),
                        1.dp,
                        Color(0xFFE0E0E0)
                    )
                }
            }
        }
    }

    fun launchPriroNiaFragment() {
        val priroNiaMode = PriroNiaFragment.ScannerMode.TICKET_VALIDATION_MODE
        // Opens the scanner in ticket validation mode and passes null as the second argument.
        val action = PriroNiaDirections(priroNiaMode, null)
        findNavController().navigateSafely(action)
    }

    fun onWinningNumbersClick(winningNumberGame: WinningNumbersUiModel) {
        // If no game matches the draw game type, the click is ignored and no analytics are sent.
        val game = viewModel.getGameByType(winningNumberGame.drawGameType)
        if (game != null) {
            viewModel.sendWinningNumbersClickAnalytics(winningNumberGame)
            findNavController().navigateSafely(ActionToWinningNumbersHistoryFragment(game))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.winningNumbersListError.collect(ListErrorCollector(this@WinningNumbersFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        // Analytics are sent here only when an error is present, since the collector handles the
        // case with no error.
        if (viewModel.winningNumbersListError.value != null) {
            viewModel.sendScreenAnalytics()
        }
        // Data is reloaded on every resume, including the first one.
        viewModel.refreshWinningNumbersData()
    }
}
