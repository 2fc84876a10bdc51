/*
 * Reads an IBinder from the Bundle under the decoder's key, passing a null lookup to
 * throwMissingKey; a decoder that isn't a BundleDecoder throws an IllegalArgumentException.
 */
package app.bundle

import android.os.IBinder
import app.draw.DrawPrizeRowFactory
import app.kind.SerialDescriptors
import app.kind.TypeDescriptor
import app.serialization.Coder
import app.serialization.Serializer
import serialization.BundleDecoder

object IBinderBundleSerializer : Serializer<IBinder> {

  override val descriptor: TypeDescriptor = SerialDescriptors.createDescriptor("android.os.IBinder")

  override fun read(decoder: Coder): IBinder = when (decoder) {
    is BundleDecoder -> decoder.bundle.run { getBinder(decoder.key) ?: DrawPrizeRowFactory.throwMissingKey(decoder.key) }
    else -> throw IllegalArgumentException(DrawPrizeRowFactory.decodeMismatchMessage(descriptor.name, decoder))
  }
}
