/*
 * Shows one game lobby as a two-column Compose grid, built from the StateFlows of a
 * fragment-scoped GamesListViewModel. Filter options from the activity-scoped
 * PostLoginContinuationViewModel are collected into viewModel.filterGames, and tapping a card
 * turns the game into a lobby-specific transition. The v2GameLobbies flag, read once, chooses
 * between the v1 layout (loyalty card plus classic sort view) and the v2 layout (preliminary
 * filter bar plus Compose sort row). On resume the fragment marks itself as the only selected
 * lobby among its GamesListFragment siblings. Once resumed, it also opens any game left pending
 * from login.
 */
package com.va.lottery.feature.games

import C2.I_2
import C2.L_2
import E3.i_2
import V1.J_2
import V1.N_2
import V1.P
import V1.Q_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import com.va.lottery.R
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.InstantGame
import com.va.lottery.data.domain.game.PrintNPlayGame
import com.va.lottery.data.domain.game.ScratcherGame
import com.va.lottery.feature.login.PostLoginContinuationViewModel
import com.va.lottery.feature_flags.FeatureFlagRepository
import com.va.lottery.feature_flags.FeatureFlags
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import r0.C_2

/**
 * Hilt injects featureFlagRepository into this fragment before useV2GameLobbies is first read.
 */
@AndroidEntryPoint
class GamesListFragment : Fragment() {

    /**
     * Scoped to this fragment, so each lobby fragment has its own games, loading and filter state.
     */
    val viewModel: GamesListViewModel by viewModels()
    /**
     * Activity-scoped, so every GamesListFragment in the activity shares the same filter options
     * and pending login game.
     */
    private val postLoginContinuationViewModel: PostLoginContinuationViewModel by activityViewModels()

    @Inject
    lateinit var featureFlagRepository: FeatureFlagRepository

    /**
     * Set from outside and read when the grid composes; while it is null the grid gets no
     * nestedScroll modifier.
     */
    var nestedScrollConnection: NestedScrollConnection? = null

    /**
     * This job runs in the fragment's lifecycleScope, not the view's, so it outlives a destroyed
     * view; keeping the reference stops a recreated view from starting a second collector.
     */
    private var filterOptionsJob: Job? = null

