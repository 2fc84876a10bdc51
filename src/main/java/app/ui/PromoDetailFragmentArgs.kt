/*
 * Rebuilds the promo detail screen's navigation arguments from a Bundle. Only promotion is
 * required: a missing or null promotion throws. An absent actionType falls back to NONE, but a
 * null one throws. The flag falls back to false and the three strings to null. Each key is checked
 * with containsKey before it is read, so the defaults apply only to absent keys.
 */
package app.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.va.lottery.data.domain.dashboard.PromoActionType
import com.va.lottery.data.domain.promos.Promotion
import java.io.Serializable

data class PromoDetailFragmentArgs(
    val promotion: Promotion,
    val actionType: PromoActionType,
    val isPromotionHybrid: Boolean,
    val maxEntriesPerDay: String?,
    val headerText: String?,
    val subheaderText: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoDetailFragmentArgs {
            // The bundle's class loader is set to this class's loader so stored Promotion and
            // PromoActionType objects can be unmarshalled when read.
            bundle.classLoader = PromoDetailFragmentArgs::class.java.classLoader
            val promotion : Promotion
            val actionType : PromoActionType
            val isPromotionHybrid : Boolean
            val maxEntriesPerDay : String?
            val headerText : String?
            val subheaderText : String?
            if (bundle.containsKey("promotion")) {
                // Reading a Promotion is allowed only if the class is Parcelable or Serializable;
                // otherwise UnsupportedOperationException is thrown, even if the key holds a
                // value.
                if (Parcelable::class.java.isAssignableFrom(Promotion::class.java) || Serializable::class.java.isAssignableFrom(Promotion::class.java)) {
                    // A key that is present but holds null fails here with
                    // IllegalArgumentException rather than producing a null promotion.
                    promotion = bundle.get("promotion") as Promotion?
                        ?: throw IllegalArgumentException("Argument \"promotion\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Promotion::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"promotion\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("actionType")) {
                // The same type check as for promotion runs here, but only when the key is
                // present.
                if (!Parcelable::class.java.isAssignableFrom(PromoActionType::class.java) && !Serializable::class.java.isAssignableFrom(PromoActionType::class.java)) {
                    throw UnsupportedOperationException(PromoActionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                actionType = bundle.get("actionType") as PromoActionType?
                    ?: throw IllegalArgumentException("Argument \"actionType\" is marked as non-null but was passed a null value.")
            } else {
                // When the key is absent, the action type defaults to NONE.
                actionType = PromoActionType.NONE
            }
            if (bundle.containsKey("isPromotionHybrid")) {
                isPromotionHybrid = bundle.getBoolean("isPromotionHybrid")
            } else {
                isPromotionHybrid = false
            }
            if (bundle.containsKey("maxEntriesPerDay")) {
                // A present key whose value is null still yields null, the same as an absent key.
                maxEntriesPerDay = bundle.getString("maxEntriesPerDay")
            } else {
                maxEntriesPerDay = null
            }
            if (bundle.containsKey("headerText")) {
                headerText = bundle.getString("headerText")
            } else {
                headerText = null
            }
            if (bundle.containsKey("subheaderText")) {
                subheaderText = bundle.getString("subheaderText")
            } else {
                subheaderText = null
            }
            // Arguments are passed in declaration order, matching the constructor.
            return PromoDetailFragmentArgs(promotion, actionType, isPromotionHybrid, maxEntriesPerDay, headerText, subheaderText)
        }
    }
}
