/*
 * Carries the winning-ticket bottom sheet's arguments, one required Boolean and two optional
 * models, and rebuilds them from a Bundle. A missing model key gives null, while a missing Boolean
 * throws. The Boolean is read last, so a model class that is neither Parcelable nor Serializable
 * fails before the Boolean is ever checked.
 */
package app.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.va.lottery.feature.ticket_scanner.LoyaltyWinningTicketUiModel
import com.va.lottery.feature.ticket_scanner.WinningTicketUiModel
import java.io.Serializable

/**
 * Both models may be null at once; nothing here requires either one.
 */
data class WinningTicketBottomSheetFragmentArgs(
    val isPointsEarnedMtdLimitReached: Boolean,
    val loyaltyUiModel: LoyaltyWinningTicketUiModel? = null,
    val uiModel: WinningTicketUiModel? = null,
) : NavArgs {


    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): WinningTicketBottomSheetFragmentArgs {
            bundle.classLoader = WinningTicketBottomSheetFragmentArgs::class.java.classLoader
            val __isPointsEarnedMtdLimitReached : Boolean
            val __loyaltyUiModel : LoyaltyWinningTicketUiModel?
            if (bundle.containsKey("loyaltyUiModel")) {
                if (Parcelable::class.java.isAssignableFrom(LoyaltyWinningTicketUiModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(LoyaltyWinningTicketUiModel::class.java)) {
                    // A key that is present with a null value gives null, the same result as an
                    // absent key.
                    __loyaltyUiModel = bundle.get("loyaltyUiModel") as LoyaltyWinningTicketUiModel?
                } else {
                    throw UnsupportedOperationException(LoyaltyWinningTicketUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __loyaltyUiModel = null
            }
            val __uiModel : WinningTicketUiModel?
            if (bundle.containsKey("uiModel")) {
                if (Parcelable::class.java.isAssignableFrom(WinningTicketUiModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(WinningTicketUiModel::class.java)) {
                    __uiModel = bundle.get("uiModel") as WinningTicketUiModel?
                } else {
                    throw UnsupportedOperationException(WinningTicketUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __uiModel = null
            }
            if (bundle.containsKey("isPointsEarnedMtdLimitReached")) {
                // The containsKey check is what tells an absent key from a stored false, because
                // getBoolean alone returns false in both cases.
                __isPointsEarnedMtdLimitReached = bundle.getBoolean("isPointsEarnedMtdLimitReached")
            } else {
                throw IllegalArgumentException("Required argument \"isPointsEarnedMtdLimitReached\" is missing and does not have an android:defaultValue")
            }
            return WinningTicketBottomSheetFragmentArgs(__isPointsEarnedMtdLimitReached, __loyaltyUiModel, __uiModel)
        }
    }
}
