package com.va.lottery.feature.more

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import com.va.lottery.AppRunner
import com.va.lottery.BackendStandIn
import com.va.lottery.R
import com.va.lottery.feature.main.MainActivity
import com.va.lottery.view.ValWebViewDialogFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The More tab's resources open their pages in the app's own web view. */
@RunWith(AppRunner::class)
class MoreTabTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val host get() = main.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment

    /** Runs the main looper and lays out Compose content, as a device's frames do, until done() or 15 s pass. */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            composeRoots(main.window.decorView).forEach { it.measureAndLayoutForTest() }
            Thread.sleep(20)
        }
    }

    private fun composeRoots(view: View): List<RootForTest> = listOfNotNull(view as? RootForTest) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } } ?: emptyList())

    private fun webViews(view: View): List<WebView> = listOfNotNull(view as? WebView) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { webViews(group.getChildAt(it)) } } ?: emptyList())

    private fun clickable(text: String) = composeRoots(main.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in node.config }

    @Test
    fun latestWinnersOpensItsPageInTheWebView() {
        main.findViewById<NavigationBarView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_more_fragment
        val title = main.getString(R.string.more_menu_latest_winners)
        settle { clickable(title) != null }
        clickable(title)!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle { host.childFragmentManager.fragments.any { it is ValWebViewDialogFragment && it.view != null } }
        val page = host.childFragmentManager.fragments.filterIsInstance<ValWebViewDialogFragment>().single()
        assertEquals("https://www.state-games.example/winnersnews/latestwinners?appuser=true",
            shadowOf(webViews(page.requireView()).single()).lastLoadedUrl)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendStandIn.start()
        }
    }
}
