/*
 * Reads the navigation arguments for PriroNiaFragment from a Bundle into an immutable holder.
 * fromBundle requires scannerMode to be present and non-null, and treats promotion as optional.
 * Either argument throws UnsupportedOperationException if its type is neither Parcelable nor
 * Serializable.
 */
package com.va.lottery.feature.ticket_scanner

import android.os.Bundle
import android.os.Parcelable
import com.va.lottery.data.domain.promos.Promotion
import androidx.navigation.NavArgs
import java.io.Serializable

data class PriroNiaFragmentArgs(
    val scannerMode: PriroNiaFragment.ScannerMode,
    val promotion: Promotion?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PriroNiaFragmentArgs {
            // Setting the class loader lets the bundle find the app's own classes when it unpacks
            // the stored values.
            bundle.classLoader = PriroNiaFragmentArgs::class.java.classLoader
            val scannerMode: PriroNiaFragment.ScannerMode
            if (bundle.containsKey("scannerMode")) {
                if (Parcelable::class.java.isAssignableFrom(PriroNiaFragment.ScannerMode::class.java) || Serializable::class.java.isAssignableFrom(PriroNiaFragment.ScannerMode::class.java)) {
                    // A key that is present but holds null is rejected here, while promotion
                    // accepts null; a value of another type fails the cast with
                    // ClassCastException.
                    scannerMode = bundle.get("scannerMode") as PriroNiaFragment.ScannerMode?
                        ?: throw IllegalArgumentException("Argument \"scannerMode\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PriroNiaFragment.ScannerMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scannerMode\" is missing and does not have an android:defaultValue")
            }
            // A missing key leaves promotion null, and a present key holding null also gives null.
            var promotion: Promotion? = null
            if (bundle.containsKey("promotion")) {
                if (Parcelable::class.java.isAssignableFrom(Promotion::class.java) || Serializable::class.java.isAssignableFrom(
                        Promotion::class.java
                    )
                ) {
                    promotion = bundle.get("promotion") as Promotion?
                } else {
                    throw UnsupportedOperationException(Promotion::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return PriroNiaFragmentArgs(scannerMode, promotion)
        }
    }

}
