package com.va.lottery.feature.games

import androidx.compose.ui.graphics.Color
import app.ui.lambdas.GamesSortOptions
import app.ui.lambdas.LobbyFeatureFlags
import com.va.lottery.R
import com.va.lottery.feature.games.filter.FilterCategory
import com.va.lottery.feature.games.filter.PreliminaryFilter

/**
 * The tabs of the games lobby, in the order they are shown: deep links and other screens open a
 * tab by its ordinal. [colors] is the header gradient, [funnelName] names the tab in analytics,
 * and [preliminaryFilters] gives the tabs above its games for the enabled features (null: none).
 */
enum class GamesLobbyTab(
    val titleRes: Int,
    val labelRes: Int,
    val funnelName: String,
    val colors: List<Color>,
    val filters: List<FilterCategory>,
    val preliminaryFilters: (LobbyFeatureFlags) -> List<PreliminaryFilter>?,
    val sortOptions: List<GamesSortOption> = GamesSortOptions.SORT_OPTIONS,
) {
    INSTANT(
        R.string.games_tab_online,
        R.string.games_tab_online_description,
        "online games",
        listOf(Color(0xFF1B4F9C), Color(0xFF3F6FB5)),
        listOf(FilterCategory.ONLINE_GAME_TYPE, FilterCategory.TOP_PRIZE),
        { flags ->
            buildList {
                add(PreliminaryFilter.VIEW_ALL)
                add(PreliminaryFilter.FAVORITES)
                add(PreliminaryFilter.PROGRESSIVE)
                if (flags.onlineScratchersEnabled) add(PreliminaryFilter.ONLINE_SCRATCHERS)
                add(PreliminaryFilter.ONLINE_RAFFLE_DRAWS)
                add(PreliminaryFilter.VSPORT)
                add(PreliminaryFilter.PUZZLE)
                add(PreliminaryFilter.TAP)
                if (flags.crashGamesEnabled) add(PreliminaryFilter.CRASH)
            }
        },
    ),
    DRAW_GAMES(
        R.string.games_tab_draw,
        R.string.games_tab_draw_description,
        "draw games",
        listOf(Color(0xFF00796B), Color(0xFF2E7D32)),
        emptyList(),
        { listOf(PreliminaryFilter.NON_RAFFLE_DRAWS, PreliminaryFilter.RAFFLE_DRAWS) },
    ),
    SCRATCHERS(
        R.string.games_tab_scratchers,
        R.string.games_tab_scratchers_description,
        "scratchers",
        listOf(Color(0xFFE65100), Color(0xFFF2B705)),
        listOf(FilterCategory.PRICE, FilterCategory.TOP_PRIZE, FilterCategory.LAUNCH),
        { flags ->
            listOfNotNull(
                PreliminaryFilter.RETAIL_SCRATCHERS,
                PreliminaryFilter.ONLINE_SCRATCHERS.takeIf { flags.onlineScratchersEnabled },
            )
        },
    ),
    PRINT_N_PLAY(
        R.string.games_tab_print_n_play,
        R.string.games_tab_print_n_play_description,
        "print n play",
        listOf(Color(0xFF6A1B9A), Color(0xFFAB47BC)),
        listOf(FilterCategory.PRINT_N_PLAY_GAME_TYPE, FilterCategory.PRICE),
        { null },
    );

    /** The first header colour as Compose's packed colour value (what Java callers pass as a Color). */
    val firstColorValue: Long get() = colors.first().value.toLong()
}
