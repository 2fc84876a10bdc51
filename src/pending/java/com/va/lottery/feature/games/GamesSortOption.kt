package com.va.lottery.feature.games

import collections.PrizeUtils
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.InstantGame
import com.va.lottery.data.domain.game.PrintNPlayGame
import com.va.lottery.data.domain.game.ScratcherGame
import app.util.CommonUtils
import comparison.NullableComparator
import game.GameItem
import app.ui.lambdas.SortComparator
import app.text.NumberParser
import java.math.BigDecimal
import java.util.Comparator
import java.util.Locale

/**
 * Each subclass supplies the whole GameItem ordering through this comparator. Variants that cast
 * to ScratcherGame throw ClassCastException if they ever compare any other GameItem.
 */
abstract class GamesSortOption(val comparator: Comparator<GameItem>) {

    class ByPosition(comparator: NullableComparator<Int?>) : GamesSortOption(
        comparator = Comparator { o1, o2 ->
            comparator.compare(o1?.priority, o2?.priority)
        }
    )

    /**
     * Empty names become null, so they are placed by the supplied comparator's null rule.
     * Lowercasing with Locale.ROOT makes the order ignore case the same way under every device
     * locale.
     */
    class ByName(comparator: NullableComparator<String?>) : GamesSortOption(
        comparator = Comparator { o1, o2 ->
            comparator.compare(o1?.name.takeIf { !it.isNullOrEmpty() }?.lowercase(Locale.ROOT),
                o2?.name.takeIf { !it.isNullOrEmpty() }?.lowercase(Locale.ROOT))
        }
    )

    class ByAmount(comparator: NullableComparator<BigDecimal?>) : GamesSortOption(
        comparator = Comparator { o1, o2 ->
            comparator.compare(o1?.maxPrize, o2?.maxPrize)
        }
    )

    /**
     * This compares price values, not maxPrize. InstantGame and PrintNPlayGame use their lowest
     * entry, DrawGame parses its text price, and any other type maps to null.
     */
    class ByTopPrize(comparator: NullableComparator<BigDecimal?>) : GamesSortOption(
        comparator = Comparator { o1, o2 ->
            comparator.compare(
                when (o1) {
                    is InstantGame -> o1.betDenominations?.let { PrizeUtils.lowest(it) }
                    is ScratcherGame -> o1.price
                    is DrawGame -> o1.ticketPrice?.let { NumberParser.parseDecimal(it) }
                    is PrintNPlayGame -> PrizeUtils.lowest(o1.ticketPrices)
                    else -> null
                },
                when (o2) {
                    is InstantGame -> o2.betDenominations?.let { PrizeUtils.lowest(it) }
                    is ScratcherGame -> o2.price
                    is DrawGame -> o2.ticketPrice?.let { NumberParser.parseDecimal(it) }
                    is PrintNPlayGame -> PrizeUtils.lowest(o2.ticketPrices)
                    else -> null
                },
            )
        }
    )

    /**
     * Both items are cast, so every compared item must be a ScratcherGame.
     */
    class ByDate(comparator: NullableComparator<java.util.Date?>) : GamesSortOption(
        comparator = Comparator { p0, p1 ->
            comparator.compare((p0 as ScratcherGame).launchDate, (p1 as ScratcherGame).launchDate)
        }
    )

    /**
     * The date is read only when previous returns 0, so the cast is reached only on ties.
     */
    class ThenByDate(previous: Comparator<GameItem>, comparator: NullableComparator<java.util.Date?>) : GamesSortOption(
        comparator = Comparator { p0, p1 ->
            val result = previous.compare(p0, p1)
            if (result != 0) return@Comparator result
            comparator.compare((p0 as ScratcherGame).launchDate, (p1 as ScratcherGame).launchDate)
        }
    )

    /**
     * Passing o2 before o1 inverts the whole result, including which end null or empty names land
     * at.
     */
    class ByNameReversed(comparator: SortComparator<String?>) : GamesSortOption(
        comparator = Comparator { o1, o2 ->
            comparator.compare(o2?.name.takeIf { !it.isNullOrEmpty() }?.lowercase(Locale.ROOT),
                o1?.name.takeIf { !it.isNullOrEmpty() }?.lowercase(Locale.ROOT))
        }
    )

