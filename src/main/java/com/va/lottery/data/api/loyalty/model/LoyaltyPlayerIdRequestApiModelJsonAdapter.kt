/*
 * Serializes LoyaltyPlayerIdRequestApiModel to and from a JSON object with the single key
 * playerID, and skips any other keys on input. With only one defaulted property, the mask has one
 * meaningful bit. A present key builds the object directly, while an absent key goes through the
 * cached reflective default-arguments constructor.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoyaltyPlayerIdRequestApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoyaltyPlayerIdRequestApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("playerID")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "playerId")

  @Volatile
  private var constructorRef: Constructor<LoyaltyPlayerIdRequestApiModel>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("LoyaltyPlayerIdRequestApiModel").append(')') }

  override fun fromJson(reader: JsonReader): LoyaltyPlayerIdRequestApiModel {
    var playerId: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          playerId = nullableStringAdapter.fromJson(reader)
          // Assigning the constant instead of masking gives the same value, because only bit 0 is
          // tracked.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"playerID":null} gives mask 0xfffffffe and a null playerId through the direct call; {}
    // keeps mask -1, and the default is applied reflectively.
    if (mask0 == 0xfffffffe.toInt()) {
      return LoyaltyPlayerIdRequestApiModel(
        playerId = playerId
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LoyaltyPlayerIdRequestApiModel> = this.constructorRef ?:
          LoyaltyPlayerIdRequestApiModel::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          playerId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LoyaltyPlayerIdRequestApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name is written even when playerId is null; whether it survives depends on the writer's
    // null handling.
    writer.name("playerID")
    nullableStringAdapter.toJson(writer, value.playerId)
    writer.endObject()
  }
}
