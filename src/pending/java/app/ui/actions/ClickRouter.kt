/*
 * Routes a view click to one handler chosen by the caseIndex fixed at construction. The target is
 * stored untyped and cast only inside the chosen branch, so a target of the wrong type fails with
 * ClassCastException at click time, not when the router is built.
 */
package app.ui.actions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.accessibility.Unused
import com.google.android.material.search.SearchView
import com.va.lottery.feature.games.draws.DrawGameDetailFragment
import com.va.lottery.feature.games.filter.GameDetailFilterPhoneFragment
import com.va.lottery.feature.games.printnplay.PrintNPlayGameDetailFragment
import com.va.lottery.feature.games.scratchers.ScratcherGameDetailFragment
import com.va.lottery.feature.more.GamingControlsFragment
import com.va.lottery.feature.pelmeren.create.ChooseZenvodexGamePhoneFragment
import com.va.lottery.feature.retail_locator.RetailLocatorFragment

/**
 * Picks the click action by caseIndex. Any index above 6 hands the click to SearchView.f with the
 * view.
 */
class ClickRouter(val target: Any?, val caseIndex: Int) : android.view.View.OnClickListener {

    /**
     * Cases 0 to 2 ignore v, and cases 3 to 6 and the else branch forward it.
     */
    override fun onClick(v: android.view.View?): Unit = when (caseIndex) {
        0 -> {
            (target as DrawGameDetailFragment).run {
                // Cases 0 and 2 navigate with the same action id, each after sending its own
                // analytics event.
                viewModel.sendPlayButtonAnalytics()
                // The action carries no arguments, so the destination gets only the action id.
                val action = ActionOnlyNavDirections(2131361926)
                Unused.navigateSafely(NavHostFragment.findNavController(this), action)
            }
        }
        // Case 1 only dismisses the filter fragment, with no analytics or navigation.
        1 -> {
            (target as GameDetailFilterPhoneFragment).dismiss()
        }
        2 -> {
            (target as PrintNPlayGameDetailFragment).run {
                // Passes false along with the button text, unlike case 0, which sends no
                // arguments.
                viewModel.sendLinkAnalytics(binding.findARetailerButton.buttonText, false)
                val action = ActionOnlyNavDirections(2131361926)
                Unused.navigateSafely(NavHostFragment.findNavController(this), action)
            }
        }
        3 -> {
            // Cases 3 to 6 call static handlers on the target's own class, with the cast target
            // first.
            ScratcherGameDetailFragment.handleScanTicketClick(target as ScratcherGameDetailFragment, v)
        }
        4 -> {
            GamingControlsFragment.onSelfExclusionsClick(target as GamingControlsFragment, v)
        }
        5 -> {
            ChooseZenvodexGamePhoneFragment.onNavigationClick(target as ChooseZenvodexGamePhoneFragment, v)
        }
        6 -> {
            RetailLocatorFragment.handleBackClick(target as RetailLocatorFragment, v)
        }
        else -> {
            // Negative indexes also land here, since the when has no lower bound; for example,
            // caseIndex -1 casts target to SearchView.
            SearchView.f(target as SearchView, v)
        }
    }
}
