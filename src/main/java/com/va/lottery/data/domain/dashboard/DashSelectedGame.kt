/*
 * Carries a selected game's ID, GIID and optional type through a Parcel, writing the ID, the GIID,
 * then a presence flag followed by the type name only when a type is set; CREATOR reads the same
 * sequence back.
 */
package com.va.lottery.data.domain.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.va.lottery.data.domain.game.GameType

/**
 * A holder class that pairs a game's ID, GIID, and optional [GameType].
 */
data class DashSelectedGame(
    val gameId: Long,
    val gameGIID: String,
    val gameType: GameType?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(gameId)
        parcel.writeString(gameGIID)

        // Handle nullable enum
        if (gameType == null) {
            // A 0 flag with no string after it marks a missing type, and CREATOR then skips the
            // readString.
            parcel.writeInt(0) // false
        } else {
            parcel.writeInt(1) // true
            parcel.writeString(gameType.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<DashSelectedGame> {
        override fun createFromParcel(parcel: Parcel): DashSelectedGame = DashSelectedGame(
            gameId = parcel.readLong(),
            gameGIID = parcel.readString()!!,
            gameType = if (parcel.readInt() == 0) null else GameType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<DashSelectedGame?> = arrayOfNulls(size)
    }
}