    class ByAmountReversed(comparator: SortComparator<BigDecimal?>) : GamesSortOption(
        comparator = Comparator { o1, o2 ->
            comparator.compare(o2?.maxPrize, o1?.maxPrize)
        }
    )

    /**
     * Unlike ByTopPrize, this takes the highest InstantGame or PrintNPlayGame entry, and the
     * arguments are swapped.
     */
    class ByTopPrizeReversed(comparator: SortComparator<BigDecimal?>) : GamesSortOption(
        comparator = Comparator { o1, o2 ->
            comparator.compare(
                when (o2) {
                    is InstantGame -> o2.betDenominations?.let { PrizeUtils.highest(it) }
                    is ScratcherGame -> o2.price
                    is DrawGame -> o2.ticketPrice?.let { NumberParser.parseDecimal(it) }
                    is PrintNPlayGame -> PrizeUtils.highest(o2.ticketPrices)
                    else -> null
                },
                when (o1) {
                    is InstantGame -> o1.betDenominations?.let { PrizeUtils.highest(it) }
                    is ScratcherGame -> o1.price
                    is DrawGame -> o1.ticketPrice?.let { NumberParser.parseDecimal(it) }
                    is PrintNPlayGame -> PrizeUtils.highest(o1.ticketPrices)
                    else -> null
                }
            )
        }
    )

    /**
     * Nothing is cast here. DrawGame and other types yield a null date, so mixed lists can be
     * sorted.
     */
    class ByDateReversed(comparator: SortComparator<java.util.Date?>) : GamesSortOption(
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
     * Passing p1 before p0 gives descending remainingTopPrizes.
     */
    class ByPriceTier : GamesSortOption(
        comparator = kotlin.Comparator { p0, p1 ->
            CommonUtils.compareNullable((p1 as ScratcherGame).remainingTopPrizes, (p0 as ScratcherGame).remainingTopPrizes)
        }
    )

    class ThenByPriceTier(previous: Comparator<GameItem>) : GamesSortOption(
        comparator = Comparator { p0, p1 ->
            val result = previous.compare(p0, p1)
            if (result != 0) return@Comparator result
            CommonUtils.compareNullable((p1 as ScratcherGame).remainingTopPrizes, (p0 as ScratcherGame).remainingTopPrizes)
        }
    )

    /**
     * On a tie, more tickets come first.
     */
    class ThenByTicketCount(previous: Comparator<GameItem>) : GamesSortOption(
        comparator = Comparator { p0, p1 ->
            val result = previous.compare(p0, p1)
            if (result != 0) return@Comparator result
            CommonUtils.compareNullable((p1 as ScratcherGame).ticketCount, (p0 as ScratcherGame).ticketCount)
        }
    )

    /**
     * Despite the name, this tie-break orders by price, highest first.
     */
    class ThenByTopPrizeCount(previous: Comparator<GameItem>) : GamesSortOption(
        comparator = Comparator { p0, p1 ->
            val result = previous.compare(p0, p1)
            if (result != 0) return@Comparator result
            CommonUtils.compareNullable((p1 as ScratcherGame).price, (p0 as ScratcherGame).price)
        }
    )

    /**
     * Ties are broken by ticketCount, highest first.
     */
    class ThenByPriceTierReversed(previous: Comparator<GameItem>) : GamesSortOption(
        comparator = Comparator { p0, p1 ->
            val result = previous.compare(p0, p1)
            if (result != 0) return@Comparator result
            CommonUtils.compareNullable((p1 as ScratcherGame).ticketCount, (p0 as ScratcherGame).ticketCount)
        }
    )

    /**
     * Ties are broken by price, highest first.
     */
    class ThenByTopPrizeCountReversed(previous: Comparator<GameItem>) : GamesSortOption(
        comparator = Comparator { p0, p1 ->
            val result = previous.compare(p0, p1)
            if (result != 0) return@Comparator result
            CommonUtils.compareNullable((p1 as ScratcherGame).price, (p0 as ScratcherGame).price)
        }
    )

}
