/*
 * Shows an instant game's detail sheet as a Compose view and starts play once the game has loaded.
 * onCreateView collects the view model's not-found and game flows on the view lifecycle, reveals
 * the sheet only when a game arrives, and resumes a pending play request if the user is logged in.
 * playGame either stores that request and routes to registration, or clears it and opens the game
 * widget. Dismissal posts a GameDetailsClosed result to the parent fragment manager.
 */
package com.va.lottery.feature.games.instants

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.helpers.SafeNavigation
import app.theme.LotteryTheme
import com.va.lottery.R
import com.va.lottery.compose.detail.rememberBottomSheetExpansionProgress
import com.va.lottery.view.header.DetailBackgroundHeaderView
import kotlinx.coroutines.launch
import npi.openWidget2

class InstantsGameDetailFragment : InstantsGameDetailFragmentBase() {

    val viewModel: InstantsGameDetailViewModel by viewModels()
    /**
     * Each of these overrides builds a new, empty view on every call, separate from the Compose
     * hierarchy that onCreateView returns.
     */
    override fun getContainer(): View = View(context)
    override fun getCloseButton(): View = View(context)
    override fun getScrollView(): NestedScrollView = NestedScrollView(requireContext(), null)
    override fun getScrollableContent(): View = View(context)
    override fun getBackgroundHeader(): DetailBackgroundHeaderView = DetailBackgroundHeaderView(requireContext(), null)
    override val swoopHeight: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Holds the sheet hidden until show() runs for the first non-null game.
        showImmediately = false

        // Launching on the view lifecycle scope cancels both collectors when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.gameNotFound.collect { notFound ->
                if (notFound) handleGameNotFound()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.instantGame.collect { game ->
                if (game != null) {
                    show()
                    // A request that playGame stored while the user was logged out is carried out
                    // here on a later non-null game emission, once isLoggedIn is true.
                    if (viewModel.startPlaying.value && viewModel.isLoggedIn()) {
                        playGame(false)
                    }
                }
            }
        }

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiModelState = viewModel.uiModel.collectAsStateWithLifecycle()
                val isFavoriteState = viewModel.isFavorite.collectAsState()
                // The sheet starts collapsed, and remember keeps this state across recompositions.
                val collapsed = remember { mutableStateOf(true) }
                val expansionProgress = rememberBottomSheetExpansionProgress(this@InstantsGameDetailFragment)
                LotteryTheme {
                    InstantsGameDetailSheet(
                        gameViewModel = viewModel,
                        expansionProgress = expansionProgress,
                        collapsed = collapsed,
                        uiModelState = uiModelState,
                        isFavoriteState = isFavoriteState,
                    )
                }
            }
        }
    }

    fun playGame(isDemo: Boolean) {
        // Analytics are sent before the null check, so they go out even when no game has loaded
        // yet.
        viewModel.sendPlayAnalytics(isDemo)
        val game = viewModel.instantGame.value ?: return
        // Logged out with isDemo false stores the request and opens registration; with isDemo
        // true, play starts without a login.
        if (!viewModel.isLoggedIn() && !isDemo) {
            viewModel.setStartPlaying(true)
            SafeNavigation.navigateSafely(findNavController(), ActionOnlyNavDirections(R.id.register_menu))
        } else {
            // Clearing the flag stops the collector from launching the game again on a later
            // emission.
            viewModel.setStartPlaying(false)
            openWidget2(
                "InstantsGame",
                gameProperties = hashMapOf("gameId" to game.id.toString(), "playMode" to (if (isDemo) "D" else "M")),
            )
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendScreenAnalytics()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The bundle is empty, so listeners learn only that the sheet closed.
        parentFragmentManager.setFragmentResult(GameDetailsClosed, Bundle())
    }

    companion object {
        const val GameDetailsClosed = "GameDetailsClosed"
        const val ARGS_IS_FAVORITE = "isFavorite"
        const val ARGS_START_PLAYING = "startPlaying"
        const val ARGS_DEEP_LINK_GAME_ID = "deepLinkGameId"
    }
}
