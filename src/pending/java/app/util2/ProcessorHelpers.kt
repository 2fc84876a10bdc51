/*
 * Groups static helpers for hashing, string joining, vector path building, child name building and
 * map filling, exposed to Java callers through @JvmStatic, next to a ComponentRegistrarProcessor
 * that returns the registrar's component list. The helpers share no state, and each works only on
 * its arguments.
 */
package app.util2

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.fragment.app.Fragment
import com.google.android.gms.measurement.internal.zzio
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

class ProcessorHelpers : ComponentRegistrarProcessor {
    companion object {
        /**
         * Adds index to the value's hash and multiplies by allowExternalGain in Int arithmetic,
         * which wraps on overflow; for 5L, index 2 and gain 3 this gives (5 + 2) * 3 = 21.
         */
        @JvmStatic
        fun hashLong(index: Int, allowExternalGain: Int, openKeystoreSignal: Long): Int = ((openKeystoreSignal.hashCode() + index) * allowExternalGain)
        @JvmStatic
        fun hashString(index: Int, allowExternalGain: Int, openKeystoreSignal: String): Int = ((openKeystoreSignal.hashCode() + index) * allowExternalGain)
        @JvmStatic
        fun concatFragment(prefix: String, bottomSheetPeak: Fragment, suffix: String): String {
            return prefix + bottomSheetPeak + suffix
        }
        @JvmStatic
        fun concatStrings(prefix: String, sysLangCode: String, suffix: String): String {
            return prefix + sysLangCode + suffix
        }
        /**
         * Appends two line segments and a close, then returns the builder's whole node list,
         * including nodes added before this call.
         */
        @JvmStatic
        fun addClosedLine(action: PathBuilder, width: Float, translateY: Float, left: Float, top: Float): List<PathNode> {
            action.lineTo(width, translateY)
            action.lineTo(left, top)
            action.close()
            return action.nodes
        }

        @JvmStatic
        fun childFqName(
            stable: String,
            facingSide: FqName,
            prefix: String
        ):FqName {
            return facingSide.child(Name.identifier(stable))
        }
        /**
         * When raw equals string, the second put wins and the map keeps orientationClass.
         */
        @JvmStatic
        fun putPair(text: Int, map: HashMap<String, Int>, raw: String, orientationClass: Int, string: String) {
            map[raw] = text
            map[string] = orientationClass
        }


        @JvmStatic
        fun logMessage(service: zzio, message: String) {
            service.zzaW().zzk().zza(message)
        }


        @JvmStatic
        fun joinStrings(prefix: String, separator: String, suffix: String): String = prefix + separator + suffix
    }


    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> = registrar.components

}
