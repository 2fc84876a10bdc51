/*
 * Holds one game listing's display, prize, jackpot and pricing fields and moves it across Android
 * Parcel boundaries by hand rather than with generated code. writeToParcel emits each field in a
 * fixed order, and the Parcel constructor, reached through CREATOR.createFromParcel, reads them
 * back positionally in that same order, so the two must always change together. Nullable numbers
 * and the nullable list carry a leading 0/1 presence flag, booleans travel as 0 or 1, and
 * BigDecimal and Date values go through Java serialization. equals, hashCode and toString are
 * written out over all 36 constructor properties.
 */
package com.va.lottery.data.domain.game

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal
import java.util.Date

import game.GameItem

/**
 * Every parameter has a default, so PrintNPlayGame() builds an instance with gameType
 * PRINT_N_PLAY, id 0, empty strings for the non-null text fields and an empty ticketPrices list;
 * properties marked override are declared by GameItem.
 */
data class PrintNPlayGame(
    override val name: String = "",
    val displayName: String = "",
    override val id: Long = 0,
    override val logoImage: String? = null,
    override val thumbnailImage: String? = null,
    override val gameType: GameType = GameType.PRINT_N_PLAY,
    override val snipeType: String? = null,
    override val linkedPrizeName: String = "",
    override val altPrize: String? = null,
    override val maxPrize: BigDecimal? = null,
    override val maxPrizeAdditionalText: String? = null,
    override val maxPrizeChance: String? = null,
    override val winChance: String? = null,
    override val backgroundColor: Int? = null,
    override val textColor: Int? = null,
    override val overview: String? = null,
    override val howToPlayHtml: String? = null,
    override val pastWinnersURL: String? = null,
    override val freePlaysGranted: Int? = null,
    override val freePlaysRemaining: Int? = null,
    override val isFeatured: Boolean = false,
    override val priority: Int? = null,
    override val recentlyPlayed: Boolean = false,
    override val recentlyPlayedOrder: Int? = null,
    val gameTypeName: String? = null,
    val snipeTextColor: Int? = null,
    val snipeBackgroundColor: Int? = null,
    val ticketImage: String? = null,
    val prizeLabel: String? = null,
    val ticketPrice: String? = null,

    val jackpotLastUpdatedTime: Date? = null,
    val jackpotValues: List<BigDecimal>? = null,
    val ticketPrices: List<BigDecimal> = ArrayList(),
    val launchDate: Date? = null,
    val xmlUrl: String? = null,
    override val giid: String? = null
) : GameItem, Parcelable {

    // Rebuilds an instance by reading values in exactly the order writeToParcel wrote them, and
    // each argument is positional, so its slot must also match the primary constructor. name,
    // displayName, linkedPrizeName and the game type name are read with !!, so a parcel holding
    // null there throws NullPointerException, and GameType.valueOf throws IllegalArgumentException
    // for a name with no matching constant. For each Int? slot a 0 flag yields null without
    // reading a value; any other flag means the next int is the value. Both lists come back as
    // MutableList.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        GameType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),

        parcel.readInt() != 0,

        if (parcel.readInt() == 0) null else parcel.readInt(),

        parcel.readInt() != 0,

        if (parcel.readInt() == 0) null else parcel.readInt(),

        parcel.readString(),

        if (parcel.readInt() == 0) null else parcel.readInt(),

        if (parcel.readInt() == 0) null else parcel.readInt(),

        parcel.readString(),

        parcel.readString(),

        parcel.readString(),

        parcel.readSerializable() as Date?,

        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { parcel.readSerializable() as BigDecimal },

        MutableList(parcel.readInt()) { parcel.readSerializable() as BigDecimal },

        parcel.readSerializable() as Date?,

        parcel.readString(),

        parcel.readString()
    )

    // Writes fields in the order the Parcel constructor reads them; adding, removing or reordering
    // a write without the matching read shifts every later value out of place. flags is not
    // consulted.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeLong(id)
        parcel.writeString(logoImage)
        parcel.writeString(thumbnailImage)
        parcel.writeString(gameType.name)
        parcel.writeString(snipeType)
        parcel.writeString(linkedPrizeName)
        parcel.writeString(altPrize)
        parcel.writeSerializable(maxPrize)
        parcel.writeString(maxPrizeAdditionalText)
        parcel.writeString(maxPrizeChance)
        parcel.writeString(winChance)
        // Presence flag then value: backgroundColor 5 writes 1 then 5, while null writes only 0,
        // which the reader turns back into null without consuming a second int.
        if(backgroundColor == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeInt(backgroundColor) }
        if(textColor == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeInt(textColor) }
        parcel.writeString(overview)
        parcel.writeString(howToPlayHtml)
        parcel.writeString(pastWinnersURL)
        if(freePlaysGranted == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeInt(freePlaysGranted) }
        if(freePlaysRemaining == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeInt(freePlaysRemaining) }

        // Booleans are written as 1 or 0 and read back with != 0.
        parcel.writeInt(if(isFeatured) 1 else 0)
        if(priority == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeInt(priority) }

        parcel.writeInt(if(recentlyPlayed) 1 else 0)
        if(recentlyPlayedOrder == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeInt(recentlyPlayedOrder) }
        parcel.writeString(gameTypeName)
        if(snipeTextColor == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeInt(snipeTextColor) }
        if(snipeBackgroundColor == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeInt(snipeBackgroundColor) }

        parcel.writeString(ticketImage)
        parcel.writeString(prizeLabel)
        parcel.writeString(ticketPrice)
        parcel.writeSerializable(jackpotLastUpdatedTime)
        // jackpotValues is written as flag, size, then each element, so [10, 20] gives 1, 2 and
        // two serialized BigDecimals, an empty list gives 1, 0, and null gives just 0; keeping the
        // flag separate from the size lets null and empty come back as different values.
        if(jackpotValues == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(jackpotValues.size)
            jackpotValues.forEach { parcel.writeSerializable(it) }
        }
        // ticketPrices cannot be null, so it has only a size before its elements; the reader
        // builds a list of that length with one readSerializable per slot.
        parcel.writeInt(ticketPrices.size)
        ticketPrices.forEach { parcel.writeSerializable(it) }
        parcel.writeSerializable(launchDate)
        parcel.writeString(xmlUrl)
        parcel.writeString(giid)
    }

    // 0 means the parcel carries no file descriptors or other special objects.
    override fun describeContents(): Int = 0

    // Compares every property in declaration order and returns false at the first difference.
    // Lists compare element by element through List equality, so a MutableList rebuilt from a
    // parcel equals the original ArrayList with the same items; maxPrize and list entries use
    // BigDecimal.equals, which also compares scale, so 1.0 and 1.00 differ.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrintNPlayGame) return false

        if (name != other.name) return false
        if (displayName != other.displayName) return false
        if (id != other.id) return false
        if (logoImage != other.logoImage) return false
        if (thumbnailImage != other.thumbnailImage) return false
        if (gameType != other.gameType) return false
        if (snipeType != other.snipeType) return false
        if (linkedPrizeName != other.linkedPrizeName) return false
        if (altPrize != other.altPrize) return false
        if (maxPrize != other.maxPrize) return false
        if (maxPrizeAdditionalText != other.maxPrizeAdditionalText) return false
        if (maxPrizeChance != other.maxPrizeChance) return false
        if (winChance != other.winChance) return false
        if (backgroundColor != other.backgroundColor) return false
        if (textColor != other.textColor) return false
        if (overview != other.overview) return false
        if (howToPlayHtml != other.howToPlayHtml) return false
        if (pastWinnersURL != other.pastWinnersURL) return false
        if (freePlaysGranted != other.freePlaysGranted) return false
        if (freePlaysRemaining != other.freePlaysRemaining) return false
        if (isFeatured != other.isFeatured) return false
        if (priority != other.priority) return false
        if (recentlyPlayed != other.recentlyPlayed) return false
        if (recentlyPlayedOrder != other.recentlyPlayedOrder) return false
        if (gameTypeName != other.gameTypeName) return false
        if (snipeTextColor != other.snipeTextColor) return false
        if (snipeBackgroundColor != other.snipeBackgroundColor) return false
        if (ticketImage != other.ticketImage) return false
        if (prizeLabel != other.prizeLabel) return false
        if (ticketPrice != other.ticketPrice) return false
        if (jackpotLastUpdatedTime != other.jackpotLastUpdatedTime) return false
        if (jackpotValues != other.jackpotValues) return false
        if (ticketPrices != other.ticketPrices) return false
        if (launchDate != other.launchDate) return false
        if (xmlUrl != other.xmlUrl) return false
        if (giid != other.giid) return false

        return true
    }

    // Folds each property's hash into result by multiplying by 31 and adding, with null
    // contributing 0, over the same properties equals checks, so equal objects hash alike. For
    // example an empty name and empty displayName give 0, then 31 * 0 + 0 = 0 after two steps;
    // larger values overflow and wrap as ordinary Int arithmetic.
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (logoImage?.hashCode() ?: 0)
        result = 31 * result + (thumbnailImage?.hashCode() ?: 0)
        result = 31 * result + gameType.hashCode()
        result = 31 * result + (snipeType?.hashCode() ?: 0)
        result = 31 * result + linkedPrizeName.hashCode()
        result = 31 * result + (altPrize?.hashCode() ?: 0)
        result = 31 * result + (maxPrize?.hashCode() ?: 0)
        result = 31 * result + (maxPrizeAdditionalText?.hashCode() ?: 0)
        result = 31 * result + (maxPrizeChance?.hashCode() ?: 0)
        result = 31 * result + (winChance?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (overview?.hashCode() ?: 0)
        result = 31 * result + (howToPlayHtml?.hashCode() ?: 0)
        result = 31 * result + (pastWinnersURL?.hashCode() ?: 0)
        result = 31 * result + (freePlaysGranted?.hashCode() ?: 0)
        result = 31 * result + (freePlaysRemaining?.hashCode() ?: 0)
        result = 31 * result + isFeatured.hashCode()
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + recentlyPlayed.hashCode()
        result = 31 * result + (recentlyPlayedOrder?.hashCode() ?: 0)
        result = 31 * result + (gameTypeName?.hashCode() ?: 0)
        result = 31 * result + (snipeTextColor?.hashCode() ?: 0)
        result = 31 * result + (snipeBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (ticketImage?.hashCode() ?: 0)
        result = 31 * result + (prizeLabel?.hashCode() ?: 0)
        result = 31 * result + (ticketPrice?.hashCode() ?: 0)
        result = 31 * result + (jackpotLastUpdatedTime?.hashCode() ?: 0)
        result = 31 * result + (jackpotValues?.hashCode() ?: 0)
        result = 31 * result + ticketPrices.hashCode()
        result = 31 * result + (launchDate?.hashCode() ?: 0)
        result = 31 * result + (xmlUrl?.hashCode() ?: 0)
        result = 31 * result + (giid?.hashCode() ?: 0)
        return result
    }

    // Lists every property as name=value, with nested values shown through their own toString.
    override fun toString(): String {
        return "PrintNPlayGame(name=$name, displayName=$displayName, id=$id, logoImage=$logoImage, thumbnailImage=$thumbnailImage, gameType=$gameType, snipeType=$snipeType, linkedPrizeName=$linkedPrizeName, altPrize=$altPrize, maxPrize=$maxPrize, maxPrizeAdditionalText=$maxPrizeAdditionalText, maxPrizeChance=$maxPrizeChance, winChance=$winChance, backgroundColor=$backgroundColor, textColor=$textColor, overview=$overview, howToPlayHtml=$howToPlayHtml, pastWinnersURL=$pastWinnersURL, freePlaysGranted=$freePlaysGranted, freePlaysRemaining=$freePlaysRemaining, isFeatured=$isFeatured, priority=$priority, recentlyPlayed=$recentlyPlayed, recentlyPlayedOrder=$recentlyPlayedOrder, gameTypeName=$gameTypeName, snipeTextColor=$snipeTextColor, snipeBackgroundColor=$snipeBackgroundColor, ticketImage=$ticketImage, prizeLabel=$prizeLabel, ticketPrice=$ticketPrice, jackpotLastUpdatedTime=$jackpotLastUpdatedTime, jackpotValues=$jackpotValues, ticketPrices=$ticketPrices, launchDate=$launchDate, xmlUrl=$xmlUrl, giid=$giid)"
    }

    // Named CREATOR so Android finds the static creator field Parcelable requires;
    // createFromParcel delegates to the Parcel constructor and newArray returns an all-null array
    // of the requested size for the framework to fill.
    companion object CREATOR : Parcelable.Creator<PrintNPlayGame> {
        override fun createFromParcel(parcel: Parcel): PrintNPlayGame {
            return PrintNPlayGame(parcel)
        }

        override fun newArray(size: Int): Array<PrintNPlayGame?> {
            return arrayOfNulls(size)
        }
    }
}
