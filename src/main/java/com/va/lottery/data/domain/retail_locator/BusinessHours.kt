/*
 * Holds one day's opening and closing times for a retail location and lets Android pass it between
 * components as a Parcel, written and read one field at a time.
 */
package com.va.lottery.data.domain.retail_locator

import android.os.Parcel
import android.os.Parcelable

data class BusinessHours(
    val dayOfWeek: String? = null,
    val openTime: String? = null,
    val closeTime: String? = null
) : Parcelable {
    /**
     * Reads the three strings in the same order that writeToParcel writes them. Changing the order
     * on either side would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dayOfWeek)
        parcel.writeString(openTime)
        parcel.writeString(closeTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BusinessHours> {
        override fun createFromParcel(parcel: Parcel): BusinessHours {
            return BusinessHours(parcel)
        }

        override fun newArray(size: Int): Array<BusinessHours?> {
            return arrayOfNulls(size)
        }
    }
}
