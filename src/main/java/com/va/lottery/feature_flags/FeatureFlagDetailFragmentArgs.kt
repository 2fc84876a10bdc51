/*
 * Carries the single required FeatureFlag navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle under the key "FeatureFlag". When writing, the code chooses Parcelable or
 * Serializable by the runtime class of the value. When reading, it checks the declared FeatureFlag
 * type instead. Both readers throw IllegalArgumentException when the key is absent or maps to
 * null. They throw UnsupportedOperationException when the type implements neither interface.
 */
package com.va.lottery.feature_flags

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class FeatureFlagDetailFragmentArgs(
  val FeatureFlag: FeatureFlag
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a value that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(this.FeatureFlag::class.java)) {
      result.putParcelable("FeatureFlag", this.FeatureFlag as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(this.FeatureFlag::class.java)) {
      result.putSerializable("FeatureFlag", this.FeatureFlag as Serializable)
    } else {
      // This branch is reached only when the value's runtime class implements neither Parcelable
      // nor Serializable.
      throw UnsupportedOperationException(this.FeatureFlag::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(this.FeatureFlag::class.java)) {
      // Uses the same Parcelable-first order as toBundle, so both targets store the same
      // representation of a given value.
      result.set("FeatureFlag", this.FeatureFlag as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(this.FeatureFlag::class.java)) {
      result.set("FeatureFlag", this.FeatureFlag as Serializable)
    } else {
      throw UnsupportedOperationException(this.FeatureFlag::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FeatureFlagDetailFragmentArgs {
      // Sets the class loader so the bundle can resolve the FeatureFlag class when it unparcels
      // the stored value.
      bundle.classLoader = FeatureFlagDetailFragmentArgs::class.java.classLoader
      val __featureFlag : FeatureFlag?
      if (bundle.containsKey("FeatureFlag")) {
        // Tests the declared FeatureFlag type, unlike toBundle, which tests the runtime class of
        // the value.
        if (Parcelable::class.java.isAssignableFrom(FeatureFlag::class.java) ||
            Serializable::class.java.isAssignableFrom(FeatureFlag::class.java)) {
          __featureFlag = bundle.get("FeatureFlag") as FeatureFlag?
        } else {
          throw UnsupportedOperationException(FeatureFlag::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, so the
        // constructor never receives null.
        if (__featureFlag == null) {
          throw IllegalArgumentException("Argument \"FeatureFlag\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"FeatureFlag\" is missing and does not have an android:defaultValue")
      }
      // __featureFlag is smart-cast to non-null here because every path that leaves it null throws
      // above.
      return FeatureFlagDetailFragmentArgs(__featureFlag)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FeatureFlagDetailFragmentArgs {
      val __featureFlag : FeatureFlag?
      if (savedStateHandle.contains("FeatureFlag")) {
        if (Parcelable::class.java.isAssignableFrom(FeatureFlag::class.java) ||
            Serializable::class.java.isAssignableFrom(FeatureFlag::class.java)) {
          __featureFlag = savedStateHandle.get<FeatureFlag?>("FeatureFlag")
        } else {
          throw UnsupportedOperationException(FeatureFlag::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Mirrors the null rejection in fromBundle, so both readers return a non-null argument or
        // throw.
        if (__featureFlag == null) {
          throw IllegalArgumentException("Argument \"FeatureFlag\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"FeatureFlag\" is missing and does not have an android:defaultValue")
      }
      return FeatureFlagDetailFragmentArgs(__featureFlag)
    }
  }
}
