/*
 * Converts between JSON objects and IgtJackpotResponseApiModel using Moshi. fromJson reads the
 * four known keys through two shared delegate adapters, skips any other key, and records in a bit
 * mask which keys appeared. When all four keys appeared, it calls the constructor directly.
 * Otherwise it calls Kotlin's default-argument constructor by reflection, cached in
 * constructorRef, so that absent keys take their declared defaults. toJson always writes all four
 * keys in a fixed order.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class IgtJackpotResponseApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IgtJackpotResponseApiModel>() {
  /**
   * The order of the keys here fixes the indexes that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status",
      "estimatedJackpotAmount", "lastUpdatedTime")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "estimatedJackpotAmount")

  @Volatile
  private var constructorRef: Constructor<IgtJackpotResponseApiModel>? = null

  override fun fromJson(reader: JsonReader): IgtJackpotResponseApiModel {
    var id: String? = null
    var status: String? = null
    var estimatedJackpotAmount: Long? = null
    var lastUpdatedTime: Long? = null
    // Each bit starts set and is cleared when its key is read, even if the value is JSON null. So
    // an explicit null overrides a default, while an absent key does not.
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
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          estimatedJackpotAmount = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          lastUpdatedTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
      }
    }
    reader.endObject()
    // All four low bits cleared means every key was present. For example, if only id and status
    // were read, mask0 is 0xFFFFFFFC, so the reflective branch runs with bits 2 and 3 still set.
    if (mask0 == 0xFFFFFFF0.toInt()) {
      return IgtJackpotResponseApiModel(
        id = id,
        status = status,
        estimatedJackpotAmount = estimatedJackpotAmount,
        lastUpdatedTime = lastUpdatedTime
      )
    } else {
      // Concurrent first calls may each look up the constructor. The volatile write makes the
      // cached constructor visible to later calls.
      val localConstructor: Constructor<IgtJackpotResponseApiModel> =
          this.constructorRef ?:
          IgtJackpotResponseApiModel::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
        id,
        status,
        estimatedJackpotAmount,
        lastUpdatedTime,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: IgtJackpotResponseApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("estimatedJackpotAmount")
    nullableLongAdapter.toJson(writer, value_.estimatedJackpotAmount)
    writer.name("lastUpdatedTime")
    nullableLongAdapter.toJson(writer, value_.lastUpdatedTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("IgtJackpotResponseApiModel").append(')') }
}
