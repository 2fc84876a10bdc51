/*
 * Orders PrintNPlayGame values by name with compareValues, which ranks null before any value.
 */
package com.va.lottery.feature.games

import com.va.lottery.data.domain.game.PrintNPlayGame

class PrintNPlayGameComparator<T> : Comparator<PrintNPlayGame> {
    override fun compare(o1: PrintNPlayGame, o2: PrintNPlayGame) = compareValues(o1.name, o2.name)
}
