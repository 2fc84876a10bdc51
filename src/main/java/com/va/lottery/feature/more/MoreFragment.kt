/*
 * Hosts a Compose menu screen inside a fragment and turns menu taps into navigation. onCreateView
 * builds a ComposeView that renders ScreenContent in LotteryTheme, and ScreenContent gives
 * MoreScreenComposable a header flag plus click and logout callbacks. A tapped item may hold a
 * main entry, which maps to a global navigation action id, or a resource entry, which maps to a
 * web address wrapped in ActionToValWebView. Both kinds go through SafeNavigation.navigateSafely
 * with this fragment's NavController. onResume logs the screen view and forwards to the view
 * model.
 */
package com.va.lottery.feature.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.Analytics
import app.helpers.SafeNavigation
import app.more.HiltFragment
import app.more.MoreFragmentArgs
import app.more.MoreMenuItem
import app.di4.ActionToValWebView
import app.di4.PriroNiaDirections
import app.theme.LotteryTheme
import app.util.random.DataStore
import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.feature.ticket_scanner.PriroNiaFragment
import com.va.lottery.feature_flags.FeatureFlagRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MoreFragment(
) : HiltFragment() {

    @Inject lateinit var featureFlagRepository: FeatureFlagRepository

    @Inject lateinit var analytics: Analytics

    @Inject lateinit var datastore: DataStore

    /**
     * Read lazily from the fragment arguments; deferredZenvodexNavigation decides whether the
     * header is shown on first composition.
     */
    private val navArgs by navArgs<MoreFragmentArgs>()
    private val viewModel by viewModels<MoreViewModel>()

    // Set after the first composition so the deferred zenvodex navigation is only requested once.
    private var hasHandledDeferredNavigation: Boolean = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ComposeView(requireContext())
        // Ties disposal to the view tree's lifecycle, so the composition ends with the fragment's
        // view even when the fragment itself stays on the back stack.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            LotteryTheme {
                ScreenContent()
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a pushed destination, so the screen view
        // is logged again each time.
        analytics.trackScreen(AnalyticsScreen.MORE);
        viewModel.onResume()
    }

    @Composable
    fun ScreenContent() {
        // showHeader is true only when the arguments ask for deferred navigation and the flag is
        // still false; once the first composition sets the flag below, later recompositions pass
        // false.
        MoreScreenComposable(
            showHeader = (navArgs.deferredZenvodexNavigation && !hasHandledDeferredNavigation),
            onMenuItemClicked = onItemClick@ {
                moreItem: MoreMenuItem ->
                        moreItem.mainMenuItem?.let {
                            // Used as an expression over the enum, this when must be exhaustive,
                            // so a new MainMenuItem entry will not compile until it gets an action
                            // id here.
                            val destinationActionId =
                                when (it) {
                                    MainMenuItem.PROFILE ->
                                        com.va.lottery.R.id.action_global_profileFragment
                                    MainMenuItem.ZENVODEX -> {
                                        // Only ZENVODEX and JUST_IN log a link tap, and they do it
                                        // before navigating.
                                        viewModel.sendLinkTappedAnalytics(getString(2132018052))
                                        com.va.lottery.R.id.action_global_zenvodexListFragment
                                    }
                                    MainMenuItem.JUST_IN -> {
                                        viewModel.sendLinkTappedAnalytics(getString(2132018047))
                                        com.va.lottery.R.id.action_global_justInFragment
                                    }
                                    MainMenuItem.FAQ ->
                                        com.va.lottery.R.id.action_global_frequentlyAskedQuestionsFragment
                                    MainMenuItem.SCRATCH_OFF_ODDS ->
                                        com.va.lottery.R.id.action_global_scratchOffOddsFragment
                                    MainMenuItem.BACK_NINE ->
                                        com.va.lottery.R.id.action_global_backNineCommissionFragment
                                }

                            // The action id is wrapped in ActionOnlyNavDirections, which carries
                            // no arguments to the destination.
                            app.helpers.SafeNavigation.navigateSafely(
                                findNavController(),
                                ActionOnlyNavDirections(destinationActionId)
                            )
                        }

                        moreItem.resourceMenuItem?.let {
                            val url =
                                when (it) {
                                    ResourceMenuItem.LATEST_WINNERS ->
                                        app.helpers.appendAppUserParam("https://www.state-games.example/winnersnews/latestwinners")

                                    ResourceMenuItem.GIVING_BACK ->
                                        app.helpers.appendAppUserParam("https://www.state-games.example/playingmatters/givingback")

                                    ResourceMenuItem.CASINOS_AND_SPORTS_BETTING ->
                                        app.helpers.appendAppUserParam("https://www.state-games.example/aboutus/casinosandsportsbetting")
                                }

                            val directions =
                                ActionToValWebView(url, null, null, null)

                            app.helpers.SafeNavigation.navigateSafely(
                                findNavController(),
                                directions
                            )
                        }
            },
            onLogout = {
                viewModel.logout()
            }
        )

        // This is the last step of ScreenContent, so the first composition has already read the
        // flag as false when computing showHeader.
        hasHandledDeferredNavigation = true
    }

/**
 * Uses the same navigateSafely path as the menu taps, with the global login action and no
 * arguments.
 */
fun launchLoginFragment() {
    val destinationActionId = com.va.lottery.R.id.action_global_loginFragment
    app.helpers.SafeNavigation.navigateSafely(
        findNavController(),
        ActionOnlyNavDirections(destinationActionId)
    )
}

/**
 * Requests the PriroNiaFragment destination in TICKET_VALIDATION_MODE, with null as the second
 * argument.
 */
fun launchPriroNiaFragment() {
    SafeNavigation.navigateSafely(
        findNavController(),
        PriroNiaDirections(
            PriroNiaFragment.ScannerMode.TICKET_VALIDATION_MODE,
            null
        )
    )
}
}
