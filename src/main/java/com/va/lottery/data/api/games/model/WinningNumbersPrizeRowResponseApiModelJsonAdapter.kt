/*
 * Converts between JSON objects and WinningNumbersPrizeRowResponseApiModel with Moshi. Reading
 * walks the object's keys and decodes the known ones through shared nullable String and Int
 * adapters. It records which keys appeared in a bit mask, and that mask picks between the plain
 * constructor and a cached reflective constructor that fills defaults. Writing emits all three
 * keys in a fixed order.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WinningNumbersPrizeRowResponseApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WinningNumbersPrizeRowResponseApiModel>() {
  /**
   * The index order here is what selectName returns, so it must stay in step with the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Match", "Winners",
      "Prize_Amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "match")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "winners")

  @Volatile
  private var constructorRef: Constructor<WinningNumbersPrizeRowResponseApiModel>? = null

  public override fun fromJson(reader: JsonReader): WinningNumbersPrizeRowResponseApiModel {
    var match: String? = null
    var winners: Int? = null
    var prizeAmount: String? = null
    // All bits start set, and each key that is read clears its bit, so a bit still set marks a
    // property left to its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          match = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          winners = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          prizeAmount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 1, 2 and 4 cleared, which means all three keys appeared. If only Match
    // appeared, mask0 is -2 and the defaults constructor supplies winners and prizeAmount.
    return if (mask0 == -8) {
      WinningNumbersPrizeRowResponseApiModel(
        match = match,
        winners = winners,
        prizeAmount = prizeAmount
      )
    } else {
      val localConstructor: Constructor<WinningNumbersPrizeRowResponseApiModel>? =
          this.constructorRef
          ?: WinningNumbersPrizeRowResponseApiModel::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor!!.newInstance(
          match,
          winners,
          prizeAmount,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WinningNumbersPrizeRowResponseApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Match")
    nullableStringAdapter.toJson(writer, value_.match)
    writer.name("Winners")
    nullableIntAdapter.toJson(writer, value_.winners)
    writer.name("Prize_Amount")
    nullableStringAdapter.toJson(writer, value_.prizeAmount)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("WinningNumbersPrizeRowResponseApiModel").append(')')
    }
}
