package com.va.lottery.feature.games

import analytics.AnalyticsImpl
import app.data.GameEntity
import androidx.lifecycle.SavedStateHandle
import app.login.ui.LoginRepository
import colors.ColorResourcesImpl
import com.va.lottery.MemoryFavourites
import com.va.lottery.StandInRunner
import com.va.lottery.await
import com.va.lottery.gamesListRepository
import com.va.lottery.contextStrings
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.data.domain.game.GameVisibilityService
import com.va.lottery.feature.games.filter.FilterOption
import com.va.lottery.feature.games.filter.PreliminaryFilter
import com.va.lottery.feature.games.instants.InstantsGameDetailViewModel
import com.va.lottery.feature.games.printnplay.PrintNPlayGameDetailViewModel
import com.va.lottery.feature.games.scratchers.ScratcherGameDetailViewModel
import app.ui.lambdas.PrizeTableState
import com.va.lottery.feature_flags.FeatureFlagRepositoryImpl
import datetime.Clock
import datetime.ClockImpl
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The games lobby (sort, filters, preliminary filters) and a game's sheet: the real view models over the real repository and the stand-in. */
@RunWith(StandInRunner::class)
@Config(application = android.app.Application::class)
class GamesLobbyTest {
    private val context = RuntimeEnvironment.getApplication()
    private val favourites = MemoryFavourites()
    private var today = "2025-06-10"
    private val clock = object : Clock {
        override fun now(): Date = SimpleDateFormat("yyyy-MM-dd").parse(today)!!
    }
    private val strings = contextStrings(context)
    private val flags = FeatureFlagRepositoryImpl(DatastoreImpl(context))
    private val repository = gamesListRepository(context, favourites, GameVisibilityService(flags, ClockImpl()))
    private val viewModel = GamesListViewModel(repository, strings, ColorResourcesImpl(context), AnalyticsImpl(context), clock, flags)

    private fun load(tab: GamesLobbyTab) = viewModel.run {
        initializeForLobby(tab)
        refreshIfNeeded()
        await { gamesList != null && !gamesListLoading.value }
        assertEquals(null, gamesList?.error)
    }

    private fun shown(filters: List<FilterOption> = viewModel.selectedFilters.value): List<String> {
        viewModel.filterGames(filters)
        return viewModel.gamesUiList.value.map { it.name }
    }

    @Test
    fun scratcherFiltersMatchWithinAndAcrossCategoriesAndSortsReorder() {
        load(GamesLobbyTab.SCRATCHERS)
        assertEquals(PreliminaryFilter.RETAIL_SCRATCHERS, viewModel.selectedPreliminaryFilter.value)
        assertEquals(setOf("Lucky 7s", "Gold Bars", "Triple Stars", "Diamond Mine", "Cash Vault"), shown(emptyList()).toSet())
        // Gold Bars: $2, top prize 10,000, launched 2025-01-15, claims end 2026-01-15; Lucky 7s: $5, 77,777, launched 2025-05-01;
        // the other three: $10 and $20, top prizes over 250,000, launched in 2024, no last day to claim.
        assertEquals(listOf("Gold Bars"), shown(listOf(FilterOption.PRICE_2)))
        assertEquals(setOf("Lucky 7s", "Gold Bars"), shown(listOf(FilterOption.PRICE_2, FilterOption.PRICE_5)).toSet())
        assertEquals(listOf("Gold Bars"), shown(listOf(FilterOption.PRIZE_601_TO_10000)))
        assertEquals(emptyList<String>(), shown(listOf(FilterOption.PRICE_5, FilterOption.PRIZE_601_TO_10000)))
        assertEquals(listOf("Lucky 7s"), shown(listOf(FilterOption.PRICE_5, FilterOption.PRIZE_10001_TO_250000)))
        assertEquals(listOf("Lucky 7s"), shown(listOf(FilterOption.RECENTLY_LAUNCHED)))
        today = "2025-12-01"
        assertEquals(listOf("Gold Bars"), shown(listOf(FilterOption.LAST_DAY_TO_CLAIM)))
        today = "2026-01-16"
        assertEquals(emptyList<String>(), shown(listOf(FilterOption.LAST_DAY_TO_CLAIM)))

        // Sorts: the order of the two games above.
        shown(emptyList())
        fun twoShown() = shown().filter { it == "Gold Bars" || it == "Lucky 7s" }
        val sorts = GamesLobbyTab.SCRATCHERS.sortOptions
        viewModel.sortGames(sorts.indexOf(GamesSortOption.A_TO_Z))
        assertEquals(listOf("Gold Bars", "Lucky 7s"), twoShown())
        viewModel.sortGames(sorts.indexOf(GamesSortOption.NEWEST_FIRST))
        assertEquals(listOf("Lucky 7s", "Gold Bars"), twoShown())
        viewModel.sortGames(sorts.indexOf(GamesSortOption.PRICE_LOW_TO_HIGH))
        assertEquals(listOf("Gold Bars", "Lucky 7s"), twoShown())
        viewModel.sortGames(sorts.indexOf(GamesSortOption.JACKPOT_HIGH_TO_LOW))
        assertEquals(listOf("Lucky 7s", "Gold Bars"), twoShown())
    }

