package com.va.lottery.feature.winning_numbers

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.fragment.app.Fragment
import java.time.Duration
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationBarView
import com.va.lottery.BackendStandIn
import com.va.lottery.R
import com.va.lottery.AppRunner
import com.va.lottery.feature.main.MainActivity
import com.va.lottery.feature.winning_numbers.history.WinningNumbersHistoryFragment
import com.va.lottery.feature.winning_numbers.prize_detail.WinningNumbersPrizeDetailsUiModel.DrawDetailUiModel
import com.va.lottery.feature.winning_numbers.prize_detail.WinningNumbersPrizeDetailsFragment
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchFragment
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchResultsFragment
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchResultsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** Winning numbers from the app's start: the tab's list, a game's history, a draw's prizes and the search, against the stand-in. */
@RunWith(AppRunner::class)
class WinningNumbersJobsTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val shown: Fragment?
        get() = (main.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Runs the main looper task by task and lays out Compose content, as a device's frames do, until done() or ms pass. */
    private fun settle(ms: Long = 15_000, done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + ms
        var frame = 0L
        while (System.currentTimeMillis() < end) {
            if (looper.nextScheduledTaskTime.toMillis() > 0) looper.runOneTask() else Thread.sleep(10)
            if (System.currentTimeMillis() > frame) {
                frame = System.currentTimeMillis() + 100
                composeRoots(main.window.decorView).forEach { it.measureAndLayoutForTest() }
                if (done()) return
            }
        }
    }

    /** A tap as a user makes it, a while after the screen opened (the buttons drop taps within a second of the last). */
    private fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        view.performClick()
    }

    private fun composeRoots(view: View): List<RootForTest> = listOfNotNull(view as? RootForTest) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun listHistoryPrizesAndSearch() {
        main.findViewById<NavigationBarView>(R.id.bottom_navigation).selectedItemId = R.id.winningNumbersFragment
        settle { texts(main.window.decorView).contains("Sunday, June 15, 2025") }
        val list = shown as WinningNumbersFragment
        // Each game shows its latest finished day (Powerball 1622 of 1621/1622, Cash 5 8802 of 8801/8802).
        val games = list.viewModel.winningNumbersUiList.value
        assertEquals(listOf("Powerball", "Cash 5", "Pick 3"), games.map { it.name })
        assertEquals(listOf("1622"), games[0].draws.map { it.id })
        assertEquals(listOf("08", "11", "35", "47", "58"), games[0].draws[0].primaryNumbers)
        assertEquals(listOf("8802"), games[1].draws.map { it.id })
        assertTrue(texts(main.window.decorView).contains("Saturday, June 14, 2025"))

        list.onWinningNumbersClick(games[0])
        settle { (shown as? WinningNumbersHistoryFragment)?.viewModel?.getWinningNumbersHistoryUiModel()?.value != null }
        val history = shown as WinningNumbersHistoryFragment
        val days = history.viewModel.getWinningNumbersHistoryUiModel().value!!
        assertEquals("Monday, June 16, 2025", days.nextDrawDate)
        assertEquals(listOf(listOf("1622"), listOf("1621")), days.days.map { day -> day.drawInfo.map { it.id } })

        val rows = history.requireView().findViewById<RecyclerView>(R.id.wnDetailsRecycler)
        settle { rows.childCount > 0 }
        tap(rows.getChildAt(0))
        settle { (shown as? WinningNumbersPrizeDetailsFragment)?.viewModel?.prizeDetailsUiModel?.value != null }
        val prizes = (shown as WinningNumbersPrizeDetailsFragment).viewModel.prizeDetailsUiModel.value!!
        assertEquals(listOf("1622"), prizes.filterIsInstance<DrawDetailUiModel>().flatMap { it.drawInfo }.map { it.id })
        assertEquals(2, prizes.size)

        main.onBackPressedDispatcher.onBackPressed()
        settle { shown is WinningNumbersHistoryFragment }
        tap(history.requireView().findViewById(R.id.wnDetailsSearchButton))
        settle { shown is WinningNumbersSearchFragment }
        val search = shown as WinningNumbersSearchFragment
        // With no numbers entered the search is refused: nothing loads and the screen stays.
        tap(search.requireView().findViewById(R.id.searchButton))
        settle(1000) { false }
        assertTrue(shown is WinningNumbersSearchFragment && search.viewModel.isLoading.value != true)

        search.viewModel.setSearchTerm(listOf("08", "11", "35", "47", "58"), listOf("21"))
        search.viewModel.setTimePeriodSelected(30)
        tap(search.requireView().findViewById(R.id.searchButton))
        settle { shown is WinningNumbersSearchResultsFragment }
        // The app keeps only draws within the chosen days by the device's clock; the stand-in's draws are from June 2025.
        val results = ViewModelProvider(shown!!)[WinningNumbersSearchResultsViewModel::class.java].uiModel.value!!
        assertEquals("Results for the last 30 days", results.header)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendStandIn.start()
        }
    }
}
