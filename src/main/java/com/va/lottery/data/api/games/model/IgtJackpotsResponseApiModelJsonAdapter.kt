/*
 * Reads and writes IgtJackpotsResponseApiModel for Moshi, handing the jackpots array to a list
 * adapter that Moshi builds for IgtJackpotResponseApiModel elements. fromJson skips unknown keys
 * and notes in a one-bit mask whether jackpots appeared. Based on that bit, it picks either the
 * direct constructor or the cached reflective default-argument constructor.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class IgtJackpotsResponseApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IgtJackpotsResponseApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("jackpots")

  /**
   * Each list element is parsed by whatever adapter the Moshi instance resolves for
   * IgtJackpotResponseApiModel.
   */
  private val nullableListOfIgtJackpotResponseApiModelAdapter:
      JsonAdapter<List<IgtJackpotResponseApiModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      IgtJackpotResponseApiModel::class.java), emptySet(), "jackpots")

  @Volatile
  private var constructorRef: Constructor<IgtJackpotsResponseApiModel>? = null

  override fun fromJson(reader: JsonReader): IgtJackpotsResponseApiModel {
    var jackpots: List<IgtJackpotResponseApiModel>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          jackpots = nullableListOfIgtJackpotResponseApiModelAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
      }
    }
    reader.endObject()
    // Only bit 0 matters here, and it is cleared when the key was read, even as null. With no
    // jackpots key, mask0 stays -1, and the reflective path lets the declared default of null
    // apply.
    if (mask0 == 0xFFFFFFFE.toInt()) {
      return IgtJackpotsResponseApiModel(
        jackpots = jackpots
      )
    } else {
      val localConstructor: Constructor<IgtJackpotsResponseApiModel> =
          this.constructorRef ?:
          IgtJackpotsResponseApiModel::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
        jackpots,
        mask0,
        null
      )
    }
  }

  /**
   * Throws when given null rather than writing JSON null. The jackpots key is always written, and
   * a null list is passed on to the list adapter.
   */
  override fun toJson(writer: JsonWriter, value_: IgtJackpotsResponseApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jackpots")
    nullableListOfIgtJackpotResponseApiModelAdapter.toJson(writer, value_.jackpots)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("IgtJackpotsResponseApiModel").append(')') }
}
