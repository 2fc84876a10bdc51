/*
 * Defines the sort choices for the games list: each option pairs a string resource label with a
 * Comparator over GameItem that reads one field per game type and hands the values to an injected
 * null-aware comparator. Descending options swap the two arguments rather than reversing the
 * comparator, so the null ordering passed in decides where missing values land. The chained Then*
 * options wrap an earlier comparator and only break its ties. The companion exposes the ready-made
 * options, each built once when the class loads.
 */
package com.va.lottery.feature.games

import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.InstantGame
import com.va.lottery.data.domain.game.PrintNPlayGame
import com.va.lottery.data.domain.game.ScratcherGame
import game.GameItem
import java.math.BigDecimal
import java.util.Comparator
import java.util.Locale
import com.va.lottery.R

/**
 * labelRes is the string resource shown for the option; comparator is what callers sort with.
 */
abstract class GamesSortOption(val labelRes: Int, val comparator: Comparator<GameItem>) {

    /**
     * A null item, or a null priority, becomes a null key, which the injected comparator orders
     * (RECOMMENDED puts them last).
     */
    class ByPosition(labelRes: Int, comparator: Comparator<Int?>) : GamesSortOption(
        labelRes,
        comparator = Comparator { o1, o2 ->
            comparator.compare(o1?.priority, o2?.priority)
        }
    )

    /**
     * Blank or empty names become null, and the rest are lower-cased with Locale.ROOT, so "apple"
     * and "Apple" tie and nameless games follow the null rule, last for A_TO_Z.
     */
    class ByName(labelRes: Int, comparator: Comparator<String?>) : GamesSortOption(
        labelRes,
        comparator = Comparator { o1, o2 ->
            comparator.compare(o1?.name.takeIf { !it.isNullOrEmpty() }?.lowercase(Locale.ROOT),
                o2?.name.takeIf { !it.isNullOrEmpty() }?.lowercase(Locale.ROOT))
        }
    )

    /**
     * Ascending by maxPrize; with nullsLast, games without a jackpot sort after all that have one.
     */
    class ByAmount(labelRes: Int, comparator: Comparator<BigDecimal?>) : GamesSortOption(
        labelRes,
        comparator = Comparator { o1, o2 ->
            comparator.compare(o1?.maxPrize, o2?.maxPrize)
        }
    )

    /**
     * Sorts by entry price, not prize. InstantGame and PrintNPlayGame use their lowest non-null
     * price, e.g. denominations [5, null, 1] give 1. A DrawGame ticketPrice such as "$2" becomes 2
     * after removing "$". Text that still fails to parse, and any other game type, gives null.
     */
    class ByTopPrize(labelRes: Int, comparator: Comparator<BigDecimal?>) : GamesSortOption(
        labelRes,
        comparator = Comparator { o1, o2 ->
            comparator.compare(
                when (o1) {
                    is InstantGame -> o1.betDenomination.let { it.filterNotNull().minOrNull() }
                    is ScratcherGame -> o1.price
                    is DrawGame -> o1.ticketPrice?.let { it.replace("$", "").toBigDecimalOrNull() }
                    is PrintNPlayGame -> o1.ticketPrices.filterNotNull().minOrNull()
                    else -> null
                },
                when (o2) {
                    is InstantGame -> o2.betDenomination.let { it.filterNotNull().minOrNull() }
                    is ScratcherGame -> o2.price
                    is DrawGame -> o2.ticketPrice?.let { it.replace("$", "").toBigDecimalOrNull() }
                    is PrintNPlayGame -> o2.ticketPrices.filterNotNull().minOrNull()
                    else -> null
                },
            )
        }
    )

    /**
     * Every item must be a ScratcherGame, or the cast throws ClassCastException.
     */
    class ByDate(labelRes: Int, comparator: Comparator<java.util.Date?>) : GamesSortOption(
        labelRes,
        comparator = Comparator { p0, p1 ->
            comparator.compare((p0 as ScratcherGame).launchDate, (p1 as ScratcherGame).launchDate)
        }
    )

