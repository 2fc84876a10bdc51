/*
 * Routes a view click to one of six handlers picked by caseIndex and casts target to that
 * handler's type; a wrong type throws ClassCastException. The clicked view is passed on only to
 * the three static handlers. Any index outside 0 to 4 goes to the BetOptionViewHolder branch.
 */
package app.ui.actions

import app.lottery.selection.BetOptionViewHolder
import com.va.lottery.feature.games.draws.DrawGameDetailFragment
import com.va.lottery.feature.games.printnplay.PrintNPlayGameDetailFragment
import com.va.lottery.feature.more.AppSettingsFragment
import com.va.lottery.feature.more.GamingControlsFragment
import com.va.lottery.feature.pelmeren.PelmerenFragment

class ClickActions(val target: Any?, val caseIndex: Int) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?): Unit = when (caseIndex) {
        0 -> {
            (target as DrawGameDetailFragment).playGame()
        }
        1 -> {
            (target as PrintNPlayGameDetailFragment).run {
                // The button's current text is sent to analytics before the fragment is launched.
                viewModel.sendScanATicketAnalytics(binding.prizeLabel.buttonText)
                launchPriroNiaFragment()
            }
        }
        2 -> {
            AppSettingsFragment.toggleBiometricsSwitch(target as AppSettingsFragment, v)
        }
        3 -> {
            GamingControlsFragment.onBetLimitsClick(target as GamingControlsFragment, v)
        }
        4 -> {
            PelmerenFragment.onNavigationClick(target as PelmerenFragment, v)
        }
        else -> {
            (target as BetOptionViewHolder).run {
                listener.onGameSelected(
                    code = code,
                )
            }
        }
    }
}
