/*
 * Orders instant games ascending by their giid read as an Int.
 */
package com.va.lottery.feature.games

import com.va.lottery.data.domain.game.InstantGame

class GameIdComparator : Comparator<InstantGame> {
    override fun compare(left: InstantGame, right: InstantGame): Int {
        val leftGameId: Int? = left.giid?.toInt()
        val rightGameId: Int? = right.giid?.toInt()
        // compareValues sorts games whose giid is null first.
        return compareValues(leftGameId, rightGameId)
    }
}
