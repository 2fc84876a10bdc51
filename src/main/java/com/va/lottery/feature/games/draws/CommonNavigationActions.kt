package com.va.lottery.feature.games.draws

import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.di4.ActionToValWebView
import app.di4.PriroNiaDirections
import app.helpers.navigateSafely
import com.va.lottery.R
import com.va.lottery.feature.ticket_scanner.PriroNiaFragment

/** Where the draw game sheet's links lead. */
object CommonNavigationActions {

    /** The winning numbers tab, or its numbers search when [openSearch] is true. */
    fun getWinningNumbersAction(openSearch: Boolean): NavDirections = ActionOnlyNavDirections(
        if (openSearch) R.id.action_winningNumbersHistoryFragment_to_winningNumbersSearchFragment
        else R.id.action_to_winning_numbers_fragment
    )

    /**
     * The ticket scanner. [gameKey] and [imageResourceId] name the game whose tickets are looked
     * for; the scanner reads every draw game's tickets alike, so they don't change the route.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getPriroNiaAction(gameKey: String? = null, imageResourceId: Int? = null): NavDirections =
        PriroNiaDirections(PriroNiaFragment.ScannerMode.TICKET_VALIDATION_MODE, null)

    /** Home, whose top bar shows the player's balance. */
    fun getDhBalanceAction(): NavDirections = ActionOnlyNavDirections(R.id.actionToDashboard)

    /** A web view showing [html]. */
    fun getWebViewAction(html: String): NavDirections = ActionToValWebView(html = html)
}

/** Navigates along [directions] from this fragment's navigation host. */
fun Fragment.navigationAction(directions: NavDirections) {
    NavHostFragment.findNavController(this).navigateSafely(directions)
}
