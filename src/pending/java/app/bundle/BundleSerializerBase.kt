/*
 * Serializes a value into or out of an Android Bundle under the coder's key, as a Serializable or
 * a Parcelable, or else walks a collection element by element with a wrapped element serializer.
 * mode is fixed at construction and picks the branch in descriptor, read and write. Collection
 * mode relies on the abstract hooks that subclasses supply for sizing, iterating, accumulating and
 * building. The default single-value paths need a BundleDecoder or BundleEncoder, and any other
 * coder gets an IllegalArgumentException.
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
import serialization.BundleEncoder
import java.io.Serializable

abstract class BundleSerializerBase : Serializer<Any?> {

  // 0 = Serializable, 1 = Parcelable, 2 = collection of elements written with the element serializer
  @JvmField
  val mode: Int

  // The element serializer in collection mode, otherwise the descriptor
  @JvmField
  val payload: Any

  /**
   * Collection mode: payload keeps the element serializer, and descriptor is taken from it.
   */
  constructor(serializer: Serializer<*>) {
    mode = 2
    payload = serializer
  }

  /**
   * Meant for modes 0 and 1; only 1 gets the Parcelable descriptor, and every other value gets the
   * Serializable one.
   */
  constructor(mode: Int) {
    this.mode = mode
    payload = when (mode) {
      1 -> SerialDescriptors.createDescriptor("android.os.Parcelable")
      else -> SerialDescriptors.createDescriptor("java.io.Serializable")
    }
  }

  override val descriptor: TypeDescriptor
    get() = when (mode) {
      0, 1 -> payload as TypeDescriptor
      else -> (payload as Serializer<*>).descriptor
    }

  override fun read(coder: Coder): Any? = when (mode) {
    0 -> readSerializable(coder)
    1 -> readParcelable(coder)
    else -> decodeList(coder)
  }

  override fun write(coder: Coder, value: Any?) = when (mode) {
    // A value of the wrong type, or null, fails the cast before anything is written.
    0 -> writeSerializable(coder, value as Serializable)
    1 -> writeParcelable(coder, value as Parcelable)
    else -> encodeSequence(coder, value)
  }

  abstract fun getOffset(collection: Any?): Int

  abstract fun iteratorOf(value: Any?): Iterator<*>

  abstract fun sizeOf(value: Any?): Int

  abstract fun toBuilder(value: Any?): Any

  abstract fun setElement(index: Int, builder: Any?, element: Any?)

  abstract fun createAccumulator(): Any?

  abstract fun build(builder: Any?): Any

  open fun decodeList(coder: Coder): Any? {
    val accumulator = createAccumulator()
    // Decoded indices are shifted by this offset: with offset 3, element indices 0 and 1 land in
    // slots 3 and 4.
    val offset = getOffset(accumulator)
    val composite = coder.beginStructure(descriptor)
    while (true) {
      val i = composite.decodeElementIndex(descriptor)
      // The loop runs until decodeElementIndex reports -1.
      if (i == -1) {
        break
      } else {
        decodeElement(offset + i, composite, accumulator)
      }
    }
    // The structure is closed before build turns the accumulator into the result.
    composite.endStructure(descriptor)
    return build(accumulator)
  }

  open fun decodeElement(index: Int, composite: Coder, accumulator: Any?) {
    val decoded = composite.decodeSerializableElement(descriptor, payload as Serializer<Any?>)
    setElement(index, accumulator, decoded)
  }

  private fun encodeSequence(coder: Coder, value: Any?) {
    val size = sizeOf(value)
    val composite = coder.beginCollection(descriptor)
    val iterator = iteratorOf(value)
    // Exactly sizeOf elements are pulled, so the iterator must yield at least that many; an empty
    // value writes an empty collection.
    for (i in 0 until size) {
      composite.encodeSerializableElement(descriptor, i, payload as Serializer<Any?>, iterator.next())
    }
    composite.endStructure(descriptor)
  }

  open fun readSerializable(coder: Coder): Serializable = when (coder) {
    is BundleDecoder -> coder.bundle.run {
      val javaClass = GameNavHelpers.toJavaClass(Serializable::class)
      // From API 34 the class-typed lookup is used. Older releases fetch untyped and keep the
      // value only if it is a Serializable, so there a missing key and a wrongly typed value both
      // reach throwMissingKey.
      val serializable = if (Build.VERSION.SDK_INT >= 34) {
        Q.b_2.a_2.d(this, coder.key, javaClass)
      } else {
        getSerializable(coder.key).takeIf { javaClass.isInstance(it) }
      }
      serializable ?: DrawPrizeRowFactory.throwMissingKey(coder.key)
    }

    else -> throw IllegalArgumentException(DrawPrizeRowFactory.decodeMismatchMessage((payload as TypeDescriptor).name, coder))
  }

  open fun readParcelable(coder: Coder): Parcelable = when (coder) {
    is BundleDecoder -> coder.bundle.run {
      Q.b_2.a(this, coder.key, GameNavHelpers.toJavaClass(Parcelable::class)) as Parcelable?
        ?: DrawPrizeRowFactory.throwMissingKey(coder.key)
    }

    else -> throw IllegalArgumentException(DrawPrizeRowFactory.decodeMismatchMessage((payload as TypeDescriptor).name, coder))
  }

  open fun writeSerializable(encoder: Coder, value: Serializable) {
    when (encoder) {
      is BundleEncoder -> encoder.bundle.putSerializable(encoder.key, value)
      else -> throw IllegalArgumentException(DrawPrizeRowFactory.encodeMismatchMessage((payload as TypeDescriptor).name, encoder))
    }
  }

  open fun writeParcelable(encoder: Coder, value: Parcelable) =
    when (encoder) {
      is BundleEncoder -> encoder.bundle.putParcelable(encoder.key, value)
      else -> throw IllegalArgumentException(DrawPrizeRowFactory.encodeMismatchMessage((payload as TypeDescriptor).name, encoder))
    }
}
