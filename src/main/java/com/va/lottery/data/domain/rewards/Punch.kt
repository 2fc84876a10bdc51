/*
 * Holds one punch definition and moves it between Android components as a Parcel. Data enters
 * either from an API model, where missing values become 0, an empty string or an empty list, or
 * from the Creator, which reads fields back in exactly the order writeToParcel wrote them. Nested
 * PunchRule values are written and read through PunchRule's own Parcel methods, so a layout change
 * there shifts every field after the list.
 */
package com.va.lottery.data.domain.rewards

import android.os.Parcel
import android.os.Parcelable
import com.va.lottery.data.api.loyalty.model.PunchApiModel

data class Punch(
    val punchId: Int,
    val label: String,
    val name: String,
    val sequence: String,
    val maxAllowed: Int,
    val imageUrl: String?,
    val punchRules: List<PunchRule>
) : Parcelable {
    constructor() : this(0, "", "", "", 0, null, emptyList())

    /**
     * Each PunchRule keeps only the rule's id, with a missing id becoming 0, and a null rule list
     * becomes an empty list rather than null.
     */
    constructor(apiModel: PunchApiModel) : this(
        apiModel.id ?: 0,
        apiModel.label.orEmpty(),
        apiModel.name.orEmpty(),
        apiModel.sequence.orEmpty(),
        apiModel.maxAllowed ?: 0,
        apiModel.imageUrl,
        apiModel.punchRules?.map { PunchRule(it.id ?: 0) } ?: emptyList()
    )

    /**
     * Compares all seven constructor properties, the same set that hashCode mixes, so equal
     * punches hash alike; punchRules is compared element by element through List equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Punch) return false

        if (punchId != other.punchId) return false
        if (label != other.label) return false
        if (name != other.name) return false
        if (sequence != other.sequence) return false
        if (maxAllowed != other.maxAllowed) return false
        if (imageUrl != other.imageUrl) return false
        if (punchRules != other.punchRules) return false

        return true
    }

    /**
     * Folds each field in with the multiply-by-31 scheme, so field order affects the hash; a null
     * imageUrl contributes 0.
     */
    override fun hashCode(): Int {
        var result = punchId
        result = 31 * result + label.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + sequence.hashCode()
        result = 31 * result + maxAllowed
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + punchRules.hashCode()
        return result
    }

    override fun toString(): String =
        "Punch(id=$punchId, label=$label, name=$name, sequence=$sequence, maxAllowed=$maxAllowed, " +
            "imageUrl=$imageUrl, punchRules=$punchRules)"

    /**
     * Order here is a contract with Creator.createFromParcel; a punch with two rules ends with the
     * ints 2, then the first rule id, then the second.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(punchId)
        parcel.writeString(label)
        parcel.writeString(name)
        parcel.writeString(sequence)
        parcel.writeInt(maxAllowed)
        parcel.writeString(imageUrl)
        // List layout: element count followed by each element's own fields
        parcel.writeInt(punchRules.size)
        for (rule in punchRules) {
            rule.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Punch> {
        override fun createFromParcel(parcel: Parcel): Punch {
            val punchId = parcel.readInt()
            // Strings are asserted non-null on read because label, name and sequence are non-null
            // properties, so only imageUrl is read without the assertion.
            val label = parcel.readString()!!
            val name = parcel.readString()!!
            val sequence = parcel.readString()!!
            val maxAllowed = parcel.readInt()
            val imageUrl = parcel.readString()
            val ruleCount = parcel.readInt()
            // ruleCount was written as punchRules.size, so it sizes the list exactly before the
            // loop reads that many rule records.
            val punchRules = ArrayList<PunchRule>(ruleCount)
            repeat(ruleCount) {
                punchRules.add(PunchRule.CREATOR.createFromParcel(parcel))
            }
            return Punch(punchId, label, name, sequence, maxAllowed, imageUrl, punchRules)
        }

        override fun newArray(size: Int) = arrayOfNulls<Punch>(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<Punch> = Creator()
    }
}
