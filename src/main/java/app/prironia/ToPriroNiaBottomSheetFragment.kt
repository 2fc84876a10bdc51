/*
 * Navigation directions carrying a PriroNiaErrorUiModel to the destination named by its action id,
 * packed under the key "uiModel" in a new Bundle each time arguments is read.
 */
package app.prironia

import android.os.Bundle
import android.os.Parcelable
import com.va.lottery.R
import com.va.lottery.feature.promos.PriroNiaErrorUiModel
import java.io.Serializable
import androidx.navigation.NavDirections

data class ToPriroNiaBottomSheetFragment(
    val uiModel: PriroNiaErrorUiModel,
) : NavDirections {

    override val actionId: Int get() = R.id.to_ticket_scanner_bottom_sheet_fragment

    override val arguments: Bundle get() = Bundle().apply {
        // The check runs at runtime against the model's class, and Parcelable is preferred when
        // the model implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(PriroNiaErrorUiModel::class.java)) {
            putParcelable("uiModel", uiModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PriroNiaErrorUiModel::class.java)) {
            putSerializable("uiModel", uiModel as Serializable)
        } else {
            // Reading arguments fails with this exception when the model type implements neither
            // interface.
            throw UnsupportedOperationException(
                "${PriroNiaErrorUiModel::class.java.name} must implement Parcelable or " +
                    "Serializable or must be an Enum."
            )
        }
    }

    override fun toString(): String =
        "ToPriroNiaBottomSheetFragment(uiModel=$uiModel)"
}
