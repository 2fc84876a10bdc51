/*
 * Pairs a DashboardRewardItem with a RewardActionType for passing through a Parcel. The item's
 * fields are written inline rather than as a nested Parcelable. Reading therefore starts with
 * DashboardRewardItem.CREATOR and then takes the action's enum name.
 */
package com.va.lottery.data.domain.dashboard

import android.os.Parcel
import android.os.Parcelable

data class RewardAction(
    val reward: DashboardRewardItem,
    val action: RewardActionType
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        reward.writeToParcel(parcel, flags)
        parcel.writeString(action.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RewardAction> {
        override fun createFromParcel(parcel: Parcel): RewardAction {
            return RewardAction(
                DashboardRewardItem.CREATOR.createFromParcel(parcel),
                RewardActionType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<RewardAction?> {
            return arrayOfNulls(size)
        }
    }
}
