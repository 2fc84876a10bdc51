/*
 * Lets a dashboard reward item and the action picked for it travel in a Parcel; the reward's
 * fields are written first and the action's enum name after, and CREATOR reads them in that order.
 */
package com.va.lottery.data.domain.dashboard

import android.os.Parcel
import android.os.Parcelable

/**
 * A holder class that pairs a [DashboardRewardItem] with an [RewardActionType].
 */
data class DashRewardAction(
    val reward: DashboardRewardItem,
    val action: RewardActionType
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        reward.writeToParcel(parcel, flags)
        parcel.writeString(action.name)
    }

    companion object CREATOR : Parcelable.Creator<DashRewardAction> {
        /**
         * valueOf throws if the string is not a RewardActionType name, and the !! throws if it is
         * null.
         */
        override fun createFromParcel(parcel: Parcel): DashRewardAction =
            DashRewardAction(
                reward = DashboardRewardItem.CREATOR.createFromParcel(parcel),
                action = RewardActionType.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<DashRewardAction?> = arrayOfNulls(size)
    }
}
