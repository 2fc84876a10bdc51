package com.va.lottery.data.domain.game

import android.os.Parcel
import android.os.Parcelable

/** How an instant game can be played: for money, or as a free demo. */
enum class PlayMode : Parcelable {
    MONEY,
    DEMO;

    override fun describeContents(): Int = 0

    // Written by name, read back with valueOf.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PlayMode> {
        override fun createFromParcel(parcel: Parcel): PlayMode = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<PlayMode?> = arrayOfNulls(size)
    }
}
