/*
 * Reads a CharSequence array from the Bundle under the decoder's key, handing a missing entry to
 * throwMissingKey.
 */
package app.bundle

import app.draw.DrawPrizeRowFactory
import app.kind.SerialDescriptors
import app.kind.TypeDescriptor
import app.serialization.Coder
import app.serialization.Serializer
import serialization.BundleDecoder

object CharSequenceArrayBundleSerializer : Serializer<Array<CharSequence>> {

  override val descriptor: TypeDescriptor = SerialDescriptors.createDescriptor("kotlin.Array<kotlin.CharSequence>")

  /**
   * Any coder other than a BundleDecoder is rejected with an IllegalArgumentException naming this
   * descriptor.
   */
  override fun read(decoder: Coder): Array<CharSequence> = when (decoder) {
    is BundleDecoder -> decoder.bundle.run {
      getCharSequenceArray(decoder.key) ?: DrawPrizeRowFactory.throwMissingKey(decoder.key)
    }

    else -> throw IllegalArgumentException(DrawPrizeRowFactory.decodeMismatchMessage(descriptor.name, decoder))
  }
}
