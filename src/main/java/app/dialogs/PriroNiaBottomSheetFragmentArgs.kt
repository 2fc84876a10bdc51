/*
 * Holds the one required navigation argument for the PriroNia bottom sheet and rebuilds it from a
 * Bundle, throwing when the value is absent or null.
 */
package app.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.va.lottery.feature.promos.PriroNiaErrorUiModel
import java.io.Serializable

data class PriroNiaBottomSheetFragmentArgs(
    val uiModel: PriroNiaErrorUiModel
) : NavArgs {


    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PriroNiaBottomSheetFragmentArgs {
            // The class loader has to be set before any read, so the Bundle can resolve the
            // model's class when it unparcels.
            bundle.classLoader = PriroNiaBottomSheetFragmentArgs::class.java.classLoader
            val __uiModel : PriroNiaErrorUiModel?
            if (bundle.containsKey("uiModel")) {
                // The check tests the declared class, not the stored value, so for a given build
                // it always passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(PriroNiaErrorUiModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(PriroNiaErrorUiModel::class.java)) {
                    __uiModel = bundle.get("uiModel") as PriroNiaErrorUiModel?
                } else {
                    throw UnsupportedOperationException(PriroNiaErrorUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected as well, so uiModel is never
                // null.
                if (__uiModel == null) {
                    throw IllegalArgumentException("Argument \"uiModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uiModel\" is missing and does not have an android:defaultValue")
            }
            return PriroNiaBottomSheetFragmentArgs(__uiModel)
        }
    }
}
