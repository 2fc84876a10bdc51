/*
 * Groups a punchcard type's status text, respondable flag, punches and rewards, and copies them
 * into and out of a Parcel in one fixed order. Both lists are written as a size followed by each
 * element's own Parcel record, with Punch and Reward supplying those records, so the reader must
 * read the full punch list before it reaches the reward count.
 */
package com.va.lottery.data.domain.rewards

import android.os.Parcel
import android.os.Parcelable

data class PunchcardType(
    val typeId: Int,
    val status: String,
    val expirationType: String,
    val respondable: Boolean,
    val punches: List<Punch>,
    val rewards: List<Reward>
) : Parcelable {
    constructor() : this(0, "", "", false, emptyList(), emptyList())

    override fun toString(): String =
        "PunchcardType(id=$typeId, status=$status, expirationType=$expirationType, respondable=$respondable, " +
            "punches=$punches, rewards=$rewards)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(typeId)
        parcel.writeString(status)
        parcel.writeString(expirationType)
        // Stored as an int, with true as 1 and false as 0; the reader treats any nonzero value as
        // true.
        parcel.writeInt(if (respondable) 1 else 0)
        parcel.writeInt(punches.size)
        for (punch in punches) {
            punch.writeToParcel(parcel, flags)
        }
        parcel.writeInt(rewards.size)
        for (reward in rewards) {
            reward.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<PunchcardType> {
        override fun createFromParcel(parcel: Parcel): PunchcardType {
            val typeId = parcel.readInt()
            val status = parcel.readString()!!
            val expirationType = parcel.readString()!!
            val respondable = parcel.readInt() != 0
            val punchCount = parcel.readInt()
            val punches = ArrayList<Punch>(punchCount)
            repeat(punchCount) {
                punches.add(Punch.CREATOR.createFromParcel(parcel))
            }
            val rewardCount = parcel.readInt()
            // Sizes the list from the written count; each Reward reads its own record through
            // Reward.CREATOR.
            val rewards = ArrayList<Reward>(rewardCount)
            repeat(rewardCount) {
                rewards.add(Reward.CREATOR.createFromParcel(parcel))
            }
            return PunchcardType(typeId, status, expirationType, respondable, punches, rewards)
        }

        override fun newArray(size: Int) = arrayOfNulls<PunchcardType>(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PunchcardType> = Creator()
    }
}
