/*
 * Converts a page of legacy draws, made of a required draws array and an optional nextPageUrl, to
 * and from LegacyDrawsResponseApiModel. Each element of the array goes to the list adapter Moshi
 * returns for LegacyDrawResponseApiModel. fromJson records in a one-bit mask whether nextPageUrl
 * appeared. It then chooses between the direct constructor and the reflective defaults
 * constructor, which is cached in constructorRef.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LegacyDrawsResponseApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LegacyDrawsResponseApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("draws", "nextPageUrl")

  private val listOfLegacyDrawResponseApiModelAdapter:
      JsonAdapter<List<LegacyDrawResponseApiModel>> =
      moshi.adapter<List<LegacyDrawResponseApiModel>>(Types.newParameterizedType(List::class.java,
      LegacyDrawResponseApiModel::class.java), emptySet(), "draws")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextPageUrl")

  @Volatile
  private var constructorRef: Constructor<LegacyDrawsResponseApiModel>? = null

  public override fun fromJson(reader: JsonReader): LegacyDrawsResponseApiModel {
    var draws: List<LegacyDrawResponseApiModel>? = null
    var nextPageUrl: String? = null
    // Only bit 1, for nextPageUrl at options index 1, is ever cleared; bit 0, for the required
    // draws, always stays set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for draws fails here at once; a missing draws key fails after endObject
        // through missingProperty.
        0 -> draws = listOfLegacyDrawResponseApiModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("draws", "draws", reader)
        1 -> {
          nextPageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
       }
      }
    }
    reader.endObject()
    // 0xfffffffd means nextPageUrl was present, even if its value was null, so the plain
    // constructor is used; if the key was absent the mask stays -1 and the defaults constructor
    // sets nextPageUrl to null.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LegacyDrawsResponseApiModel(
        draws = draws ?: throw Util.missingProperty("draws", "draws", reader),
        nextPageUrl = nextPageUrl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LegacyDrawsResponseApiModel> =
          this.constructorRef ?:
          LegacyDrawsResponseApiModel::class.java.getDeclaredConstructor(List::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
       }
      // These four arguments must line up with the lookup's parameter types: List, String, the Int
      // mask, then the marker passed as null.
      return localConstructor.newInstance(
          draws ?: throw Util.missingProperty("draws", "draws", reader),
          nextPageUrl,
          mask0,
          null
       )
    }
  }

  /**
   * Always writes both names; a null nextPageUrl is handed to the nullable string adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: LegacyDrawsResponseApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("draws")
    listOfLegacyDrawResponseApiModelAdapter.toJson(writer, value_.draws)
    writer.name("nextPageUrl")
    nullableStringAdapter.toJson(writer, value_.nextPageUrl)
    writer.endObject()
  }

  /**
   * The capacity of 49 is 21 characters of prefix plus 27 for the class name plus the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("LegacyDrawsResponseApiModel").append(')') }
}
