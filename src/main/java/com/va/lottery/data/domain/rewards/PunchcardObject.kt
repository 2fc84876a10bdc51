/*
 * Describes a punchcard with its display text, progress and nested punches, and serialises the
 * whole tree into a Parcel. writeToParcel and Creator.createFromParcel walk the fields in one
 * fixed order and hand nested PunchDetail, Punch and PunchcardType records to their own Parcel
 * code, so each nested layout is part of this one too. Enums travel by constant name, nullable
 * values behind a presence flag, and lists behind their size. The two derived properties,
 * respondable and summary, are declared in the body, so they sit outside the data class's equals,
 * hashCode and copy.
 */
package com.va.lottery.data.domain.rewards

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PunchcardObject(
    val punchcardId: Int,
    val name: String,
    val label: String,
    val heading: String,
    val subheading: String,
    val body: String,
    val subject: String,
    val details: String,
    val description: String,
    val imageUrl: String?,
    val endDate: Date?,
    val currentPunches: Int?,
    val requiredPunches: Int,
    val punchcardStatus: PunchcardStatus,
    val punchesDetail: List<PunchDetail>,
    val domainPunches: List<Punch>,
    val punchcardType: PunchcardType?,
    val startType: PunchcardStartType?
) : Parcelable {

    /**
     * Matches exact lowercase strings; anything else, such as "Completed" with a capital letter,
     * falls back to PUBLISHED.
     */
    object PunchcardStatusParser {
        @JvmStatic
        fun parseStatus(status: String) = when (status) {
            "completed" -> PunchcardStatus.COMPLETED
            "active" -> PunchcardStatus.ACTIVE
            "published" -> PunchcardStatus.PUBLISHED
            else -> PunchcardStatus.PUBLISHED
        }
    }

    /**
     * Computed once at construction: true only for a card that is not COMPLETED and starts
     * ON_ACCEPTANCE, so a null startType gives false.
     */
    val respondable = punchcardStatus != PunchcardStatus.COMPLETED
                && startType == PunchcardStartType.ON_ACCEPTANCE

    /**
     * Built on first access; for example, label "Gold" and name "Card" give "Gold" and "Card" on
     * two separate lines.
     */
    val summary: String by lazy { "$label\n$name" }

    override fun toString(): String =
        "PunchcardObject(id=$punchcardId, name=$name, label=$label, heading=$heading, subheading=$subheading, " +
            "body=$body, subject=$subject, details=$details, description=$description, imageUrl=$imageUrl, " +
            "endDate=$endDate, currentPunches=$currentPunches, requiredPunches=$requiredPunches, " +
            "punchcardStatus=$punchcardStatus, punchesDetail=$punchesDetail, domainPunches=$domainPunches, " +
            "punchcardType=$punchcardType, startType=$startType)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(punchcardId)
        parcel.writeString(name)
        parcel.writeString(label)
        parcel.writeString(heading)
        parcel.writeString(subheading)
        parcel.writeString(body)
        parcel.writeString(subject)
        parcel.writeString(details)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        // Date is Serializable, so writeSerializable also handles a null endDate, and the reader
        // casts the result back to Date?.
        parcel.writeSerializable(endDate)
        // Nullable values are preceded by a 0/1 presence flag
        if (currentPunches == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A card with 3 current punches writes 1 then 3, while a null count writes only 0; the
            // reader checks that flag before it reads any further.
            parcel.writeInt(currentPunches)
        }
        parcel.writeInt(requiredPunches)
        // Stored by constant name, so the reader's valueOf throws IllegalArgumentException if the
        // written name no longer matches a PunchcardStatus constant.
        parcel.writeString(punchcardStatus.name)
        parcel.writeInt(punchesDetail.size)
        for (detail in punchesDetail) {
            detail.writeToParcel(parcel, flags)
        }
        parcel.writeInt(domainPunches.size)
        for (punch in domainPunches) {
            punch.writeToParcel(parcel, flags)
        }
        if (punchcardType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            punchcardType.writeToParcel(parcel, flags)
        }
        if (startType == null) {
            parcel.writeInt(0)
            // Returning here skips the name, which matches the reader: it reads a string only
            // after a flag of 1.
            return
        }
        parcel.writeInt(1)
        parcel.writeString(startType.name)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<PunchcardObject> {
        override fun createFromParcel(parcel: Parcel): PunchcardObject {
            val punchcardId = parcel.readInt()
            val name = parcel.readString()!!
            val label = parcel.readString()!!
            val heading = parcel.readString()!!
            val subheading = parcel.readString()!!
            val body = parcel.readString()!!
            val subject = parcel.readString()!!
            val details = parcel.readString()!!
            val description = parcel.readString()!!
            val imageUrl = parcel.readString()
            val endDate = parcel.readSerializable() as Date?
            val currentPunches = if (parcel.readInt() == 0) null else parcel.readInt()
            val requiredPunches = parcel.readInt()
            val punchcardStatus = PunchcardStatus.valueOf(parcel.readString()!!)
            val detailCount = parcel.readInt()
            val punchesDetail = ArrayList<PunchDetail>(detailCount)
            // Each PunchDetail reads its six fields from the shared parcel position, so the Punch
            // count that follows is read only after all the details.
            repeat(detailCount) {
                punchesDetail.add(PunchDetail.CREATOR.createFromParcel(parcel))
            }
            val punchCount = parcel.readInt()
            val domainPunches = ArrayList<Punch>(punchCount)
            repeat(punchCount) {
                domainPunches.add(Punch.CREATOR.createFromParcel(parcel))
            }
            val punchcardType =
                if (parcel.readInt() == 0) null else PunchcardType.CREATOR.createFromParcel(parcel)
            val startType =
                if (parcel.readInt() == 0) null else PunchcardStartType.valueOf(parcel.readString()!!)
            return PunchcardObject(
                punchcardId, name, label, heading, subheading, body, subject, details, description, imageUrl,
                endDate, currentPunches, requiredPunches, punchcardStatus, punchesDetail, domainPunches,
                punchcardType, startType
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PunchcardObject>(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PunchcardObject> = Creator()
    }
}
