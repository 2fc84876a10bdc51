/*
 * Moves a list of Parcelables between a Bundle and the serialization layer under the coder's key.
 */
package app.bundle

import android.os.Parcelable
import app.core.util.toArrayList
import app.draw.DrawPrizeRowFactory
import app.kind.SerialDescriptors
import app.kind.TypeDescriptor
import app.serialization.Coder
import app.serialization.Serializer
import app.util3.AndroidUtils
import serialization.BundleDecoder
import serialization.BundleEncoder

object ParcelableListBundleSerializer : Serializer<List<Parcelable>> {

  override val descriptor: TypeDescriptor =
    SerialDescriptors.createDescriptor("kotlin.collections.List<android.os.Parcelable>")

  /**
   * Reading is delegated to AndroidUtils.getRequiredParcelableList with Parcelable as the element
   * class; non-Bundle decoders throw IllegalArgumentException.
   */
  override fun read(decoder: Coder): List<Parcelable> = when (decoder) {
    is BundleDecoder -> AndroidUtils.getRequiredParcelableList(decoder.bundle, decoder.key, Parcelable::class)
    else -> throw IllegalArgumentException(DrawPrizeRowFactory.decodeMismatchMessage(descriptor.name, decoder))
  }

  /**
   * putParcelableArrayList needs an ArrayList, hence the toArrayList conversion; only a
   * BundleEncoder is accepted.
   */
  override fun write(encoder: Coder, value: List<Parcelable>) = when (encoder) {
    is BundleEncoder -> encoder.bundle.putParcelableArrayList(encoder.key, value.toArrayList())
    else -> throw IllegalArgumentException(DrawPrizeRowFactory.encodeMismatchMessage(descriptor.name, encoder))
  }
}
