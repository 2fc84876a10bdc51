package com.va.lottery.feature.more

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import com.google.android.material.navigation.NavigationBarView
import com.va.lottery.AppRunner
import com.va.lottery.R
import com.va.lottery.clickable
import com.va.lottery.navHost
import com.va.lottery.settle
import com.va.lottery.feature.main.MainActivity
import com.va.lottery.view.ValWebViewDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The More tab's resources open their pages in the app's own web view. */
@RunWith(AppRunner::class)
class MoreTabTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private fun webViews(view: View): List<WebView> = listOfNotNull(view as? WebView) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { webViews(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun latestWinnersOpensItsPageInTheWebView() {
        main.findViewById<NavigationBarView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_more_fragment
        val title = main.getString(R.string.more_menu_latest_winners)
        settle { clickable(main.window.decorView, title) != null }
        clickable(main.window.decorView, title)!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle { navHost(main).childFragmentManager.fragments.any { it is ValWebViewDialogFragment && it.view != null } }
        val page = navHost(main).childFragmentManager.fragments.filterIsInstance<ValWebViewDialogFragment>().single()
        assertEquals("https://www.state-games.example/winnersnews/latestwinners?appuser=true",
            shadowOf(webViews(page.requireView()).single()).lastLoadedUrl)
    }
}
