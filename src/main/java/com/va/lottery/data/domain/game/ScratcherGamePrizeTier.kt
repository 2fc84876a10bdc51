/*
 * Describes one prize tier of a scratcher game, with its amount or alternate prize and its
 * winning-ticket counts, and serializes it to an Android Parcel. It is written and read both on
 * its own and nested inside a ScratcherGame parcel, so its field order must stay fixed.
 */
package com.va.lottery.data.domain.game

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class ScratcherGamePrizeTier(
    val prizeAmount: BigDecimal? = null,
    val altPrize: String? = null,
    val winningTicketsAtStart: Int? = null,
    val winningTicketsRemaining: Int? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The amount goes through writeSerializable, which accepts null. Each count is written as a 0
     * flag when null, or as 1 followed by the value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(prizeAmount)
        dest.writeString(altPrize)
        if (winningTicketsAtStart == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(winningTicketsAtStart)
        }
        if (winningTicketsRemaining == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(winningTicketsRemaining)
        }
    }

    class Creator : Parcelable.Creator<ScratcherGamePrizeTier> {
        override fun createFromParcel(parcelIn: Parcel): ScratcherGamePrizeTier {
            val prizeAmount = parcelIn.readSerializable() as BigDecimal?
            val altPrize = parcelIn.readString()
            // The flag is read first, and the count only when the flag is non-zero, keeping the
            // stream aligned for whatever the enclosing ScratcherGame reads next.
            val winningTicketsAtStart = if (parcelIn.readInt() == 0) null else parcelIn.readInt()
            val winningTicketsRemaining = if (parcelIn.readInt() == 0) null else parcelIn.readInt()
            return ScratcherGamePrizeTier(
                prizeAmount,
                altPrize,
                winningTicketsAtStart,
                winningTicketsRemaining
            )
        }

        override fun newArray(size: Int): Array<ScratcherGamePrizeTier?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * ScratcherGame.Creator reads nested tiers through this field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ScratcherGamePrizeTier> = Creator()
    }
}
