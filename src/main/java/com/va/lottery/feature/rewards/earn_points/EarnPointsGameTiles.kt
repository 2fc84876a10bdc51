package com.va.lottery.feature.rewards.earn_points

import com.va.lottery.R
import earnpoints.EarnPointsAction

/**
 * The fixed "play to earn" tiles of the earn points screen, in the order shown; each opens its
 * tab of the games lobby (EarnPointsFragment.navigationAction).
 */
enum class EarnPointsGameTiles(
    val icon: Int,
    val title: Int,
    val subtitle: Int,
    val description: Int,
) : EarnPointsAction {
    SCRATCHERS(R.drawable.ic_scratch_card, R.string.earn_points_tile_scratchers_title,
        R.string.earn_points_tile_scratchers_subtitle, R.string.earn_points_tile_scratchers_description),
    DRAW_GAMES(R.drawable.ic_world_balls, R.string.earn_points_tile_draw_games_title,
        R.string.earn_points_tile_draw_games_subtitle, R.string.earn_points_tile_draw_games_description),
    ONLINE_GAMES(R.drawable.ic_play_featured, R.string.earn_points_tile_online_games_title,
        R.string.earn_points_tile_online_games_subtitle, R.string.earn_points_tile_online_games_description),
    PRINT_N_PLAY(R.drawable.ic_lottery, R.string.earn_points_tile_print_n_play_title,
        R.string.earn_points_tile_print_n_play_subtitle, R.string.earn_points_tile_print_n_play_description),
}
