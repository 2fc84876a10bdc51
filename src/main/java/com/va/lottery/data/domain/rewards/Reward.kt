/*
 * Describes a prize reward needing a given number of punches, and makes it Parcelable so it can be
 * passed through Android Parcels. Equality, hashing and toString all use the same six fields. The
 * field order in writeToParcel must match the order that CREATOR reads back.
 */
package com.va.lottery.data.domain.rewards

import android.os.Parcel
import android.os.Parcelable

class Reward(
    val id: Int = 0,
    val punches: Int = 0,
    val prizeId: Int = 0,
    val prizeName: String = "", // name of the prize
    val prizeDescription: String = "", // description of the prize
    val prizeType: String = "",
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Combines all six fields with the multiplier 31, so two Rewards that are equal under equals
     * always get the same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + punches.hashCode()
        result = 31 * result + prizeName.hashCode()
        result = 31 * result + prizeDescription.hashCode()
        result = 31 * result + prizeId.hashCode()
        result = 31 * result + prizeType.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Reward) return false
        return id == other.id &&
                punches == other.punches &&
                prizeName == other.prizeName &&
                prizeDescription == other.prizeDescription &&
                prizeId == other.prizeId &&
                prizeType == other.prizeType
    }

    override fun toString() =
        "Reward(id=$id, punches=$punches, prizeName=$prizeName, prizeDescription=$prizeDescription, prizeId=$prizeId, prizeType=$prizeType)"

    /**
     * Writes id, punches, prizeName, prizeDescription, prizeId, prizeType in that order.
     * createFromParcel reads them back in the same order, so changing the order on only one side
     * would mix up the fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeInt(punches)
        writeString(prizeName)
        writeString(prizeDescription)
        writeInt(prizeId)
        writeString(prizeType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reward> = object : Parcelable.Creator<Reward> {
            // The `!!` throws if a null string was read back. Every string is written from a
            // non-null constructor property.
            override fun createFromParcel(source: Parcel): Reward = Reward(
                id = source.readInt(),
                punches = source.readInt(),
                prizeName = source.readString()!!,
                prizeDescription = source.readString()!!,
                prizeId = source.readInt(),
                prizeType = source.readString()!!,
            )

            override fun newArray(size: Int): Array<Reward?> = arrayOfNulls(size)
        }
    }
}
