package com.va.lottery.feature.games

import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.navigation.NavigationBarView
import app.di4.SingletonComponentImpl
import com.va.lottery.AppRunner
import com.va.lottery.LotteryApplication
import com.va.lottery.BaseDetailFragment
import com.va.lottery.R
import com.va.lottery.await
import com.va.lottery.composeRoots
import com.va.lottery.feature.games.draws.DrawGameDetailFragment
import com.va.lottery.feature.games.filter.FilterViewModel
import com.va.lottery.feature.games.filter.GameDetailFilterPhoneFragment
import com.va.lottery.feature.games.instants.InstantsGameDetailFragment
import com.va.lottery.feature.games.printnplay.PrintNPlayGameDetailFragment
import com.va.lottery.feature.games.scratchers.ScratcherDemoFragment
import com.va.lottery.feature.games.scratchers.ScratcherGameDetailFragment
import com.va.lottery.feature.games.vsports.VSportsGameDetailFragment
import com.va.lottery.feature.login.LoginFragment
import com.va.lottery.feature.main.MainActivity
import com.va.lottery.feature.retail_locator.RetailLocatorFragment
import com.va.lottery.navHost
import com.va.lottery.settle
import com.va.lottery.tap
import com.va.lottery.texts
import datetime.ClockImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Each kind of game opens its own detail sheet from the Games tab, through the app's navigation, with the stand-in's values; a sheet's retail locator shows a tapped retailer. */
// By name: the lobby walk must come first (a later app start in this JVM stalls the lobby).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(AppRunner::class)
class GameDetailSheetsTest {
    private val app = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val main = app.get()
    private val windows: List<View> get() = WindowManagerGlobal.getInstance().windowViews

    /** What a window shows: its views' texts and its Compose texts. */
    private fun shown(view: View): List<String> = texts(view) + composeRoots(view).flatMap { root ->
        root.semanticsOwner.getAllSemanticsNodes(true).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
    }

    private fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Taps what shows this text or description (a card's starts with its name), topmost window first. */
    private fun tapText(text: String) {
        fun find() = windows.reversed().flatMap(::composeRoots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.firstOrNull { node ->
            SemanticsActions.OnClick in node.config && (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).any { it == text || it.startsWith("$text,") }
        }
        check(settle(30_000) { find() != null }) { "nothing to tap shows '$text': ${windows.flatMap(::shown)}" }
        find()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private inline fun <reified T : BaseDetailFragment> sheet(vararg values: String): T {
        // The lobby shows a game's sheet over itself (in its own fragment manager).
        await { fragments(main.supportFragmentManager).any { it is T && it.dialog?.isShowing == true } }
        val sheet = fragments(main.supportFragmentManager).filterIsInstance<T>().single { it.dialog?.isShowing == true }
        val window = sheet.dialog!!.window!!.decorView
        settle { values.all { value -> shown(window).any { value in it } } }
        values.forEach { value -> assertTrue("$value in ${shown(window)}", shown(window).any { value in it }) }
        return sheet
    }

    @Test
    fun eachKindOfGameOpensItsSheetAndPlayAsksForLoginFirst() {
        main.findViewById<NavigationBarView>(R.id.bottom_navigation).selectedItemId = R.id.gamesFragment
        tapText("Online")
        tapText("Gold Rush")
        sheet<InstantsGameDetailFragment>("Gold Rush", "100,000", "1 in 3.2").dismiss()
        tapText("Virtual Derby")
        sheet<VSportsGameDetailFragment>("Virtual Derby", "1 in 8", "1 in 5,000").dismiss()

        tapText("Scratchers")
        tapText("Lucky 7s")
        sheet<ScratcherGameDetailFragment>("Lucky 7s", "$77,777", "1 in 3.9").dismiss()

        tapText("Print-n-Play")
        tapText("XtraCash")
        sheet<PrintNPlayGameDetailFragment>("XtraCash", "1 in 4.1", "3,040").dismiss()

        tapText("Draw Games")
        tapText("Powerball")
        val powerball = sheet<DrawGameDetailFragment>("120,000,000", "1 in 24.9", "1 in 292,201,338")
        // Logged out, Play now opens the login screen and keeps the request for after it.
        tap(powerball.requireView().findViewById(R.id.playGameButton))
        await { navHost(main).childFragmentManager.primaryNavigationFragment is LoginFragment }
        assertTrue(powerball.viewModel.startPlaying.value)
    }

    @Test
    fun recreatedActivityClosesTheFilterSheetAndKeepsTheDemo() {
        val component = (main.application as LotteryApplication).generatedComponent() as SingletonComponentImpl
        GameDetailFilterPhoneFragment(FilterViewModel(component.stringResources.get(), component.analytics.get()), ClockImpl())
            .show(main.supportFragmentManager, "filterFragment")
        ScratcherDemoFragment("https://example.test/mask.png", "https://example.test/card.png").show(main.supportFragmentManager, "scratcherDemoFragment")
        settle(2000) { false }
        // Rotated: the filter sheet's model went with the old screen, so it closes; the demo shows again.
        app.recreate()
        settle(2000) { false }
        val shown = fragments(app.get().supportFragmentManager).filter { (it as? DialogFragment)?.dialog?.isShowing == true }
        assertFalse(shown.any { it is GameDetailFilterPhoneFragment })
        assertTrue(shown.any { it is ScratcherDemoFragment })
    }

    @Test
    fun retailerTappedOnTheMapShowsItsDetails() {
        // Find a retailer (a sheet's link); the map's stand-in lists its markers as rows, a row's tap is the marker's.
        navHost(main).navController.navigate(R.id.retailLocatorFragment)
        await { navHost(main).childFragmentManager.primaryNavigationFragment?.view != null }
        val locator = navHost(main).childFragmentManager.primaryNavigationFragment as RetailLocatorFragment
        locator.viewModel.tryRefreshLocationsData(null, null, "23219")
        val rows = ArrayList<View>()
        await { locator.requireView().findViewsWithText(rows, "Corner Market", View.FIND_VIEWS_WITH_TEXT); rows.isNotEmpty() }
        tap(rows.first())
        settle(1000) { false }
        assertTrue(locator.requireView().findViewById<View>(R.id.retailer_details).isShown)
    }
}
