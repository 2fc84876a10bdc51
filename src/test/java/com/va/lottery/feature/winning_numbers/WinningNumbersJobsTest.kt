package com.va.lottery.feature.winning_numbers

import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.di4.SingletonComponentImpl
import com.google.android.material.navigation.NavigationBarView
import com.va.lottery.R
import com.va.lottery.AppRunner
import com.va.lottery.LotteryApplication
import com.va.lottery.feature.main.MainActivity
import com.va.lottery.view.ButtonState
import com.va.lottery.view.LoadingButton
import com.va.lottery.navHost
import com.va.lottery.settle
import com.va.lottery.tap
import com.va.lottery.texts
import com.va.lottery.feature.winning_numbers.history.WinningNumbersHistoryFragment
import com.va.lottery.feature.winning_numbers.prize_detail.WinningNumbersPrizeDetailsUiModel.DrawDetailUiModel
import com.va.lottery.feature.winning_numbers.prize_detail.WinningNumbersPrizeDetailsFragment
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchFragment
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchResultsFragment
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchResultsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import datetime.Clock
import java.time.Instant
import java.util.Date

/** Winning numbers from the app's start: the tab's list, a game's history, a draw's prizes and the search, against the stand-in. */
@RunWith(AppRunner::class)
class WinningNumbersJobsTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val shown get() = navHost(main).childFragmentManager.primaryNavigationFragment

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

        // Two numbers typed into the first two prompts: only draw 1622 holds both (its 2nd and 4th numbers).
        val prompts = search.binding.ballsPrompt
        settle { prompts.childCount > 1 }
        (prompts.getChildAt(0) as EditText).setText("11")
        (prompts.getChildAt(1) as EditText).setText("47")
        // The dropdown sets the value paired with the chosen label: "Last year" looks a year back.
        val periods = search.viewModel.uiModel.value!!
        assertEquals(365, periods.timeRangeSelectionValues[periods.timeRangeSelectionStrings.indexOf("Last year")])
        search.viewModel.setTimePeriodSelected(30)
        // The app keeps only draws within the chosen days by its clock: the clock stands at the stand-in's day (its draws are from June 2025).
        val repository = (main.application as LotteryApplication).generatedComponent().let { it as SingletonComponentImpl }.winningNumbersRepository.get()
        val clock = WinningNumbersRepositoryImpl::class.java.getDeclaredField("userPreferences").apply { isAccessible = true }
        clock.set(repository, object : Clock { override fun now() = Date.from(Instant.parse("2025-06-16T16:00:00Z")) })
        tap(search.requireView().findViewById(R.id.searchButton))
        settle { shown is WinningNumbersSearchResultsFragment }
        val results = ViewModelProvider(shown!!)[WinningNumbersSearchResultsViewModel::class.java].uiModel.value!!
        assertEquals("Results for the last 30 days", results.header)
        assertEquals(listOf("1622"), results.draws.map { it.id })
        assertEquals(listOf("08", "11", "35", "47", "58"), results.draws[0].primaryNumbers)
        assertEquals(listOf(1, 3), results.draws[0].matchedNumberIndices)

    }

    @Test
    fun searchButtonShowsLoadingOnlyWhileLoading() {
        val button = LoadingButton(main, null)
        button.setState(ButtonState.LOADING)
        assertTrue(R.attr.state_loading in button.drawableState)
        button.setState(ButtonState.DISABLED)
        assertFalse(R.attr.state_loading in button.drawableState)
    }
}
