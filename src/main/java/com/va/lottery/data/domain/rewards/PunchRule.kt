/*
 * Wraps a single rule id so it can sit in a Punch's rule list and travel through a Parcel as one
 * int.
 */
package com.va.lottery.data.domain.rewards

import android.os.Parcel
import android.os.Parcelable

data class PunchRule(
    val punchId: Int
) : Parcelable {
    constructor() : this(0)

    override fun toString(): String = "PunchRule(id=$punchId)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(punchId)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<PunchRule> {
        /**
         * Reads exactly the one int that writeToParcel stores, which lets Punch read its rules
         * back to back.
         */
        override fun createFromParcel(parcel: Parcel): PunchRule = PunchRule(parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<PunchRule>(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PunchRule> = Creator()
    }
}
