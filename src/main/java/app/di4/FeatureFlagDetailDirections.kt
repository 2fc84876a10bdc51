/*
 * Describes one navigation action that carries a single feature flag to its destination. The
 * action id comes from a fixed resource, and the arguments property builds a Bundle holding the
 * flag under the key "FeatureFlag". Equals, hashCode and toString depend on that flag alone, so
 * two instances with equal flags are interchangeable.
 */
package app.di4

import android.os.Bundle
import android.os.Parcelable

import com.va.lottery.R
import com.va.lottery.feature_flags.FeatureFlag

import androidx.navigation.NavDirections

import java.io.Serializable

public class FeatureFlagDetailDirections(
  featureFlag: FeatureFlag,
) : NavDirections {
  public val featureFlag: FeatureFlag

  init {
    this.featureFlag = featureFlag
  }

  override public val actionId: Int get() {
    var result = R.id.global_navigate_action_to_feature_flag_detail_fragment
    return result
  }

  override public operator fun equals(other: Any?): Boolean {
    if (this === other) {
      var result = true
      return result
    }
    if (other !is FeatureFlagDetailDirections) {
      var result = false
      return result
    }
    if (this.featureFlag !=
        other.featureFlag
    ) {
      var result = false
      return result
    }
    return true
  }

  override public val arguments: Bundle get() {
    // A new Bundle is built on every read. Parcelable is tested first, so a flag implementing both
    // interfaces is stored as a Parcelable, and a flag implementing neither makes this getter
    // throw.
    var result = Bundle()
    // The runtime class of the flag decides how it is stored.
    if (Parcelable::class.java.isAssignableFrom(this.featureFlag.javaClass)) {
      result.putParcelable("FeatureFlag", this.featureFlag as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(this.featureFlag.javaClass)) {
      result.putSerializable("FeatureFlag", this.featureFlag as Serializable)
    } else {
      throw UnsupportedOperationException("${this.featureFlag.javaClass.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override public fun hashCode(): Int {
    var result = this.featureFlag.hashCode()
    return result
  }

  override public fun toString(): String {
    var result = "GlobalNavigateActionToFeatureFlagDetailFragment(FeatureFlag=${this.featureFlag})"
    return result
  }
}
