/*
 * Pairs a Promotion with an action type and two optional header texts, parcelled by hand. The
 * Promotion is written inline first, then the action's enum name, then the two texts.
 * createFromParcel reads them back in exactly that order.
 */
package com.va.lottery.data.domain.dashboard

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.va.lottery.data.domain.promos.Promotion

data class PromoAction(
    val promotion: Promotion,
    val action: PromoActionType,
    val headerText: String?,
    val subheaderText: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        promotion.writeToParcel(parcel, flags)
        // The action is stored by its enum name, so valueOf on read throws if that name no longer
        // matches a constant of PromoActionType.
        parcel.writeString(action.name)
        parcel.writeString(headerText)
        parcel.writeString(subheaderText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PromoAction> {
        override fun createFromParcel(parcel: Parcel): PromoAction {
            return PromoAction(
                parcelableCreator<Promotion>().createFromParcel(parcel),
                PromoActionType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PromoAction?> {
            return arrayOfNulls(size)
        }
    }
}
