/*
 * Carries a prize result (currency, amount, amount text, barcode, claimability and login flag)
 * through an Android Parcel, writing and reading the six fields in the same fixed order.
 */
package com.va.lottery.feature.ticket_scanner

import android.os.Parcel
import android.os.Parcelable

data class WinningTicketUiModel(
    val currencySymbol: String,
    val prizeAmount: Double,
    val amountArrayString: String,
    val barcodeString: String,
    val isClaimable: Boolean,
    val isUserLoggedIn: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WinningTicketUiModel> {
        /**
         * Both booleans come back from ints written as 1 or 0, so any nonzero value reads as true;
         * a null string makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel): WinningTicketUiModel {
            return WinningTicketUiModel(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WinningTicketUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencySymbol)
        parcel.writeDouble(prizeAmount)
        parcel.writeString(amountArrayString)
        parcel.writeString(barcodeString)
        parcel.writeInt(if (isClaimable) 1 else 0)
        parcel.writeInt(if (isUserLoggedIn) 1 else 0)
    }
}
