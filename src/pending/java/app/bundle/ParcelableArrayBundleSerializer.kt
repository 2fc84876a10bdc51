/*
 * Reads a Parcelable array from the Bundle under the decoder's key, choosing the lookup by
 * platform level.
 */
package app.bundle

import android.os.Build
import android.os.Parcelable
import app.draw.DrawPrizeRowFactory
import app.games.navigation.GameNavHelpers
import app.kind.SerialDescriptors
import app.kind.TypeDescriptor
import app.serialization.Coder
import app.serialization.Serializer
import serialization.BundleDecoder

object ParcelableArrayBundleSerializer : Serializer<Array<Parcelable>> {

  override val descriptor: TypeDescriptor = SerialDescriptors.createDescriptor("kotlin.Array<android.os.Parcelable>")

  /**
   * Non-Bundle decoders throw IllegalArgumentException.
   */
  override fun read(decoder: Coder): Array<Parcelable> {
    when (decoder) {
      is BundleDecoder -> {
        val javaClass = GameNavHelpers.toJavaClass(Parcelable::class)
        @Suppress("UNCHECKED_CAST")
        val parcelables = decoder.bundle.run {
          // API 34 and up use the class-typed lookup, and older releases use getParcelableArray.
          // Either result is cast to Array<Parcelable>?, and a null one goes to throwMissingKey.
          if (Build.VERSION.SDK_INT >= 34) Q.b_2.a_2.b(this, decoder.key, javaClass) as Array<*>?
          else getParcelableArray(decoder.key)
        } as Array<Parcelable>?
        return parcelables ?: DrawPrizeRowFactory.throwMissingKey(decoder.key)
      }

      else -> throw IllegalArgumentException(DrawPrizeRowFactory.decodeMismatchMessage(descriptor.name, decoder))
    }
  }
}
