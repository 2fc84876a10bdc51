/*
 * Holds the display and play data for one instant-win game, either merged from two API models or
 * restored from a Parcel. The secondary constructor takes the lottery API model, which must be
 * present, plus an optional content model; it falls back to defaults or nulls wherever that
 * optional model is missing. writeToParcel and CREATOR.createFromParcel must write and read the
 * fields in exactly the same order, using the same presence flags. Adding, removing or reordering
 * a property means changing both together.
 */
package com.va.lottery.data.domain.game

import android.os.Parcel
import android.os.Parcelable
import com.va.lottery.data.api.sitecore.ApiUtils
import com.va.lottery.data.api.sitecore.model.InstantGameSitecoreApiModel
import com.va.lottery.data.api.toDomainGameType
import com.va.lottery.model.ILotteryGameApiModel
import com.va.lottery.model.PlayModeApiModel
import game.GameItem
import java.math.BigDecimal
import java.time.ZoneId
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class InstantGame(
    override val name: String? = null,
    override val id: Long = -1L,
    val displayName: String? = null,
    override val altPrize: String? = null,
    override val maxPrize: BigDecimal? = null,
    override val maxPrizeChance: String? = null,
    override val maxPrizeAdditionalText: String? = null,
    override val winChance: String? = null,
    override val thumbnailImage: String? = null,
    override val gameType: GameType = GameType.INSTANT,
    override val snipeType: String? = null,
    override val logoImage: String? = null,
    override val textColor: Int? = null,
    override val backgroundColor: Int? = null,
    override val linkedPrizeName: String = "",
    override val overview: String? = null,
    override val howToPlayHtml: String? = null,
    override val pastWinnersURL: String? = null,
    override val giid: String? = null,
    override val freePlaysGranted: Int? = null,
    override val freePlaysRemaining: Int? = null,
    override val isFeatured: Boolean = false,
    override val priority: Int? = null,
    override val recentlyPlayed: Boolean = false,
    override val recentlyPlayedOrder: Int? = null,
    val lightningJackpotData: LightningJackpotData? = null,
    val launchDate: Date? = null,
    val betDenomination: List<BigDecimal> = listOf(),
    val backgroundImage: String? = null,
    val topPrizesRemaining: Int? = null,
    val playModes: List<PlayMode> = listOf()
) : GameItem, Parcelable {

    constructor(iLotteryGame: ILotteryGameApiModel, model: InstantGameSitecoreApiModel?) : this(
        name = iLotteryGame.gameName,
        id = iLotteryGame.gameId.toLong(),
        displayName = model?.displayName ?: "",
        maxPrize = BigDecimal.valueOf(iLotteryGame.maxPrize.toLong()),
        maxPrizeChance = model?.maxPrizeChance,
        winChance = model?.winChance,
        thumbnailImage = iLotteryGame.thumbnailImage,
        gameType = if (iLotteryGame.gameType == com.va.lottery.model.GameType.Scratcher)
            GameType.ONLINE_SCRATCHER else iLotteryGame.gameType.toDomainGameType(),
        snipeType = iLotteryGame.snipeType?.takeIf { it.isNotEmpty() },
        logoImage = model?.logoImage?.let { ApiUtils.parseSitecoreImageFieldAsUrl(it) },
        textColor = model?.textColor?.let { ApiUtils.parseSitecoreFieldAsColor(it) },
        backgroundColor = model?.backgroundColor?.let { ApiUtils.parseSitecoreFieldAsColor(it) },
        linkedPrizeName = iLotteryGame.linkedName!!,
        overview = model?.description,
        howToPlayHtml = model?.howToPlay,
        pastWinnersURL = model?.pastWinnersURL,
        giid = model?.giid ?: iLotteryGame.giid.toString(),
        freePlaysGranted = iLotteryGame.totalFreeGamesGranted,
        freePlaysRemaining = iLotteryGame.remainingFreeGameCounter,
        isFeatured = (iLotteryGame.featured?.toInt() ?: 0) != 0,
        priority = iLotteryGame.priority,
        recentlyPlayed = iLotteryGame.recentGame != 0,
        recentlyPlayedOrder = iLotteryGame.recentGameCount,
        lightningJackpotData = if (iLotteryGame.progressiveMaxPrize != 0)
            LightningJackpotData(
                iLotteryGame.progressiveMaxPrize,
                iLotteryGame.winnerCount) else null,
        launchDate = iLotteryGame.launchDate?.let {
            // The date is taken at midnight in the device's default time zone, so the same launch
            // date gives different instants on devices in different zones.
            Date.from(it.atStartOfDay(ZoneId.systemDefault()).toInstant())
        },
        betDenomination = iLotteryGame.betDenominations?.map { BigDecimal(it.toDouble().toString()) }
            ?: emptyList(),
        backgroundImage = ApiUtils.parseSitecoreImageFieldAsUrl(model?.heroImage),
        playModes = iLotteryGame.playModes?.map {
            when (it) {
                PlayModeApiModel.Money -> PlayMode.MONEY
                PlayModeApiModel.Demo -> PlayMode.DEMO
                else -> PlayMode.MONEY
            }
        } ?: listOf(PlayMode.MONEY)
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0
    /**
     * Each nullable Int is written as a presence flag, followed by the value only when present.
     * For example, a null textColor writes a single 0, while textColor 5 writes 1 then 5. Booleans
     * are written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(name)
        parcel.writeLong(id)
        parcel.writeString(displayName)
        parcel.writeString(altPrize)
        // writeSerializable accepts null, so a missing maxPrize needs no separate flag.
        parcel.writeSerializable(maxPrize)
        parcel.writeString(maxPrizeChance)
        parcel.writeString(maxPrizeAdditionalText)
        parcel.writeString(winChance)
        parcel.writeString(thumbnailImage)
        // The enum is stored by name and read back with valueOf, so renaming a constant makes
        // reading a parcel written under the old name throw.
        parcel.writeString(gameType.name)
        parcel.writeString(snipeType)
        parcel.writeString(logoImage)
        parcel.writeInt(textColor?.let { 1 } ?: 0)
        textColor?.let { parcel.writeInt(it) }
        parcel.writeInt(backgroundColor?.let { 1 } ?: 0)
        backgroundColor?.let { parcel.writeInt(it) }
        parcel.writeString(linkedPrizeName)
        parcel.writeString(overview)
        parcel.writeString(howToPlayHtml)
        parcel.writeString(pastWinnersURL)
        parcel.writeString(giid)
        parcel.writeInt(freePlaysGranted?.let { 1 } ?: 0)
        freePlaysGranted?.let { parcel.writeInt(it) }
        parcel.writeInt(freePlaysRemaining?.let { 1 } ?: 0)
        freePlaysRemaining?.let { parcel.writeInt(it) }
        parcel.writeInt(isFeatured.let { if (it) 1 else 0 })
        parcel.writeInt(priority?.let { 1 } ?: 0)
        priority?.let { parcel.writeInt(it) }
        parcel.writeInt(recentlyPlayed.let { if (it) 1 else 0 })
        parcel.writeInt(recentlyPlayedOrder?.let { 1 } ?: 0)
        recentlyPlayedOrder?.let { parcel.writeInt(it) }
        // Same flag pattern as the Ints. The reader rebuilds the object through parcelableCreator
        // only when it sees 1.
        parcel.writeInt(if (lightningJackpotData != null) 1 else 0)
        lightningJackpotData?.writeToParcel(parcel, flag)
        parcel.writeSerializable(launchDate)
        // Lists are length-prefixed. The reader uses this count to know how many elements follow.
        parcel.writeInt(betDenomination.size)
        // Each element is read back with a non-null BigDecimal cast, so a null element would fail
        // on reading.
        betDenomination.iterator().forEach { parcel.writeSerializable(it) }
        parcel.writeString(backgroundImage)
        parcel.writeInt(topPrizesRemaining?.let { 1 } ?: 0)
        topPrizesRemaining?.let { parcel.writeInt(it) }
        // Each mode writes itself and is read back by PlayMode.CREATOR in the same order.
        parcel.writeInt(playModes.size)
        playModes.forEach {
            it.writeToParcel(parcel, flag)
        }
    }

    /**
     * Android looks up the creator through the static CREATOR field, which this named companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<InstantGame> {
        /**
         * The arguments are positional, in primary-constructor order, and each read matches the
         * corresponding write above. The conditional reads consume the flag first and then the
         * value only when the flag is non-zero.
         */
        override fun createFromParcel(input: Parcel): InstantGame {
            return InstantGame(
                input.readString(),
                input.readLong(),
                input.readString(),
                input.readString(),
                input.readSerializable() as BigDecimal?,
                input.readString(),
                input.readString(),
                input.readString(),
                input.readString(),
                GameType.valueOf(input.readString()!!),
                input.readString(),
                input.readString(),
                if (input.readInt() != 0) input.readInt() else null,
                if (input.readInt() != 0) input.readInt() else null,
                input.readString(),
                input.readString(),
                input.readString(),
                input.readString(),
                input.readString(),
                if (input.readInt() != 0) input.readInt() else null,
                if (input.readInt() != 0) input.readInt() else null,
                input.readInt() != 0,
                if (input.readInt() != 0) input.readInt() else null,
                input.readInt() != 0,
                if (input.readInt() != 0) input.readInt() else null,
                if (input.readInt() != 0) parcelableCreator<LightningJackpotData>().createFromParcel(input) else null,
                input.readSerializable() as Date?,
                List(input.readInt()) { input.readSerializable() as BigDecimal },
                input.readString(),
                if (input.readInt() != 0) input.readInt() else null,
                List(input.readInt()) { PlayMode.CREATOR.createFromParcel(input) }
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for Parcel to fill when
         * reading arrays of games.
         */
        override fun newArray(size: Int): Array<InstantGame?> {
            return arrayOfNulls(size)
        }
    }
}
