/*
 * Stores a list of CharSequence in the Bundle as a CharSequence ArrayList under the coder's key
 * and reads it back, with a missing entry going to throwMissingKey.
 */
package app.bundle

import app.core.util.toArrayList
import app.draw.DrawPrizeRowFactory
import app.kind.SerialDescriptors
import app.kind.TypeDescriptor
import app.serialization.Coder
import app.serialization.Serializer
import serialization.BundleDecoder
import serialization.BundleEncoder

object CharSequenceListBundleSerializer : Serializer<List<CharSequence>> {

  override val descriptor: TypeDescriptor =
    SerialDescriptors.createDescriptor("kotlin.collections.List<kotlin.CharSequence>")

  override fun read(decoder: Coder): List<CharSequence> = when (decoder) {
    is BundleDecoder -> decoder.bundle.run {
      // The ArrayList read back is returned as the List.
      getCharSequenceArrayList(decoder.key) ?: DrawPrizeRowFactory.throwMissingKey(decoder.key)
    }

    else -> throw IllegalArgumentException(DrawPrizeRowFactory.decodeMismatchMessage(descriptor.name, decoder))
  }

  /**
   * The Bundle takes only an ArrayList here, so value is converted first; non-Bundle encoders
   * throw IllegalArgumentException.
   */
  override fun write(encoder: Coder, value: List<CharSequence>) = when (encoder) {
    is BundleEncoder -> encoder.bundle.putCharSequenceArrayList(encoder.key, value.toArrayList())
    else -> throw IllegalArgumentException(DrawPrizeRowFactory.encodeMismatchMessage(descriptor.name, encoder))
  }
}
