/*
 * Carries the values shown for a prize result that also has loyalty data, and copies them through
 * an Android Parcel by hand. writeToParcel and createFromParcel must handle the same eight fields
 * in the same order, or every later field is misread.
 */
package com.va.lottery.feature.ticket_scanner

import android.os.Parcel
import android.os.Parcelable

data class LoyaltyWinningTicketUiModel(
    val currencySymbol: String,
    val prizeAmount: Double,
    val amountArrayString: String,
    val barcodeString: String,
    val isClaimable: Boolean,
    val loyaltyMessage: String,
    val loyaltyState: LoyaltyScanState,
    val loyaltyAmount: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LoyaltyWinningTicketUiModel> {
        /**
         * A null string or a state name unknown to LoyaltyScanState throws here instead of falling
         * back to a default.
         */
        override fun createFromParcel(parcel: Parcel): LoyaltyWinningTicketUiModel {
            return LoyaltyWinningTicketUiModel(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                LoyaltyScanState.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LoyaltyWinningTicketUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencySymbol)
        parcel.writeDouble(prizeAmount)
        parcel.writeString(amountArrayString)
        parcel.writeString(barcodeString)
        // Written as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isClaimable) 1 else 0)
        parcel.writeString(loyaltyMessage)
        parcel.writeString(loyaltyState.name)
        parcel.writeString(loyaltyAmount)
    }
}
