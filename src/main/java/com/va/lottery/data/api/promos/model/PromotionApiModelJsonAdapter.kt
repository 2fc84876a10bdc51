/*
 * Converts promotion JSON to PromotionApiModel and back with Moshi. fromJson matches each key
 * against a fixed name table and reads its value through a delegate adapter for strings, a boxed
 * int or a list of TicketApiModel. It records which keys appeared in a bit mask, and the mask
 * picks either the plain constructor or a cached reflective default-argument constructor.
 */
package com.va.lottery.data.api.promos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<PromotionApiModel>() {
  /**
   * Order matters: selectName returns a matched name's position here, and the when branches and
   * the bit each one clears depend on it; the JSON key ticket fills the tickets property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("promoId", "promoDescription",
      "promoStart", "promoEnd", "drawEnd", "drawDate", "dailyLimit", "winningTicketsAllowed",
      "promoType", "ticket")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  /**
   * javaObjectType gives the boxed Integer, so a JSON null reads as null instead of failing as a
   * primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "dailyLimit")

  private val nullableListOfTicketApiModelAdapter: JsonAdapter<List<TicketApiModel>?> =
      moshi.adapter<List<TicketApiModel>?>(Types.newParameterizedType(List::class.java,
      TicketApiModel::class.java), emptySet(), "tickets")

  /**
   * Set on the first fromJson call that lacks some key, then reused; concurrent first calls may
   * each look it up, and the last write stays.
   */
  @Volatile
  private var constructorRef: Constructor<PromotionApiModel>? = null

  override fun fromJson(reader: JsonReader): PromotionApiModel {
    reader.beginObject()
    // Mask of keys not yet seen, starting with all bits set; the branch for name index n clears
    // bit n. A key holding JSON null still clears its bit, and a repeated key overwrites the
    // earlier value.
    var i = -1
    var _id: String? = null
    var description: String? = null
    var promoStart: String? = null
    var promoEnd: String? = null
    var drawEnd: String? = null
    var drawDate: String? = null
    var dailyLimit: Int? = null
    var winningTicketsAllowed: String? = null
    var promoType: String? = null
    var tickets: List<TicketApiModel>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _id = nullableStringAdapter.fromJson(reader)
          i = i and (1.inv())
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          i = i and (2.inv())
        }
        2 -> {
          promoStart = nullableStringAdapter.fromJson(reader)
          i = i and (4.inv())
        }
        3 -> {
          promoEnd = nullableStringAdapter.fromJson(reader)
          i = i and (8.inv())
        }
        4 -> {
          drawEnd = nullableStringAdapter.fromJson(reader)
          i = i and (16.inv())
        }
        5 -> {
          drawDate = nullableStringAdapter.fromJson(reader)
          i = i and (32.inv())
        }
        6 -> {
          dailyLimit = nullableIntAdapter.fromJson(reader)
          i = i and (64.inv())
        }
        7 -> {
          winningTicketsAllowed = nullableStringAdapter.fromJson(reader)
          i = i and (128.inv())
        }
        8 -> {
          promoType = nullableStringAdapter.fromJson(reader)
          i = i and (256.inv())
        }
        9 -> {
          tickets = nullableListOfTicketApiModelAdapter.fromJson(reader)
          i = i and (512.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 to 9 cleared equals -1024, so every property came from the JSON and the
    // ordinary constructor is enough.
    if (i == -1024) {
      return PromotionApiModel(
        id = _id,
        description = description,
        promoStart = promoStart,
        promoEnd = promoEnd,
        drawEnd = drawEnd,
        drawDate = drawDate,
        dailyLimit = dailyLimit,
        winningTicketsAllowed = winningTicketsAllowed,
        promoType = promoType,
        tickets = tickets
      )
    }
    // In the default-argument constructor, a set bit in the Int parameter marks a parameter that
    // takes its declared default, and the marker is passed as null. For example, reading only
    // promoId and ticket leaves i = -514, so the other eight get defaults.
    val localConstructor: Constructor<PromotionApiModel> = this.constructorRef ?:
        PromotionApiModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaObjectType, String::class.java, String::class.java,
        List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
      _id,
      description,
      promoStart,
      promoEnd,
      drawEnd,
      drawDate,
      dailyLimit,
      winningTicketsAllowed,
      promoType,
      tickets,
      i,
      null
    )
  }

  /**
   * Writes all ten keys in table order even when a value is null; the writer's serializeNulls
   * setting decides whether those nulls are emitted.
   */
  override fun toJson(writer: JsonWriter, value_: PromotionApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promoId")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("promoDescription")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("promoStart")
    nullableStringAdapter.toJson(writer, value_.promoStart)
    writer.name("promoEnd")
    nullableStringAdapter.toJson(writer, value_.promoEnd)
    writer.name("drawEnd")
    nullableStringAdapter.toJson(writer, value_.drawEnd)
    writer.name("drawDate")
    nullableStringAdapter.toJson(writer, value_.drawDate)
    writer.name("dailyLimit")
    nullableIntAdapter.toJson(writer, value_.dailyLimit)
    writer.name("winningTicketsAllowed")
    nullableStringAdapter.toJson(writer, value_.winningTicketsAllowed)
    writer.name("promoType")
    nullableStringAdapter.toJson(writer, value_.promoType)
    writer.name("ticket")
    nullableListOfTicketApiModelAdapter.toJson(writer, value_.tickets)
    writer.endObject()
  }

  /**
   * 39 is the exact length: 21 for GeneratedJsonAdapter( plus 17 for PromotionApiModel plus 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PromotionApiModel").append(')') }
}