    /**
     * Lazy, so the flag is read once on first access and keeps that value for the fragment's
     * lifetime even if the stored flag later changes.
     */
    val useV2GameLobbies: Boolean by lazy {
        featureFlagRepository.readFeatureFlag(FeatureFlags.v2GameLobbiesFeatureFlag, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only starts a collector when none is running; a null job or a finished one both pass
        // this check.
        if (filterOptionsJob?.isActive != true) {
            filterOptionsJob = lifecycleScope.launch {
                postLoginContinuationViewModel.filterOptions.collect {
                    viewModel.filterGames(it, useV2GameLobbies)
                }
            }
        }
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view tree's lifecycle, so recomposition stops when
            // the view is destroyed even though the fragment lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                D3.c_2.a {
                    GamesListContent()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every GamesListFragment under the same parent, this one included, is first deselected
        // and only then is this one selected; in the reverse order this fragment would end up
        // deselected. Without a parent fragment, only this fragment is set.
        parentFragment
            ?.childFragmentManager
            ?.fragments
            ?.filterIsInstance<GamesListFragment>()
            ?.forEach { it.setAsSelectedLobby(false) }
        setAsSelectedLobby(true)
        // Runs on every resume, in addition to the first-creation call in onViewCreated.
        viewModel.refreshIfNeeded(useV2GameLobbies)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view's scope, so forwarding stops when the view is destroyed;
            // errors are passed on only when the parent fragment is an L_2.
            viewModel.gamesListError.collect { error ->
                parentFragment?.let {
                    if (it is L_2) it.onGamesLobbyErrorStateChanged(error)
                }
            }
        }
        // Skipped when state is restored, in which case onResume's refresh still runs.
        if (savedInstanceState == null) {
            viewModel.refreshIfNeeded(useV2GameLobbies)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends until the fragment is resumed and then reads the pending game once;
            // startPlaying is true for this path, and onGameListItemClicked clears the login
            // actions afterwards.
            lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                postLoginContinuationViewModel.gameToLaunchOnLogin.value?.let {
                    onGameListItemClicked(it.gameId, true)
                }
            }
        }
    }

    @Composable
    private fun GamesListContent() {
        // Each collectAsState recomposes the grid whenever the matching flow emits.
        val games by viewModel.games.collectAsState()
        val isLoading by viewModel.isLoading.collectAsState()
        val isFiltered by viewModel.isFiltered.collectAsState()
        GamesGridContent(
            games = games,
            isLoading = isLoading,
            isFiltered = isFiltered,
            onItemClick = { game ->
                onGameListItemClicked(game.h, startPlaying = false, gameName = game.a, gameIdentifier = game.b)
            },
            onPageChange = { position ->
                viewModel.selectedGameSortOption = viewModel.getGameLobby().c[position]
            }
        )
    }

    @Composable
    private fun GamesGridContent(
        games: List<I_2>,
        isLoading: Boolean,
        isFiltered: Boolean,
        onItemClick: (I_2) -> Unit,
        onPageChange: (Int) -> Unit,
        onFilter: (() -> Unit)? = null
    ) {
        // The grid always has two columns: in dual pane each card spans one column (two per row),
        // otherwise a card spans both (one per row).
        val spanSize = if (resources.getBoolean(R.bool.dual_pane)) 1 else 2
        val sortOptions = viewModel.getGameLobby().c.map { resources.getString(it.a) }
        val hasSortOptions = sortOptions.isNotEmpty()
        val loyaltyCardData = getLoyaltyCardData()
        // Shimmer shows only while loading with nothing to show; a reload with games already
        // present keeps the current cards on screen.
        val showShimmer = isLoading && games.isEmpty()
        val scrollableModifier = nestedScrollConnection?.let { Modifier.nestedScroll(it) } ?: Modifier
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize()
                .then(scrollableModifier)
        ) {
            if (showShimmer) {
                // Fills about the same area either way: 6 full-width rows in single pane, or 14
                // half-width cells (7 rows of two) in dual pane.
                val shimmerCount = if (spanSize == 2) 6 else 14
                items(
                    count = shimmerCount,
                    span = { GridItemSpan(spanSize) }) {
                    GameLoadingShimmer()
                }
                // Ends the grid here, so while loading no header, filter bar, sort row or game
                // items are emitted.
                return@LazyVerticalGrid
            }
            // The v1 layout's full-width first item is given the title and body pair from
            // getLoyaltyCardData.
            if (!useV2GameLobbies) {
                item(span = { GridItemSpan(2) }) {
                    O2.e_2.a(
                        Modifier.padding(top = 8.dp),
                        loyaltyCardData.first,
                        loyaltyCardData.second
                    )
                }
            }
            val filterBarTiles = viewModel.getAvailablePreliminaryFilters()
            // The filter bar appears only in v2 and only when the ViewModel returns a non-null
            // tile list.
            if (useV2GameLobbies && filterBarTiles != null) {
                item(span = { GridItemSpan(2) }) {
                    // Remembered so tab taps can change the index without recomputing it; it
                    // starts at the current preliminary filter's index, or 0 when the list is
                    // null.
                    val selected = remember {
                        val filters = viewModel.getAvailablePreliminaryFilters()
                        mutableIntStateOf(filters?.indexOf(viewModel.selectedPreliminaryFilter.value) ?: 0)
                    }
                    // Both gradient ends use the same color, 60% of the way from b[0] to b[1], so
                    // the header is one flat color; b needs at least two entries.
                    com.va.lottery.view.header.compose.b_2.j(
                        selectedCategoryTab = selected.intValue,
                        titleColor = Color.White,
                        startGradient = lerp(viewModel.getGameLobby().b[0], viewModel.getGameLobby().b[1], 0.6f),
                        endGradient = lerp(viewModel.getGameLobby().b[0], viewModel.getGameLobby().b[1], 0.6f),
                        categoryTabTitles = filterBarTiles.map { stringResource(it.a) },
                        categoryTabSubtitles = filterBarTiles.map { K3.K_2.a_2(it.b) },
                        additionalContentPadding = PaddingValues(20.dp, 12.dp, 20.dp, 0.dp),
                        onCategoryTabSelected = {
                            selected.intValue = it
                            viewModel.updateSelectedPreliminaryFilter(it)
                        }
                    )
                }
            }
            // The sort row is added only when the lobby has at least one sort option in c.
            if (hasSortOptions) {
                item(span = { GridItemSpan(2) }) {
                    if (!useV2GameLobbies) {
                        AndroidView(
                            factory = C2.y(0, onPageChange, onFilter),
                            update = C2.z(sortOptions, this@GamesListFragment, isFiltered)
                        )
                    } else {
                        // The filter button is only offered when a filter action is available
                        val filterButton = onFilter?.let {
                            r2.g_2(viewModel.filterButtonEnabled.value, isFiltered, it)
                        }
                        r2.n_2.b(null, r2.o_2(sortOptions, onPageChange), filterButton, games.size)
                    }
                }
            }
            // Keys join a, h and b with no separator, for example "X", 12 and "Y" give "X12Y";
            // Compose requires them to be unique, and animateItem uses them to track moved cards.
            items(
                items = games,
                key = { "${it.a}${it.h}${it.b}" },
                span = { GridItemSpan(spanSize) }
            ) { game ->
                AndroidView(
                    factory = { ctx ->
                        LayoutInflater.from(ctx)
                            .inflate(R.layout.item_card_games_view, null, false)
                            .apply {
                                // The holder rides on the view's tag, created once per inflated
                                // view, so update can rebind the same holder to whichever game the
                                // slot now shows.
                                tag = GameViewHolder(onItemClick, this)
                            }
                    },
                    update = { view ->
                        val holder = view.tag as GameViewHolder
                        holder.bind(game)
                    },
                    modifier = Modifier.animateItem(
                        fadeInSpec = tween(500),
                        placementSpec = tween(300),
                        fadeOutSpec = tween(300)
                    )
                )
            }
        }

    }

    /**
     * Placeholder shaped like a game card: an image block at 40% width with a 1.5 aspect ratio
     * beside three text bars, in a 100 dp tall box.
     */
    @Composable
    fun GameLoadingShimmer() {
        val cardHeight = 100.dp
        val defaultPadding = dimensionResource(R.dimen.common_spacing_x)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = defaultPadding, vertical = 16.dp)
                .height(cardHeight),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Image placeholder
                u2.a_2.a(
                    Modifier
                        .fillMaxWidth(0.4f)
                        .aspectRatio(1.5f)
                        .clip(RoundedCornerShape(14.dp)),
                    null
                )
                Spacer(modifier = Modifier.width(12.dp))
                // Text lines
                Column {
                    u2.a_2.a(
                        Modifier
                            .fillMaxWidth(0.4f)
                            .height(24.dp)
                            .clip(RoundedCornerShape(6.dp)),
                        null
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    u2.a_2.a(
                        Modifier
                            .fillMaxWidth(0.8f)
                            .height(16.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        null
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    u2.a_2.a(
                        Modifier
                            .fillMaxWidth(0.8f)
                            .height(16.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        null
                    )
                }
            }
        }
    }


    /**
     * Chooses the loyalty card title and body from the lobby ordinal; lobbies 3 and 4 share the
     * scratch strings, and any ordinal outside 0..4 throws.
     */
    private fun getLoyaltyCardData(): Pair<String, String> {
        // Lobbies by position: instant games (0, 1), draw games (2), scratchers (3), print-n-play (4)
        return when (viewModel.getGameLobby().ordinal) {
            0, 1 -> Pair(
                getString(R.string.loyalty_instant_title),
                getString(R.string.loyalty_instant_body)
            )

            2 -> Pair(
                getString(R.string.loyalty_draws_title),
                getString(R.string.loyalty_draws_body)
            )

            3, 4 -> Pair(
                getString(R.string.loyalty_scratch_title),
                getString(R.string.loyalty_scratche_body)
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Looks the game up by whatever the lobby needs, casts it to that lobby's game type and wraps
     * it in a transition; the cast throws if the lookup returns another type.
     */
    private fun onGameListItemClicked(gameId: Long, startPlaying: Boolean = false, gameName: String? = null, gameIdentifier: String? = null) {
        val transition: C_2? = when (viewModel.getGameLobby().ordinal) {
            0 -> viewModel.getGameById(gameId)?.let {
                J_2(it as InstantGame, null, viewModel.isGameFavorited(it), startPlaying, 0L)
            }

            // Lobby 1 looks the game up by id and identifier together; a missing identifier
            // becomes an empty string.
            1 -> viewModel.getGameByIdAndGiid(gameId, gameIdentifier ?: "")?.let {
                P(it as InstantGame, null, viewModel.isGameFavorited(it), startPlaying)
            }

            2 -> {
                // A draw game with id 0 is found by name instead, with an empty string when no
                // name was given.
                if (gameId == 0L) {
                    viewModel.getGameByName(gameName ?: "")?.let {
                        Q_2.a(it as DrawGame, startPlaying)
                    }
                } else {
                    viewModel.getGameById(gameId)?.let {
                        Q_2.a(it as DrawGame, startPlaying)
                    }
                }
            }

            3 -> viewModel.getGameById(gameId)?.let {
                N_2(it as ScratcherGame, null, 0L)
            }

            4 -> viewModel.getGameById(gameId)?.let {
                V1.K_2(it as PrintNPlayGame, null, null)
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // A null transition, meaning the lookup found no game, skips this step, but the login
        // actions are still cleared below.
        transition?.let { i_2.a(C5.a_2.h(this), it) }

        // Runs on every call, so a pending login game is tried only once, even when it was not
        // found.
        postLoginContinuationViewModel.clearLoginActions()
    }

    /**
     * Public entry point for callers outside this fragment, passing along the flag value this
     * fragment read.
     */
    fun refreshIfNeeded() {
        viewModel.refreshIfNeeded(useV2GameLobbies)
    }

    fun setAsSelectedLobby(selected: Boolean) {
        viewModel.setSelectedLobby(selected)
    }

    companion object {
        const val ARGS_GAME_LOBBY = "args_game_lobby"
    }
}
