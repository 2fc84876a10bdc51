/*
 * Carries a punch's progress, its earned punches against maxAllowed, together with display text,
 * and round-trips it through a Parcel. The Parcel order (id, label, name, maxAllowed, imageUrl,
 * punches) differs from the constructor order, so the Creator rearranges the values when it
 * rebuilds the object.
 */
package com.va.lottery.data.domain.rewards

import android.os.Parcel
import android.os.Parcelable

data class PunchDetail(
    val punchId: Int,
    val maxAllowed: Int,
    val punches: Int,
    val label: String,
    val name: String,
    val imageUrl: String?
) : Parcelable {
    constructor() : this(0, 0, 0, "", "", null)

    /**
     * Equality is the data class default over all six properties; this hash mixes the same six, so
     * equal details hash alike.
     */
    override fun hashCode(): Int {
        var result = punchId
        result = 31 * result + label.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + maxAllowed
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + punches
        return result
    }

    override fun toString(): String =
        "PunchDetail(id=$punchId, label=$label, name=$name, maxAllowed=$maxAllowed, imageUrl=$imageUrl, " +
            "punches=$punches)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(punchId)
        parcel.writeString(label)
        parcel.writeString(name)
        parcel.writeInt(maxAllowed)
        parcel.writeString(imageUrl)
        parcel.writeInt(punches)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<PunchDetail> {
        override fun createFromParcel(parcel: Parcel): PunchDetail {
            val punchId = parcel.readInt()
            val label = parcel.readString()!!
            val name = parcel.readString()!!
            val maxAllowed = parcel.readInt()
            val imageUrl = parcel.readString()
            val punches = parcel.readInt()
            // Arguments are rearranged into constructor order; swapping maxAllowed and punches
            // here would still compile, since both are Int, yet would silently exchange them.
            return PunchDetail(punchId, maxAllowed, punches, label, name, imageUrl)
        }

        override fun newArray(size: Int) = arrayOfNulls<PunchDetail>(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PunchDetail> = Creator()
    }
}