    /**
     * Keeps the previous order and compares launch dates only where it returns 0; both items must
     * be ScratcherGame for that step.
     */
    class ThenByDate(labelRes: Int, previous: Comparator<GameItem>, comparator: Comparator<java.util.Date?>) : GamesSortOption(
        labelRes,
        comparator = Comparator { p0, p1 ->
            val result = previous.compare(p0, p1)
            // Returning early skips the cast, so non-scratchers can pass as long as the earlier
            // comparator separates them.
            if (result != 0) return@Comparator result
            comparator.compare((p0 as ScratcherGame).launchDate, (p1 as ScratcherGame).launchDate)
        }
    )

    /**
     * Arguments are swapped, giving Z to A; with nullsFirst the swapped call places nameless games
     * last.
     */
    class ByNameReversed(labelRes: Int, comparator: Comparator<String?>) : GamesSortOption(
        labelRes,
        comparator = Comparator { o1, o2 ->
            comparator.compare(o2?.name.takeIf { !it.isNullOrEmpty() }?.lowercase(Locale.ROOT),
                o1?.name.takeIf { !it.isNullOrEmpty() }?.lowercase(Locale.ROOT))
        }
    )

    /**
     * Swapping the arguments with nullsFirst sorts descending and still puts missing jackpots
     * last: for null versus 5 the call is compare(5, null), which is positive, so the null item
     * moves after.
     */
    class ByAmountReversed(labelRes: Int, comparator: Comparator<BigDecimal?>) : GamesSortOption(
        labelRes,
        comparator = Comparator { o1, o2 ->
            comparator.compare(o2?.maxPrize, o1?.maxPrize)
        }
    )

    /**
     * Like the ascending price option, but InstantGame and PrintNPlayGame use their highest price,
     * so a game priced 1 to 10 ranks by 10.
     */
    class ByTopPrizeReversed(labelRes: Int, comparator: Comparator<BigDecimal?>) : GamesSortOption(
        labelRes,
        comparator = Comparator { o1, o2 ->
            comparator.compare(
                when (o2) {
                    is InstantGame -> o2.betDenomination.let { it.filterNotNull().maxOrNull() }
                    is ScratcherGame -> o2.price
                    is DrawGame -> o2.ticketPrice?.let { it.replace("$", "").toBigDecimalOrNull() }
                    is PrintNPlayGame -> o2.ticketPrices.filterNotNull().maxOrNull()
                    else -> null
                },
                when (o1) {
                    is InstantGame -> o1.betDenomination.let { it.filterNotNull().maxOrNull() }
                    is ScratcherGame -> o1.price
                    is DrawGame -> o1.ticketPrice?.let { it.replace("$", "").toBigDecimalOrNull() }
                    is PrintNPlayGame -> o1.ticketPrices.filterNotNull().maxOrNull()
                    else -> null
                }
            )
        }
    )

    /**
     * Newest first; a DrawGame or any unmatched type has no date, and with nullsFirst and the swap
     * it sorts last.
     */
    class ByDateReversed(labelRes: Int, comparator: Comparator<java.util.Date?>) : GamesSortOption(
        labelRes,
        comparator = Comparator { p0, p1 ->
            comparator.compare(
                when (p1) {
                    is InstantGame -> p1.launchDate
                    is ScratcherGame -> p1.launchDate
                    is PrintNPlayGame -> p1.launchDate
                    else -> null
                },
                when (p0) {
                    is InstantGame -> p0.launchDate
                    is ScratcherGame -> p0.launchDate
                    is PrintNPlayGame -> p0.launchDate
                    else -> null
                }
            )
        }
    )

    /**
     * No comparator is injected: compareValues orders null below any value, and swapping the
     * arguments gives descending remainingTopPrizes, so 5 precedes 3 and nulls trail. Items must
     * be ScratcherGame.
     */
    class ByPriceTier(labelRes: Int) : GamesSortOption(
        labelRes,
        comparator = kotlin.Comparator { p0, p1 ->
            compareValues((p1 as ScratcherGame).remainingTopPrizes, (p0 as ScratcherGame).remainingTopPrizes)
        }
    )