    @Test
    fun onlineLobbyPreliminaryFiltersShowTheKindOrTheFavourites() {
        runBlocking { favourites.insert(GameEntity(2001L, "Gold Rush", "2001", Date())) }
        load(GamesLobbyTab.INSTANT)
        // Gold Rush: an instant game (no sub kind), top prize 100,000, a favourite; Virtual Derby: a vSports game, top prize 5,000;
        // Lotto Plus Raffle: an online raffle, top prize 100,000.
        assertEquals(listOf("Gold Rush", "Virtual Derby", "Lotto Plus Raffle"), shown(emptyList()))
        assertEquals(emptyList<String>(), shown(listOf(FilterOption.PROGRESSIVE)))
        assertEquals(listOf("Gold Rush", "Lotto Plus Raffle"), shown(listOf(FilterOption.PRIZE_10001_TO_250000)))
        assertEquals(emptyList<String>(), shown(listOf(FilterOption.PRIZE_OVER_250000)))

        val tabs = viewModel.getAvailablePreliminaryFilters()!!
        viewModel.updateSelectedPreliminaryFilter(tabs.indexOf(PreliminaryFilter.PROGRESSIVE))
        assertEquals(emptyList<String>(), viewModel.gamesUiList.value.map { it.name })
        viewModel.updateSelectedPreliminaryFilter(tabs.indexOf(PreliminaryFilter.FAVORITES))
        assertEquals(listOf("Gold Rush"), viewModel.gamesUiList.value.map { it.name })
        assertTrue(viewModel.gamesUiList.value.single().favorited)
        favourites.rows.value = emptyList()
        await { viewModel.gamesUiList.value.isEmpty() }
        assertEquals(emptyList<String>(), viewModel.gamesUiList.value.map { it.name })
        viewModel.updateSelectedPreliminaryFilter(tabs.indexOf(PreliminaryFilter.VIEW_ALL))
        assertEquals(listOf(false, false, false), viewModel.gamesUiList.value.map { it.favorited })
    }

    @Test
    fun instantSheetShowsItsGameAndKeepsTheFavouriteToggled() {
        fun sheet(gameId: Long) = InstantsGameDetailViewModel(
            AnalyticsImpl(context), ColorResourcesImpl(context), strings, DatastoreImpl(context), noLogin(), repository,
            FavoriteGameUseCase(favourites, AnalyticsImpl(context), clock), SavedStateHandle(mapOf("deepLinkGameId" to gameId)),
        )
        val missing = sheet(9999L)
        await { missing.gameNotFound.value }
        assertTrue(missing.gameNotFound.value)

        val goldRush = sheet(2001L)
        await { goldRush.uiModel.value != null }
        assertEquals("Gold Rush", goldRush.uiModel.value?.name)
        assertFalse(goldRush.isFavorite.value)
        goldRush.switchFavoriteStatus()
        await { goldRush.isFavorite.value }
        assertEquals(listOf(2001L to "2001"), favourites.rows.value.map { it.gameID to it.gameGIID })
        goldRush.switchFavoriteStatus()
        await { !goldRush.isFavorite.value }
        assertEquals(emptyList<GameEntity>(), favourites.rows.value)
    }

    @Test
    fun retailSheetsOpenedFromTheirLobbyShowTheirGame() {
        load(GamesLobbyTab.SCRATCHERS)
        val scratcher = ScratcherGameDetailViewModel(
            AnalyticsImpl(context), ColorResourcesImpl(context), strings, DatastoreImpl(context), noLogin(), repository,
            SavedStateHandle(mapOf("deepLinkGameId" to 1501L)),
        )
        await { scratcher.uiModel.value != null || scratcher.gameLoading.value == false }
        assertEquals("Lucky 7s", scratcher.uiModel.value?.name)
        // The header row, then the three prize tiers.
        assertEquals(4, (scratcher.uiModel.value?.prizeTable as? PrizeTableState.Success)?.prizeTable?.size)

        load(GamesLobbyTab.PRINT_N_PLAY)
        val printNPlay = PrintNPlayGameDetailViewModel(
            AnalyticsImpl(context), ColorResourcesImpl(context), strings, repository, SavedStateHandle(mapOf("gameName" to "XtraCash")),
        )
        await { printNPlay.uiModel.value != null || printNPlay.getGameLoading().value == false }
        assertEquals("1 in 4.1", printNPlay.uiModel.value?.odds)
    }

    // No balance is stored, so the sheets never ask whether someone is logged in.
    private fun noLogin() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginRepository::class.java)) { _, _, _ -> throw AssertionError() } as LoginRepository
}
