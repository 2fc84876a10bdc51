/*
 * Holds a dashboard item with reward fields: display texts, colors given both as strings and as
 * ints, and redemption details. It implements Parcelable by hand. writeToParcel and
 * createFromParcel must list the fields in the same order, because a Parcel is read back by
 * position. RewardAction embeds this layout by calling both methods directly.
 */
package com.va.lottery.data.domain.dashboard

import android.os.Parcel
import android.os.Parcelable

import app.dashboard.DashboardItem

data class DashboardRewardItem(
    val itemId: String,
    val name: String,
    override val thumbnailUrl: String?,
    override val headerText: String?,
    override val subheaderText: String?,
    override val backgroundColor: String?,
    override val textColor: String?,
    override val buttonText: String?,
    val buttonColor: String?,
    val heroImage: String?,
    val description: String?,
    val descriptionTitle: String?,
    val promoId: String?,
    val pointsToRedeem: String?,
    val nextDrawing: String?,
    val backgroundColorInt: Int,
    val textColorInt: Int,
    val buttonColorInt: Int
) : DashboardItem, Parcelable {

    /**
     * Writes the fifteen strings first and then the three ints; any field that is added must be
     * written and read at the same position, or every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(name)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(headerText)
        parcel.writeString(subheaderText)
        parcel.writeString(backgroundColor)
        parcel.writeString(textColor)
        parcel.writeString(buttonText)
        parcel.writeString(buttonColor)
        parcel.writeString(heroImage)
        parcel.writeString(description)
        parcel.writeString(descriptionTitle)
        parcel.writeString(promoId)
        parcel.writeString(pointsToRedeem)
        parcel.writeString(nextDrawing)
        parcel.writeInt(backgroundColorInt)
        parcel.writeInt(textColorInt)
        parcel.writeInt(buttonColorInt)
    }

    /**
     * Returns 0 because only strings and ints are written and no file descriptors are involved.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DashboardRewardItem> {
        override fun createFromParcel(parcel: Parcel): DashboardRewardItem {
            // itemId and name are non-null properties, so a null read for either one makes !!
            // throw NullPointerException; the other thirteen strings may come back null.
            return DashboardRewardItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the Parcelable
         * framework to fill.
         */
        override fun newArray(size: Int): Array<DashboardRewardItem?> {
            return arrayOfNulls(size)
        }
    }
}
