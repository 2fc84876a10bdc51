@file:JvmName("DrawGameTypeUi")

package com.va.lottery.feature.games.draws

import com.va.lottery.R
import com.va.lottery.data.domain.game.DrawGameType

/*
 * How a draw game's numbers are shown: ball rows, number ranges, header colours. The number
 * prompts of the winning-numbers search, the lotto balls and the play slips read these. If
 * DrawGameType gains members of the same names, those win (a member shadows an extension).
 */

/** Balls per row on a phone. */
val DrawGameType.ballsPerLine: Int
    get() = when (this) {
        DrawGameType.KENO -> 5
        DrawGameType.BANK_A_MILLION -> 7
        DrawGameType.UNKNOWN, DrawGameType.RAFFLE, DrawGameType.ONLINE_RAFFLE,
        DrawGameType.NEW_YEARS_RAFFLE -> 6
        else -> maxOf(numberCount, 1)
    }

/** Balls per row on a tablet. */
val DrawGameType.ballsPerLineTablet: Int
    get() = when (this) {
        DrawGameType.KENO -> 10
        else -> ballsPerLine
    }

/** Range of the main numbers. */
val DrawGameType.numberRange: IntRange
    get() = when (this) {
        DrawGameType.POWERBALL -> 1..69
        DrawGameType.MEGA_MILLIONS -> 1..70
        DrawGameType.MULTI_STATE -> 1..60
        DrawGameType.CASH5 -> 1..45
        DrawGameType.PICK3, DrawGameType.PICK4, DrawGameType.PICK5 -> 0..9
        DrawGameType.MILLIONAIRE_FOR_LIFE -> 1..58
        DrawGameType.KENO -> 1..80
        DrawGameType.CASH_POP -> 1..15
        DrawGameType.BANK_A_MILLION -> 1..40
        else -> 1..99
    }

/** Range of the bonus number, or null for a game without one. */
val DrawGameType.bonusNumberRange: IntRange?
    get() = when (this) {
        DrawGameType.POWERBALL -> 1..26
        DrawGameType.MEGA_MILLIONS -> 1..24
        DrawGameType.MULTI_STATE -> 1..4
        DrawGameType.MILLIONAIRE_FOR_LIFE -> 1..5
        DrawGameType.BANK_A_MILLION -> 1..40
        else -> null
    }

/** Drawable behind the game's header (same as [DrawGameType.gameType]). */
val DrawGameType.gradientResId: Int
    get() = gameType

/** Colour resource of the game's dark header tint. */
val DrawGameType.primaryDarkColor: Int
    get() = R.color.color_primary_dark
