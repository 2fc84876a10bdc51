/*
 * Carries a map of BigDecimal pairs and a date string across Android parcels. writeToParcel and
 * CREATOR.createFromParcel share one field order: a presence int, then the entry count and each
 * key and value as serializables, then the date.
 */
package com.va.lottery.data.domain.game.jackpot

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.LinkedHashMap

data class JackpotModel(
    val data: Map<BigDecimal, BigDecimal>? = null,
    val date: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JackpotModel> = object : Parcelable.Creator<JackpotModel> {
            override fun createFromParcel(source: Parcel): JackpotModel {
                // A leading 0 means the map is null. A 1 is followed by the count, so an empty map
                // comes back empty rather than null.
                val data = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    // LinkedHashMap keeps entries in the order they were read, which is the order
                    // writeToParcel iterated the source map, so ordering survives the round trip.
                    LinkedHashMap<BigDecimal, BigDecimal>(size).apply {
                        repeat(size) {
                            val key = source.readSerializable() as BigDecimal
                            val value = source.readSerializable() as BigDecimal
                            put(key, value)
                        }
                    }
                }
                // The date is read last because writeToParcel writes it after all map entries;
                // reordering either side misreads every later value.
                val date = source.readString()
                return JackpotModel(
                    data = data,
                    date = date,
                )
            }

            override fun newArray(size: Int): Array<JackpotModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (data == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(data.size)
            data.forEach { (key, value) ->
                writeSerializable(key)
                writeSerializable(value)
            }
        }
        writeString(date)
    }

}
