/*
 * Navigation arguments for the More screen, holding one flag that is false by default; equality,
 * hash and text form depend on that flag alone.
 */
package app.more

import android.os.Bundle
import androidx.navigation.NavArgs

data class MoreFragmentArgs(
  val deferredZenvodexNavigation: Boolean = false
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MoreFragmentArgs) return false
    if (deferredZenvodexNavigation != other.deferredZenvodexNavigation) return false
    return true
  }

  override fun hashCode(): Int {
    var result = deferredZenvodexNavigation.hashCode()
    return result
  }

  override fun toString(): String {
    return "MoreFragmentArgs(deferredZenvodexNavigation=$deferredZenvodexNavigation)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MoreFragmentArgs {
      // Sets the class loader before any read so the Bundle unparcels with this app's classes.
      bundle.setClassLoader(MoreFragmentArgs::class.java.classLoader)
      val __deferredZenvodexNavigation : Boolean
      // A missing key gives false, the same as the constructor default.
      if (bundle.containsKey("deferredZenvodexNavigation")) {
        __deferredZenvodexNavigation = bundle.getBoolean("deferredZenvodexNavigation")
      } else {
        __deferredZenvodexNavigation = false
      }
      return MoreFragmentArgs(
          __deferredZenvodexNavigation
      )
    }
  }
}
