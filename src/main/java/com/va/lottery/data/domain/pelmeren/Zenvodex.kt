/*
 * Holds the plays and options of one wager on a draw game and turns them into a price and a ticket
 * code. getValidPlays filters out incomplete plays, and calculateCost prices only those, while
 * toTicketCode encodes every play. Parceling writes the fields in one fixed order that CREATOR
 * reads back, nesting each ZenvodexPlay's own parcel format. Equality and hashing cover all nine
 * constructor properties.
 */
package com.va.lottery.data.domain.pelmeren

import android.os.Parcel
import android.os.Parcelable
import com.va.lottery.data.domain.game.DrawGameBrand
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.data.domain.game.DrawGameType.BetOption
import com.va.lottery.data.domain.game.DrawGameType.BetTime
import com.va.lottery.data.domain.game.DrawGameType.WagerOption
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator

/**
 * A [Zenvodex] encapsulates the [plays] for a game with [drawGameType] and [drawGameBrand].
 */
data class Zenvodex(
    val id: Long = 0L,
    val drawGameType: DrawGameType = DrawGameType.UNKNOWN,
    val drawGameBrand: DrawGameBrand? = null,
    val plays: List<ZenvodexPlay> = listOf(),
    val draws: Int = 0,
    val hasMultiplier: Boolean = false,
    /**
     * Whole [Zenvodex] bet option for ALL plays.
     */
    val betOption: BetOption? = null,
    val betTime: BetTime = BetTime.NEXT,
    val wagerOption: WagerOption? = null,
) : Parcelable {

    companion object {
        /**
         * Pattern of the ticket codes built by [toTicketCode].
         */
        val ticketPattern =
            "LOT70:W([A-Z0-9]+)D([0-9]+)([M][Y|N])?([F][Y|N])?K0([A][0-9]+)([B][A-Z])?S([0-9]+)([T][0-9])?".toRegex()

        /**
         * Reads the fields in the exact order writeToParcel writes them; each nullable field is
         * preceded by a 0/1 flag, and enums travel as their names.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Zenvodex> = object : Parcelable.Creator<Zenvodex> {
            override fun createFromParcel(source: Parcel): Zenvodex {
                val id = source.readLong()
                // Enum valueOf throws IllegalArgumentException for a name that DrawGameType lacks,
                // and the !! throws if the string is null, so a malformed parcel fails here rather
                // than yielding UNKNOWN.
                val drawGameType = DrawGameType.valueOf(source.readString()!!)
                val drawGameBrand =
                    if (source.readInt() == 0) null else parcelableCreator<DrawGameBrand>().createFromParcel(
                        source)
                return Zenvodex(
                    id,
                    drawGameType,
                    drawGameBrand,
                    List(source.readInt()) { ZenvodexPlay.CREATOR.createFromParcel(source) },
                    source.readInt(), // draws
                    source.readInt() != 0, // hasMultiplier
                    if (source.readInt() == 0) null else BetOption.valueOf(source.readString()!!), // betOption
                    BetTime.valueOf(source.readString()!!), // betTime
                    if (source.readInt() == 0) null else WagerOption.CREATOR.createFromParcel(source),
                )
            }

            override fun newArray(size: Int): Array<Zenvodex?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(drawGameType.name)
        if (drawGameBrand == null) {
            writeInt(0)
        } else {
            writeInt(1)
            drawGameBrand.writeToParcel(dest, flags)
        }
        val size: Int = plays.size
        writeInt(size)
        plays.forEach { it.writeToParcel(dest, flags) }
        writeInt(draws)
        writeInt(if (hasMultiplier) 1 else 0)
        if (betOption == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(betOption.name)
        }
        writeString(betTime.name)
        if (wagerOption == null) {
            writeInt(0)
        } else {
            writeInt(1)
            wagerOption.writeToParcel(dest, flags)
        }
        Unit
    }

    /**
     * Calculates play (wager) costs of the valid plays over all [draws], with a scale of 2.
     */
    fun calculateCost(): BigDecimal {
        // A missing wagerOption prices every play at zero.
        val baseWagerPrice: BigDecimal = wagerOption?.price ?: BigDecimal.ZERO
        val validPlays: ArrayList<ZenvodexPlay> = getValidPlays()
        val selectedPlays: BigDecimal = BigDecimal.valueOf(validPlays.size.toLong())
        // CASH5 cost is draws times valid plays times price, plus one fee per valid play only
        // under EZ_MATCH, not multiplied by draws. For example, 3 draws, 2 plays, price 1.00 and
        // fee 1.00 give 6.00 + 2.00 = 8.00.
        return if (drawGameType == DrawGameType.CASH5) {
            val additionalFeePerPlay: BigDecimal =
                betOption.takeIf { it == BetOption.EZ_MATCH }?.fee ?: BigDecimal.ZERO
            val t1: BigDecimal = BigDecimal.valueOf(draws.toLong()).multiply(selectedPlays)
            val t2: BigDecimal = t1.multiply(baseWagerPrice)
            val t3: BigDecimal = selectedPlays.multiply(additionalFeePerPlay)
            // setScale(2) without a rounding mode throws ArithmeticException if the result has
            // nonzero digits past two decimals, so prices and fees are expected to have at most
            // two.
            t2.add(t3).setScale(2)
        } else {
            // With the multiplier on, a front-multiplier game adds the base price again, doubling
            // the per-play price. Other games add their type's multiplier cost, or nothing if it
            // has none.
            val additionalMultiplierCost: BigDecimal = if (hasMultiplier) {
                if (drawGameType.hasFrontMultiplier()) baseWagerPrice
                else drawGameType.multiplier?.cost ?: BigDecimal.ZERO
            } else {
                BigDecimal.ZERO
            }
            // A BOTH bet time counts each draw twice.
            val betTimeFactor: Int = if (betTime == BetTime.BOTH) 2 else 1
            // COMBO counts each play as the number of distinct orderings of its numbers: n!
            // divided by the factorial of each repeated value's count. For example, [1,2,3] gives
            // 6, [1,1,2] gives 3!/2! = 3, [7,7,7] gives 1, and an empty play gives 0.
            val betFactor: Int = if (betOption == BetOption.COMBO) {
                // calculate total combo tickets
                validPlays.sumOf { play: ZenvodexPlay ->
                    val ticketNumbers: List<Int> = play.primaryNumbers.filterNotNull()
                    val digitFrequencies: Map<Int, Int> =
                        ticketNumbers.groupingBy { it }.eachCount()
                    when {
                        ticketNumbers.isEmpty() -> 0
                        digitFrequencies.size == 1 -> 1
                        else -> {
                            var combos: Int = ticketNumbers.size.factorial()
                            for (freq in digitFrequencies.values) {
                                if (freq > 1) {
                                    // Dividing by one repeat factorial at a time stays exact,
                                    // since n! is divisible by the product of all of them.
                                    combos /= freq.factorial()
                                }
                            }
                            combos
                        }
                    }
                }
            } else {
                validPlays.size
            }
            // Total = bet time factor × draws × bet factor × (price + multiplier cost). For
            // example, BOTH, 2 draws, COMBO on [1,2,3] and price 0.50 give 2 × 2 × 6 × 0.50 =
            // 12.00.
            BigDecimal.valueOf(betTimeFactor.toLong())
                .multiply(BigDecimal.valueOf(draws.toLong()))
                .multiply(BigDecimal.valueOf(betFactor.toLong()))
                .multiply(baseWagerPrice.add(additionalMultiplierCost))
                .setScale(2)
        }
    }

    /**
     * Returns 1 for a zero or negative receiver, because the range is empty. The product fits an
     * Int only up to 12!.
     */
    private fun Int.factorial(): Int {
        var result = 1
        for (i in 1..this) {
            result *= i
        }
        return result
    }

    /**
     * Keeps a play only if none of its primary numbers is null and, for games with a bonus number,
     * its bonus is set; a play with no primary numbers passes. Each call returns a new mutable
     * list.
     */
    fun getValidPlays(): ArrayList<ZenvodexPlay> = ArrayList(plays.filter {
        var valid = true
        if (drawGameType.hasBonusNumber) {
            if (it.bonusNumber == null)
                valid = false
        }
        it.primaryNumbers.forEach { number ->
            if (number == null) valid = false
        }
        valid
    })

    /**
     * Builds the ticket code: "LOT70:", the game code, draw count, multiplier flags, "K0",
     * wager option, bet option, all play numbers and the bet time code.
     */
    fun toTicketCode(): String {

        val safeGameType = drawGameType.code
        val safeDrawCount = "D$draws"
        // The M flag is Y only for a non-front-multiplier game with the multiplier on.
        // Front-multiplier games always write MN and carry the choice in an F flag, which other
        // games omit.
        val safeMultiplier = "M".plus(if (hasMultiplier && !drawGameType.hasFrontMultiplier()) "Y" else "N")
        val safeFrontMultiplier =
            if (drawGameType.hasFrontMultiplier()) "F".plus(if (hasMultiplier) "Y" else "N") else ""
        val safeWagerOption = wagerOption?.code ?: ""
        // The bet option code is written unless the option is null or NO_EZ_MATCH.
        val safeKickerNumberValue =
            betOption.takeIf { it != BetOption.NO_EZ_MATCH }?.code ?: ""
        val allNumbers = mutableListOf<Int?>()
        // Every play is encoded, including incomplete ones that calculateCost skips.
        plays.forEach { allNumbers += it.allNumbers }
        // Each play adds its bonus, then its primaries, as two-digit pairs with no separator (the
        // form a saved slip is read back in). A null number is written as "00".
        val safePlays = "S".plus(allNumbers.joinToString(separator = "") { playNumber ->
            "%02d".format(playNumber ?: 0)
        })
        val safeTrinket = betTime.code

        // Segments are appended in the same sequence that ticketPattern lays out its groups.
        return buildString {
            append("LOT70:")
            append("W")
            append(safeGameType)
            append(safeDrawCount)
            append(safeMultiplier)
            append(safeFrontMultiplier)
            append("K0")
            append(safeWagerOption)
            append(safeKickerNumberValue)
            append(safePlays)
            append(safeTrinket)
        }
    }

    /**
     * Compares all nine constructor properties. Plays are compared as lists, so two plays that
     * differ only in index make the objects unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Zenvodex

        if (id != other.id) return false
        if (drawGameType != other.drawGameType) return false
        if (drawGameBrand != other.drawGameBrand) return false
        if (plays != other.plays) return false
        if (draws != other.draws) return false
        if (hasMultiplier != other.hasMultiplier) return false
        if (betOption != other.betOption) return false
        if (betTime != other.betTime) return false
        if (wagerOption != other.wagerOption) return false

        return true
    }

    /**
     * Combines the same nine properties that equals checks, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + drawGameType.hashCode()
        result = 31 * result + (drawGameBrand?.hashCode() ?: 0)
        result = 31 * result + plays.hashCode()
        result = 31 * result + draws
        result = 31 * result + hasMultiplier.hashCode()
        result = 31 * result + (betOption?.hashCode() ?: 0)
        result = 31 * result + betTime.hashCode()
        result = 31 * result + (wagerOption?.hashCode() ?: 0)
        return result
    }
}
