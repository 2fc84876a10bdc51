/*
 * Holds the display and prize details of one scratcher game and flattens them to and from an
 * Android Parcel so an instance can travel between components. writeToParcel emits every property
 * in one fixed order, and Creator.createFromParcel reads them back in that same order before
 * building a new instance. Prize tiers are nested: the game writes a count and then lets each
 * ScratcherGamePrizeTier write itself, and reading hands the same stream to the tier's CREATOR.
 * TopPrizeSelector is separate from parceling and picks the highest-level tier out of the
 * middleware prize tier models.
 */
package com.va.lottery.data.domain.game

import android.os.Parcel
import android.os.Parcelable
import com.va.lottery.data.api.games.model.ScratcherGameMiddlewarePrizeTiersApiModel
import com.va.lottery.data.api.sitecore.ApiUtils
import java.math.BigDecimal
import java.util.Date
import game.GameItem

/**
 * Every parameter has a default, so callers can set only what they know, with id -1 and empty name
 * and linkedPrizeName standing in for missing values. Creator passes arguments by position, so
 * inserting or reordering parameters here must be matched there.
 */
data class ScratcherGame (
    override val name: String = "",
    override val id: Long = -1,
    val displayName: String? = null,
    override val logoImage: String? = null,
    override val thumbnailImage: String? = null,
    override val gameType: GameType = GameType.SCRATCHERS,
    override val snipeType: String? = null,
    override val linkedPrizeName: String = "",
    override val altPrize: String? = null,
    override val maxPrize: BigDecimal? = null,
    override val maxPrizeChance: String? = null,
    override val maxPrizeAdditionalText: String? = null,
    override val winChance: String? = null,
    override val backgroundColor: Int? = null,
    override val textColor: Int? = null,
    override val overview: String? = null,
    override val howToPlayHtml: String? = null,
    override val pastWinnersURL: String? = null,
    override val freePlaysGranted: Int? = null,
    override val freePlaysRemaining: Int? = null,
    override val giid: String? = null,
    override val priority: Int? = null,
    override val isFeatured: Boolean = false,
    override val recentlyPlayed: Boolean = false,
    override val recentlyPlayedOrder: Int? = null,
    val promotionLogoImage: String? = null,
    val headerImage: String? = null,
    val priceImage: String? = null,
    val remainingTopPrizes: Int? = null,
    val price: BigDecimal? = null,
    val exampleTicketImage: String? = null,
    val exampleTicketImageRevealed: String? = null,
    val prizes: List<ScratcherGamePrizeTier> = emptyList(),
    val launchDate: Date? = null,
    val lastClaimDate: Date? = null,
    val snipeTextColor: Int? = null,
    val snipeBackgroundColor: Int? = null,
) : GameItem, Parcelable {

    // Zero tells Parcelable that no field carries a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The write order below is the wire format: createFromParcel reads the same sequence with no
    // markers, so adding, removing or swapping one write without the matching read shifts every
    // later field.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeLong(id)
        dest.writeString(displayName)
        dest.writeString(logoImage)
        dest.writeString(thumbnailImage)
        // The enum is stored by its name and rebuilt with valueOf, so renaming a GameType constant
        // makes parcels that hold the old name fail to read.
        dest.writeString(gameType.name)
        dest.writeString(snipeType)
        dest.writeString(linkedPrizeName)
        dest.writeString(altPrize)
        // BigDecimal and Date go through writeSerializable, which also accepts null; the reader
        // casts back to the nullable type.
        dest.writeSerializable(maxPrize)
        dest.writeString(maxPrizeChance)
        dest.writeString(maxPrizeAdditionalText)
        dest.writeString(winChance)
        // Nullable Ints use a presence flag: null writes a single 0, while a value such as 42
        // writes 1 and then 42. The reader takes the flag first and reads a second Int only when
        // it is non-zero.
        if (backgroundColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(backgroundColor)
        }
        if (textColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(textColor)
        }
        dest.writeString(overview)
        dest.writeString(howToPlayHtml)
        dest.writeString(pastWinnersURL)
        if (freePlaysGranted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(freePlaysGranted)
        }
        if (freePlaysRemaining == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(freePlaysRemaining)
        }
        dest.writeString(giid)
        if (priority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priority)
        }
        // Booleans are stored as 1 or 0 and read back as true for any non-zero value.
        dest.writeInt(if (isFeatured) 1 else 0)
        dest.writeInt(if (recentlyPlayed) 1 else 0)
        if (recentlyPlayedOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(recentlyPlayedOrder)
        }
        dest.writeString(promotionLogoImage)
        dest.writeString(headerImage)
        dest.writeString(priceImage)
        if (remainingTopPrizes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(remainingTopPrizes)
        }
        dest.writeSerializable(price)
        dest.writeString(exampleTicketImage)
        dest.writeString(exampleTicketImageRevealed)
        // The tier count comes first so the reader knows how many nested tiers follow; an empty
        // list writes just 0 and the read loop runs zero times.
        dest.writeInt(prizes.size)
        prizes.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeSerializable(launchDate)
        dest.writeSerializable(lastClaimDate)
        if (snipeTextColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(snipeTextColor)
        }
        if (snipeBackgroundColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(snipeBackgroundColor)
        }
    }

    class Creator : Parcelable.Creator<ScratcherGame> {
        override fun createFromParcel(parcelIn: Parcel): ScratcherGame {
            // name and linkedPrizeName are non-null properties, so writeToParcel always writes a
            // string for them, and the !! holds for any parcel written by that method.
            val name = parcelIn.readString()!!
            val gameId = parcelIn.readLong()
            val displayName = parcelIn.readString()
            val logoImage = parcelIn.readString()
            val thumbnailImage = parcelIn.readString()
            // An unknown name makes valueOf throw IllegalArgumentException, and a null string
            // fails at !!.
            val gameType = GameType.valueOf(parcelIn.readString()!!)
            val snipeType = parcelIn.readString()
            val linkedPrizeName = parcelIn.readString()!!
            val altPrize = parcelIn.readString()
            val maxPrize = parcelIn.readSerializable() as BigDecimal?
            val maxPrizeChance = parcelIn.readString()
            val maxPrizeAdditionalText = parcelIn.readString()
            val winChance = parcelIn.readString()
            // Reads the presence flag, then the value only when the flag is non-zero, mirroring
            // the writes in writeToParcel.
            val backgroundColor = if (parcelIn.readInt() == 0) null else parcelIn.readInt()
            val textColor = if (parcelIn.readInt() == 0) null else parcelIn.readInt()
            val overview = parcelIn.readString()
            val howToPlayHtml = parcelIn.readString()
            val pastWinnersUrl = parcelIn.readString()
            val freePlaysGranted = if (parcelIn.readInt() == 0) null else parcelIn.readInt()
            val freePlaysRemaining = if (parcelIn.readInt() == 0) null else parcelIn.readInt()
            val giid = parcelIn.readString()
            val priority = if (parcelIn.readInt() == 0) null else parcelIn.readInt()
            val isFeatured = parcelIn.readInt() != 0
            val isRecentlyPlayed = parcelIn.readInt() != 0
            val recentlyPlayedOrder = if (parcelIn.readInt() == 0) null else parcelIn.readInt()
            val promotionLogoImage = parcelIn.readString()
            val headerImage = parcelIn.readString()
            val priceImage = parcelIn.readString()
            val remainingTopPrizes = if (parcelIn.readInt() == 0) null else parcelIn.readInt()
            val price = parcelIn.readSerializable() as BigDecimal?
            val exampleTicketImage = parcelIn.readString()
            val exampleTicketImageRevealed = parcelIn.readString()
            // Each tier reads its own fields from the shared parcel position, so the tiers must be
            // read in full before the date fields that follow them.
            val prizeTierCount = parcelIn.readInt()
            val prizeTiers = mutableListOf<ScratcherGamePrizeTier>()
            for (i in 0 until prizeTierCount) {
                prizeTiers.add(ScratcherGamePrizeTier.CREATOR.createFromParcel(parcelIn))
            }
            val launchDate = parcelIn.readSerializable() as Date?
            val lastClaimDate = parcelIn.readSerializable() as Date?
            val snipeTextColor = if (parcelIn.readInt() == 0) null else parcelIn.readInt()
            val snipeBackgroundColor = if (parcelIn.readInt() == 0) null else parcelIn.readInt()
            // Arguments are positional and must follow the constructor's parameter order.
            return ScratcherGame(
                name,
                gameId,
                displayName,
                logoImage,
                thumbnailImage,
                gameType,
                snipeType,
                linkedPrizeName,
                altPrize,
                maxPrize,
                maxPrizeChance,
                maxPrizeAdditionalText,
                winChance,
                backgroundColor,
                textColor,
                overview,
                howToPlayHtml,
                pastWinnersUrl,
                freePlaysGranted,
                freePlaysRemaining,
                giid,
                priority,
                isFeatured,
                isRecentlyPlayed,
                recentlyPlayedOrder,
                promotionLogoImage,
                headerImage,
                priceImage,
                remainingTopPrizes,
                price,
                exampleTicketImage,
                exampleTicketImageRevealed,
                prizeTiers,
                launchDate,
                lastClaimDate,
                snipeTextColor,
                snipeBackgroundColor
            )
        }

        /**
         * Android uses this to size arrays of parcelled games; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ScratcherGame?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScratcherGame> = Creator()
    }

    object TopPrizeSelector {
        // Picks the tier with the highest prize level, but only if it carries an alt prize or a parseable amount.
        @JvmStatic
        fun selectTopPrize(prizeTiers: List<ScratcherGameMiddlewarePrizeTiersApiModel>?): ScratcherGameMiddlewarePrizeTiersApiModel? {
            // A missing prizeLevel counts as 0. A null or empty list gives null, and on ties
            // maxByOrNull keeps the first tier. With levels [1, null, 3], the level-3 tier is
            // chosen.
            val topPrize = prizeTiers?.maxByOrNull { it.prizeLevel ?: 0 }
            // Only the chosen tier is checked: if the level-3 tier has no altPrize and an
            // unparseable prizeAmount, the result is null even when a lower tier would qualify.
            return if (topPrize != null && (topPrize.altPrize != null || ApiUtils.parseApiFieldAsNumber(topPrize.prizeAmount) != null)) {
                topPrize
            } else {
                null
            }
        }
    }
}
