/*
 * Acts as one single-argument callback whose behaviour nidx selects, and each branch casts oval1,
 * oval2 and listen to different types. An argument of the wrong type throws ClassCastException at
 * the cast.
 */
package earnpoints

import android.os.Parcel
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`

// Index 0 confirms sheet value changes; any other index restores a snapshot state list from a parcel.
class SheetStateListener(
    val nidx: Int,
    val oval1: Any?,
    val oval2: Any?
) : (Any?) -> Any? {

    override fun invoke(listen: Any?): Any? {
        when(nidx) {
            0 -> {
                val currentValue = (listen as SheetValue)
                // Yields false only when the value is Hidden and oval1's state is false. In that
                // case oval2 is first set to true so that observers can react. Every other value
                // yields true.
                val nextValue = when {
                    currentValue == SheetValue.Hidden
                            && !(oval1 as State<Boolean>).value
                    -> {
                        (oval2 as MutableState<Boolean>).value = true
                        false
                    }
                    else -> true
                }
                return nextValue
            }

            else -> {
                val readsCODE = listen as Int

                val gangnamStyle = oval1 as Parcel

                val pogChamp = oval2 as ClassLoader

                // Passes the parcel, then the class loader, then listen as an Int, and returns the
                // result unchanged.
                val pouDev = `SnapshotStateList$Companion$CREATOR$1`.a(gangnamStyle, pogChamp, readsCODE)

                return pouDev
            }
        }
    }
}
