/*
 * Runs one of two fragment actions picked by caseIndex, with extra carrying the data that action
 * needs. Index 0 opens the how-to-play web view from a UI state, and any other index starts a
 * dashboard game. Both fragment and extra are cast, so a mismatch throws ClassCastException.
 */
package app.ui.actions

import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.accessibility.Unused
import com.va.lottery.R
import com.va.lottery.data.api.ApiConstants
import com.va.lottery.feature.dashboard.DashboardFragment
import app.dashboard.DashboardGameItem
import com.va.lottery.feature.games.draws.DrawGameDetailFragment
import com.va.lottery.feature.games.draws.DrawGameDetailUiModel

class FragmentDispatcher(val fragment: Fragment, val extra: Any?, val caseIndex: Int) : () -> Any? {

    override fun invoke() = when (caseIndex) {
        0 -> {
            (fragment as DrawGameDetailFragment).run {
                viewModel.sendWebViewAnalytics(binding.drawGameHowToPlayButton.buttonText)
                @Suppress("UNCHECKED_CAST")
                val howToPlayHtml = (extra as State<DrawGameDetailUiModel?>).value?.howToPlayHtml
                val action = WebViewNavigation.actionToWebView(
                    1,
                    null,
                    ApiConstants.SITECORE_IMAGE_BASE_URL,
                    getString(R.string.title_how_to_play),
                    howToPlayHtml
                )
                Unused.navigateSafely(NavHostFragment.findNavController(this), action)
            }
        }
        else -> {
            with(
                (extra as DashboardGameItem)
            ) {
                // A null giid becomes an empty string, so startGame always receives a non-null id.
                val giid = giid ?: ""
                (fragment as DashboardFragment).startGame(gameId, giid, name, gameType)
            }
        }
    }
}
