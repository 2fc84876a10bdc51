/*
 * Holds a loyalty state, loyalty amount and message, plus an error title and message, and copies
 * them through an Android Parcel. The state travels as its enum name, and the four strings follow
 * in constructor order; both directions must keep that order.
 */
package com.va.lottery.feature.ticket_scanner

import android.os.Parcel
import android.os.Parcelable

data class NonWinningTicketUiModel(
    val loyaltyState: LoyaltyScanState,
    val loyaltyAmount: String,
    val loyaltyMessage: String,
    val errorMessage: String,
    val errorTitle: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NonWinningTicketUiModel> {
        override fun createFromParcel(parcel: Parcel): NonWinningTicketUiModel {
            // valueOf throws on an unrecognised state name and each !! throws on a null string, so
            // a malformed parcel fails rather than yielding blanks.
            return NonWinningTicketUiModel(
                LoyaltyScanState.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NonWinningTicketUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loyaltyState.name)
        parcel.writeString(loyaltyAmount)
        parcel.writeString(loyaltyMessage)
        parcel.writeString(errorMessage)
        parcel.writeString(errorTitle)
    }
}