    /**
     * Tie-breaker that sorts by remainingTopPrizes descending after the previous comparator.
     */
    class ThenByPriceTier(labelRes: Int, previous: Comparator<GameItem>) : GamesSortOption(
        labelRes,
        comparator = Comparator { p0, p1 ->
            val result = previous.compare(p0, p1)
            if (result != 0) return@Comparator result
            compareValues((p1 as ScratcherGame).remainingTopPrizes, (p0 as ScratcherGame).remainingTopPrizes)
        }
    )

    /**
     * Sums winningTicketsRemaining across prizes, counting null as 0, e.g. [2, null, 3] gives 5;
     * larger totals come first.
     */
    class ThenByTicketCount(labelRes: Int, previous: Comparator<GameItem>) : GamesSortOption(
        labelRes,
        comparator = Comparator { p0, p1 ->
            val result = previous.compare(p0, p1)
            if (result != 0) return@Comparator result
            compareValues((p1 as ScratcherGame).prizes.sumOf { it.winningTicketsRemaining ?: 0 }, (p0 as ScratcherGame).prizes.sumOf { it.winningTicketsRemaining ?: 0 })
        }
    )

    /**
     * Tie-breaker that compares price descending, with a null price last.
     */
    class ThenByTopPrizeCount(labelRes: Int, previous: Comparator<GameItem>) : GamesSortOption(
        labelRes,
        comparator = Comparator { p0, p1 ->
            val result = previous.compare(p0, p1)
            if (result != 0) return@Comparator result
            compareValues((p1 as ScratcherGame).price, (p0 as ScratcherGame).price)
        }
    )

    /**
     * Breaks ties by remaining winning tickets summed over prizes, largest first, null counting as
     * 0.
     */
    class ThenByPriceTierReversed(labelRes: Int, previous: Comparator<GameItem>) : GamesSortOption(
        labelRes,
        comparator = Comparator { p0, p1 ->
            val result = previous.compare(p0, p1)
            if (result != 0) return@Comparator result
            compareValues((p1 as ScratcherGame).prizes.sumOf { it.winningTicketsRemaining ?: 0 }, (p0 as ScratcherGame).prizes.sumOf { it.winningTicketsRemaining ?: 0 })
        }
    )

    /**
     * Breaks ties by price, highest first.
     */
    class ThenByTopPrizeCountReversed(labelRes: Int, previous: Comparator<GameItem>) : GamesSortOption(
        labelRes,
        comparator = Comparator { p0, p1 ->
            val result = previous.compare(p0, p1)
            if (result != 0) return@Comparator result
            compareValues((p1 as ScratcherGame).price, (p0 as ScratcherGame).price)
        }
    )

    companion object {
        @JvmField val RECOMMENDED: GamesSortOption = ByPosition(R.string.sort_recommended, nullsLast())
        @JvmField val NEWEST_FIRST: GamesSortOption = ByDateReversed(R.string.sort_newest_first, nullsFirst())
        @JvmField val A_TO_Z: GamesSortOption = ByName(R.string.sort_a_to_z, nullsLast())
        @JvmField val JACKPOT_HIGH_TO_LOW: GamesSortOption = ByAmountReversed(R.string.sort_jackpot_high_to_low, nullsFirst())
        @JvmField val JACKPOT_LOW_TO_HIGH: GamesSortOption = ByAmount(R.string.sort_jackpot_low_to_high, nullsLast())
        // Pairs nullsFirst with the reversed class so games without a price end up last, as in
        // PRICE_LOW_TO_HIGH.
        @JvmField val PRICE_HIGH_TO_LOW: GamesSortOption = ByTopPrizeReversed(R.string.sort_price_high_to_low, nullsFirst())
        @JvmField val PRICE_LOW_TO_HIGH: GamesSortOption = ByTopPrize(R.string.sort_price_low_to_high, nullsLast())
    }
}
