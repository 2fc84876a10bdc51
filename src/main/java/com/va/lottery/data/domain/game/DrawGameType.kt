package com.va.lottery.data.domain.game

import android.os.Parcel
import android.os.Parcelable
import com.va.lottery.R
import java.math.BigDecimal

/**
 * The draw games. Screens switch on the ordinals: 0-3 and 10 are jackpot games with winner
 * locations, 4-6 the day/night digit games, 7 the for-life game, 8 Keno, 9 Cash Pop, 11 and 13 the
 * raffles, 12 the online raffle and 14 UNKNOWN, so the order is fixed.
 *
 * [id] is the game's NPI id, [gameName] the name the draws API and Sitecore use, [code] the game's
 * code in the middleware and in a play slip's ticket code. [drawsPerDay] is how many draws a
 * results day holds.
 */
enum class DrawGameType(
    val id: Int,
    val gameName: String,
    val code: String,
    val drawsPerDay: Int = 1,
    val mainNumberCount: Int = 0,
    val bonusNumberCount: Int = 0,
    val extraNumberCount: Int = 0,
    val hasMultipleDraws: Boolean = false,
    val fixedMaxPrize: BigDecimal? = null,
    val multiplier: Multiplier? = null,
    private val frontMultiplier: Boolean = false,
    val supportsBonusNumbers: Boolean = bonusNumberCount > 0,
    val hasSecondarySelections: Boolean = bonusNumberCount > 0,
    val hasSingleRowPrizes: Boolean = false,
    val hasExtraPrizeInfo: Boolean = false,
    val hasPrizeDetails: Boolean = true,
    val dateFormatStyle: Int = 0,
    val wagerOptions: List<WagerOption> = emptyList(),
    val betOptions: List<BetOption> = emptyList(),
    val betTimes: List<BetTime> = listOf(BetTime.NEXT),
    val drawTypes: List<DrawType> = emptyList(),
) {
    POWERBALL(1, "Powerball", "PB", mainNumberCount = 5, bonusNumberCount = 1,
        multiplier = Multiplier(BigDecimal.ONE), wagerOptions = listOf(WagerOption.A2), dateFormatStyle = 1),
    MEGA_MILLIONS(2, "Mega Millions", "MM", mainNumberCount = 5, bonusNumberCount = 1,
        wagerOptions = listOf(WagerOption.A4), dateFormatStyle = 1),
    MULTI_STATE(3, "Cash4Life", "C4", mainNumberCount = 5, bonusNumberCount = 1,
        wagerOptions = listOf(WagerOption.A3), dateFormatStyle = 1),
    CASH5(4, "Cash 5", "C5", mainNumberCount = 5, hasExtraPrizeInfo = true,
        wagerOptions = listOf(WagerOption.A1, WagerOption.A2),
        betOptions = listOf(BetOption.NO_EZ_MATCH, BetOption.EZ_MATCH), dateFormatStyle = 1),
    PICK3(5, "Pick 3", "P3", drawsPerDay = 2, mainNumberCount = 3, extraNumberCount = 1, frontMultiplier = true,
        hasSingleRowPrizes = true, hasExtraPrizeInfo = true,
        wagerOptions = listOf(WagerOption.A0, WagerOption.A1),
        betOptions = listOf(BetOption.STRAIGHT, BetOption.BOX, BetOption.COMBO, BetOption.FRONT, BetOption.BACK, BetOption.SPLIT),
        betTimes = listOf(BetTime.DAY, BetTime.NIGHT, BetTime.BOTH), drawTypes = listOf(DrawType.DAY, DrawType.NIGHT)),
    PICK4(6, "Pick 4", "P4", drawsPerDay = 2, mainNumberCount = 4, extraNumberCount = 1, frontMultiplier = true,
        hasSingleRowPrizes = true, hasExtraPrizeInfo = true,
        wagerOptions = listOf(WagerOption.A0, WagerOption.A1),
        betOptions = listOf(BetOption.STRAIGHT, BetOption.BOX, BetOption.COMBO),
        betTimes = listOf(BetTime.DAY, BetTime.NIGHT, BetTime.BOTH), drawTypes = listOf(DrawType.DAY, DrawType.NIGHT)),
    PICK5(7, "Pick 5", "P5", drawsPerDay = 2, mainNumberCount = 5, extraNumberCount = 1, frontMultiplier = true,
        hasSingleRowPrizes = true, hasExtraPrizeInfo = true,
        wagerOptions = listOf(WagerOption.A0, WagerOption.A1),
        betOptions = listOf(BetOption.STRAIGHT, BetOption.BOX, BetOption.COMBO),
        betTimes = listOf(BetTime.DAY, BetTime.NIGHT, BetTime.BOTH), drawTypes = listOf(DrawType.DAY, DrawType.NIGHT)),
    MILLIONAIRE_FOR_LIFE(8, "Millionaire for Life", "ML", mainNumberCount = 5, bonusNumberCount = 1,
        fixedMaxPrize = BigDecimal(1_000_000), hasExtraPrizeInfo = true, wagerOptions = listOf(WagerOption.A3),
        dateFormatStyle = 1),
    KENO(9, "Keno", "KN", mainNumberCount = 20, hasMultipleDraws = true, hasPrizeDetails = false,
        wagerOptions = listOf(WagerOption.A1, WagerOption.A2, WagerOption.A3, WagerOption.A4, WagerOption.A5)),
    CASH_POP(10, "Cash Pop", "CP", drawsPerDay = 5, mainNumberCount = 1, hasMultipleDraws = true,
        wagerOptions = listOf(WagerOption.A1, WagerOption.A2, WagerOption.A3, WagerOption.A4, WagerOption.A5),
        drawTypes = DrawType.cashPop),
    BANK_A_MILLION(11, "Bank A Million", "BM", mainNumberCount = 6, bonusNumberCount = 1,
        wagerOptions = listOf(WagerOption.A4), dateFormatStyle = 1),
    RAFFLE(12, "Raffle", "RF", hasPrizeDetails = false),
    ONLINE_RAFFLE(13, "Online Raffle", "OR", hasPrizeDetails = false),
    NEW_YEARS_RAFFLE(14, "New Year's Raffle", "NY", hasPrizeDetails = false),
    UNKNOWN(0, "", "", hasPrizeDetails = false);

    /**
     * What the app offers for the game: 0 nothing (unknown game), 1 its results (Cash Pop and the
     * raffles), 2 play slips and the ticket scanner as well.
     */
    val level: Int
        get() = when (this) {
            UNKNOWN -> 0
            CASH_POP, RAFFLE, ONLINE_RAFFLE, NEW_YEARS_RAFFLE -> 1
            else -> 2
        }

    /** Numbers a play holds, the bonus number included. */
    val numberCount: Int get() = mainNumberCount + bonusNumberCount

    val hasBonusNumber: Boolean get() = bonusNumberCount > 0

    /** Numbers of a draw's result that are winning numbers; any further ones are extra numbers. */
    val winningNumberCount: Int get() = mainNumberCount + bonusNumberCount

    /** At least this many numbers make a numbers search. */
    val minSelections: Int get() = if (drawTypes == listOf(DrawType.DAY, DrawType.NIGHT)) mainNumberCount else 2

    val colorAccentButton: Int get() = R.color.colorPrimary

    val cardHeaderColor: Int get() = R.color.main_blue

    /** Background of the game's winning-number header. */
    val gameType: Int get() = R.drawable.winning_numbers_header_gradient

    val numbersSearchRulesStringId: Int get() = R.string.winning_numbers_search_rules

    val multiplierTextResId: Int? get() = if (multiplier != null || frontMultiplier) R.string.create_zenvodex_multiplier_caption else null

    /** A front multiplier is bought per play at the play's own price and flagged apart in a ticket code. */
    fun hasFrontMultiplier(): Boolean = frontMultiplier

    fun isMultiplierSupported(): Boolean = multiplier != null || frontMultiplier

    class Multiplier(val cost: BigDecimal)

    /** A play's price, coded "A<n>" in a ticket code. */
    enum class WagerOption(val code: String, val price: BigDecimal) : Parcelable {
        A0("A0", BigDecimal("0.50")),
        A1("A1", BigDecimal("1.00")),
        A2("A2", BigDecimal("2.00")),
        A3("A3", BigDecimal("5.00")),
        A4("A4", BigDecimal("10.00")),
        A5("A5", BigDecimal("20.00"));

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<WagerOption> {
            override fun createFromParcel(parcel: Parcel): WagerOption = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<WagerOption?> = arrayOfNulls(size)
        }
    }

    /** How a play's numbers are bet, coded "B<letter>"; [fee] is added per play. */
    enum class BetOption(val code: String, val fee: BigDecimal = BigDecimal.ZERO) {
        STRAIGHT("BS"),
        BOX("BX"),
        COMBO("BC"),
        FRONT("BF"),
        BACK("BK"),
        SPLIT("BP"),
        NO_EZ_MATCH("BS"),
        EZ_MATCH("BE", BigDecimal("1.00"));

        /** The option's name on a play slip. */
        val label: Int
            get() = when (this) {
                STRAIGHT -> R.string.bet_option_straight
                BOX -> R.string.bet_option_box
                COMBO -> R.string.bet_option_combo
                FRONT -> R.string.bet_option_front
                BACK -> R.string.bet_option_back
                SPLIT -> R.string.bet_option_split
                NO_EZ_MATCH -> R.string.bet_option_no_ez_match
                EZ_MATCH -> R.string.bet_option_ez_match
            }
    }

    /** Which draws of a day a play is for, coded "T<n>"; NEXT (no code) is the next draw. */
    enum class BetTime(val code: String) {
        NEXT(""),
        DAY("T1"),
        NIGHT("T2"),
        BOTH("T3"),
    }

    companion object {
        /** Draws asked for when a screen shows each game's latest results. */
        const val defaultDrawCount: Int = 10

        private fun normalized(name: String?): String = name.orEmpty().replace(" ", "").lowercase()

        fun fromIdAndName(gameId: Int, name: String?): DrawGameType = LOOKUP.find(gameId.toString(), name, "")
    }

    /** Finds a game by NPI id, then by name; an unmatched game with a giid is an online raffle. */
    object LOOKUP {
        fun find(id: String?, name: String?, altName: String): DrawGameType {
            val npiId = id?.trim()?.toIntOrNull()
            entries.firstOrNull { it != UNKNOWN && npiId != null && it.id == npiId }?.let { return it }
            val key = normalized(name)
            if (key.isNotEmpty()) {
                entries.firstOrNull { it != UNKNOWN && normalized(it.gameName) == key }?.let { return it }
            }
            return if (altName.isNotBlank()) ONLINE_RAFFLE else UNKNOWN
        }
    }
}
