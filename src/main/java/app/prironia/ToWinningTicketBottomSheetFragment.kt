/*
 * Navigation directions to the winning-ticket bottom sheet, carrying two optional ui models and
 * the isPointsEarnedMtdLimitReached flag, all packed into a new Bundle on every read of arguments.
 */
package app.prironia

import android.os.Bundle
import android.os.Parcelable
import com.va.lottery.R
import com.va.lottery.feature.ticket_scanner.LoyaltyWinningTicketUiModel
import com.va.lottery.feature.ticket_scanner.WinningTicketUiModel
import java.io.Serializable
import androidx.navigation.NavDirections

data class ToWinningTicketBottomSheetFragment(
    val isPointsEarnedMtdLimitReached: Boolean,
    val loyaltyUiModel: LoyaltyWinningTicketUiModel?,
    val uiModel: WinningTicketUiModel?
) : NavDirections {
    override val actionId: Int get() = R.id.to_winningTicket_bottom_sheet_fragment

    override val arguments: Bundle get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(LoyaltyWinningTicketUiModel::class.java)) {
            // The nullable casts let a null model go in as a null value under its key rather than
            // throwing; Parcelable wins when both interfaces apply.
            putParcelable("loyaltyUiModel", loyaltyUiModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LoyaltyWinningTicketUiModel::class.java)) {
            putSerializable("loyaltyUiModel", loyaltyUiModel as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(WinningTicketUiModel::class.java)) {
            putParcelable("uiModel", uiModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WinningTicketUiModel::class.java)) {
            putSerializable("uiModel", uiModel as Serializable?)
        }
        // The flag is always written, whichever branches the models took.
        putBoolean("isPointsEarnedMtdLimitReached", isPointsEarnedMtdLimitReached)
    }

    override fun toString(): String =
        "ToWinningTicketBottomSheetFragment(isPointsEarnedMtdLimitReached=$isPointsEarnedMtdLimitReached, loyaltyUiModel=$loyaltyUiModel, uiModel=$uiModel)"
}
