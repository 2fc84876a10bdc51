/*
 * Holds one play's numbers, where any primary number and the bonus may be null, and parcels each
 * nullable value behind a 0/1 presence int. CREATOR reads index, count, numbers and bonus in the
 * order writeToParcel writes them.
 */
package com.va.lottery.data.domain.pelmeren

import android.os.Parcel
import android.os.Parcelable

/**
 * A [ZenvodexPlay] encapsulates info for each play: its [primaryNumbers] and optional [bonusNumber].
 */
data class ZenvodexPlay(
    val index: Int = 0,
    val primaryNumbers: List<Int?> = listOf(),
    val bonusNumber: Int? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZenvodexPlay> = object : Parcelable.Creator<ZenvodexPlay> {
            override fun createFromParcel(source: Parcel): ZenvodexPlay {
                return ZenvodexPlay(
                    source.readInt(),
                    List(source.readInt()) { if (source.readInt() != 0) source.readInt() else null },
                    if (source.readInt() != 0) source.readInt() else null,
                )
            }

            override fun newArray(size: Int): Array<ZenvodexPlay?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Built once at construction from the bonus, then the primaries, in the order toTicketCode
     * writes them. It is not a constructor property, so the data class equals, hashCode and copy
     * leave it out.
     */
    val allNumbers: ArrayList<Int?> = ArrayList<Int?>().apply {
        bonusNumber?.let { add(it) }
        // must use primary AFTER bonus
        addAll(primaryNumbers)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(index)
        val size: Int = primaryNumbers.size
        writeInt(size)
        primaryNumbers.forEach {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        // The local copy lets the null check narrow the value to Int for writeInt.
        val bonusNumber = bonusNumber
        if (bonusNumber == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(bonusNumber)
        }
        Unit
    }

}
