/*
 * Makes a promotion and the action chosen for it passable through a Parcel: writeToParcel writes
 * the promotion's own fields and then the action's enum name, and CREATOR reads them back in that
 * same order.
 */
package com.va.lottery.data.domain.dashboard

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.va.lottery.data.domain.promos.Promotion

/**
 * A holder class that pairs a [Promotion] with an [PromoActionType].
 */
data class DashPromoAction(
    val promotion: Promotion,
    val action: PromoActionType
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Reading must consume the promotion's fields first and then this string, or every later value
     * is read from the wrong place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        promotion.writeToParcel(parcel, flags)
        parcel.writeString(action.name)
    }

    companion object CREATOR : Parcelable.Creator<DashPromoAction> {
        override fun createFromParcel(parcel: Parcel): DashPromoAction = DashPromoAction(
            promotion = parcelableCreator<Promotion>().createFromParcel(parcel),
            action = PromoActionType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<DashPromoAction?> = arrayOfNulls(size)
    }
}
