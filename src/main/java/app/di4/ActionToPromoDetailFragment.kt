/*
 * Describes the navigation to a promotion detail screen. The arguments getter stores the Promotion
 * and its PromoActionType in Parcelable or Serializable form, chosen by inspecting each declared
 * class. It then adds the hybrid flag and three nullable texts as strings.
 */
package app.di4

import android.os.Bundle
import android.os.Parcelable
import com.va.lottery.data.domain.dashboard.PromoActionType
import com.va.lottery.data.domain.promos.Promotion
import java.io.Serializable
import androidx.navigation.NavDirections
import com.va.lottery.R

data class ActionToPromoDetailFragment(
        val promotion: Promotion,
        val actionType: PromoActionType,
        val isPromotionHybrid: Boolean,
        val maxEntriesPerDay: String?,
        val headerText: String?,
        val subheaderText: String?
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val actionId: Int get() = R.id.action_to_promoDetail

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The test runs on the declared class, not on the instance, so every call takes the same
        // branch. Parcelable is tried first, so a type implementing both is stored as Parcelable.
        // A type implementing neither makes every read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(Promotion::class.java)) {
            result.putParcelable("promotion", this.promotion as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(Promotion::class.java)) {
            result.putSerializable("promotion", this.promotion as Serializable)
        }
        else {
            throw UnsupportedOperationException(Promotion::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // No exception branch follows because actionType is passed to putSerializable without a
        // cast. That only compiles when PromoActionType is already Serializable, as an enum is.
        if (Parcelable::class.java.isAssignableFrom(PromoActionType::class.java)) {
            result.putParcelable("actionType", this.actionType as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(PromoActionType::class.java)) {
            result.putSerializable("actionType", this.actionType)
        }
        // The three nullable strings are stored even when null, so their keys are present with
        // null values.
        result.putBoolean("isPromotionHybrid", this.isPromotionHybrid)
        result.putString("maxEntriesPerDay", this.maxEntriesPerDay)
        result.putString("headerText", this.headerText)
        result.putString("subheaderText", this.subheaderText)
        return result
    }
}
