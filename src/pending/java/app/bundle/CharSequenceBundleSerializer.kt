/*
 * Reads and writes a single CharSequence in the Bundle under the coder's key; a null lookup goes
 * to throwMissingKey.
 */
package app.bundle

import app.draw.DrawPrizeRowFactory
import app.kind.SerialDescriptors
import app.kind.TypeDescriptor
import app.serialization.Coder
import app.serialization.Serializer
import serialization.BundleDecoder
import serialization.BundleEncoder

object CharSequenceBundleSerializer : Serializer<CharSequence> {

  override val descriptor: TypeDescriptor = SerialDescriptors.createDescriptor("kotlin.CharSequence")

  /**
   * Only Bundle-backed coders are accepted: read needs a BundleDecoder and write needs a
   * BundleEncoder. Any other coder throws an IllegalArgumentException carrying the descriptor
   * name.
   */
  override fun read(decoder: Coder): CharSequence = when (decoder) {
    is BundleDecoder -> decoder.bundle.run { getCharSequence(decoder.key) ?: DrawPrizeRowFactory.throwMissingKey(decoder.key) }
    else -> throw IllegalArgumentException(DrawPrizeRowFactory.decodeMismatchMessage(descriptor.name, decoder))
  }

  override fun write(encoder: Coder, value: CharSequence) = when (encoder) {
    is BundleEncoder -> encoder.bundle.putCharSequence(encoder.key, value)
    else -> throw IllegalArgumentException(DrawPrizeRowFactory.encodeMismatchMessage(descriptor.name, encoder))
  }
}
