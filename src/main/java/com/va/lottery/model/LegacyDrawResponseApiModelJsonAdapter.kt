/*
 * Converts one legacy draw's JSON object to and from LegacyDrawResponseApiModel with Moshi. The
 * constructor gets one delegate adapter per value type from the Moshi instance, and both fromJson
 * and toJson send every property through those delegates. fromJson accepts keys in any order and
 * records in a bitmask which optional keys appeared. It then calls the constructor directly, or,
 * if any optional key was absent, calls the defaults constructor found by reflection and cached in
 * constructorRef. toJson writes all fourteen properties in a fixed order.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LegacyDrawResponseApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LegacyDrawResponseApiModel>() {
  /**
   * Key order fixes the index that selectName returns, and fromJson matches each index in a when
   * branch and a mask bit, so reordering or inserting a name here without changing those branches
   * sends values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "brandName", "gameName",
      "name", "status", "drawCdc", "drawTime", "closeTime", "wagerAvailable", "cancelAvailable",
      "estimatedJackpot", "jackpots", "prizeTiers", "results")

  /**
   * Shared by the two required properties id and brandName; it returns null only for an explicit
   * JSON null, which fromJson turns into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "gameName")

  /**
   * One adapter serves drawCdc, drawTime, closeTime and estimatedJackpot; the boxed Double type
   * lets a JSON null come back as null instead of failing.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "drawCdc")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "wagerAvailable")

  private val nullableListOfDrawJackpotApiModelAdapter:
      JsonAdapter<List<DrawJackpotApiModel>?> =
      moshi.adapter<List<DrawJackpotApiModel>>(Types.newParameterizedType(List::class.java,
      DrawJackpotApiModel::class.java), emptySet(), "jackpots")

  private val nullableListOfLegacyPrizeTierApiModelAdapter:
      JsonAdapter<List<LegacyPrizeTierApiModel>?> =
      moshi.adapter<List<LegacyPrizeTierApiModel>>(Types.newParameterizedType(List::class.java,
      LegacyPrizeTierApiModel::class.java), emptySet(), "prizeTiers")

  private val nullableListOfLegacyResultResponseApiModelAdapter:
      JsonAdapter<List<LegacyResultResponseApiModel>?> =
      moshi.adapter<List<LegacyResultResponseApiModel>>(Types.newParameterizedType(List::class.java,
      LegacyResultResponseApiModel::class.java), emptySet(), "results")

  /**
   * Reflective handle to the defaults constructor, looked up on the first object with a missing
   * optional key and reused after that; volatile so a value stored by one thread is visible to
   * others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LegacyDrawResponseApiModel>? = null

  public override fun fromJson(reader: JsonReader): LegacyDrawResponseApiModel {
    var id: String? = null
    var brandName: String? = null
    var gameName: String? = null
    var name: String? = null
    var status: String? = null
    var drawCdc: Double? = null
    var drawTime: Double? = null
    var closeTime: Double? = null
    var wagerAvailable: Boolean? = null
    var cancelAvailable: Boolean? = null
    var estimatedJackpot: Double? = null
    var jackpots: List<DrawJackpotApiModel>? = null
    var prizeTiers: List<LegacyPrizeTierApiModel>? = null
    var results: List<LegacyResultResponseApiModel>? = null
    // Bit i stands for the key at index i of options; all bits start set, and reading an optional
    // key clears its bit, so a bit still set later means the constructor default is used. Bits 0
    // and 1 belong to the required id and brandName and are never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed as well, or the next selectName would read it in place of a
          // key.
          reader.skipValue()
        }
        // An explicit null for a required key fails here with unexpectedNull, while an absent key
        // is caught after endObject by missingProperty; if a key repeats, the last value wins.
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> brandName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("brandName", "brandName", reader)
        2 -> {
          // An explicit JSON null still clears the bit, so the property gets null rather than its
          // default value.
          gameName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
       }
        3 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
       }
        4 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()

        }
        5 -> {
          drawCdc = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          drawTime = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
       }
        7 -> {
          closeTime = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
       }
        8 -> {
          wagerAvailable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
       }
        9 -> {
          cancelAvailable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
       }
        10 -> {
          estimatedJackpot = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          jackpots = nullableListOfDrawJackpotApiModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          prizeTiers = nullableListOfLegacyPrizeTierApiModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
       }
        13 -> {
          results = nullableListOfLegacyResultResponseApiModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
       }
      }
    }
    reader.endObject()
    // The twelve optional keys use bits 2 to 13, so once all of them were seen the mask is -1 with
    // 0x3ffc cleared, 0xffffc003. Example: if every key except results is present, bit 13 stays
    // set, the mask is 0xffffe003 and the reflective branch runs.
    if (mask0 == 0xffffc003.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LegacyDrawResponseApiModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        brandName = brandName ?: throw Util.missingProperty("brandName", "brandName", reader),
        gameName = gameName,
        name = name,
        status = status,
        drawCdc = drawCdc,
        drawTime = drawTime,
        closeTime = closeTime,
        wagerAvailable = wagerAvailable,
        cancelAvailable = cancelAvailable,
        estimatedJackpot = estimatedJackpot,
        jackpots = jackpots,
        prizeTiers = prizeTiers,
        results = results
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LegacyDrawResponseApiModel> =
          this.constructorRef ?:
          LegacyDrawResponseApiModel::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Double::class.javaObjectType,
          List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
       }
      // Arguments follow the declared parameter order and the types listed in the lookup above:
      // the fourteen properties, then the mask whose set bits select defaults, then null for the
      // DEFAULT_CONSTRUCTOR_MARKER parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          brandName ?: throw Util.missingProperty("brandName", "brandName", reader),
          gameName,
          name,
          status,
          drawCdc,
          drawTime,
          closeTime,
          wagerAvailable,
          cancelAvailable,
          estimatedJackpot,
          jackpots,
          prizeTiers,
          results,
          mask0,
          null
       )
    }
  }

  /**
   * Writes every property in the same order as options, whether or not it was defaulted when read;
   * null optional values go to their nullable adapters rather than being skipped here.
   */
  public override fun toJson(writer: JsonWriter, value_: LegacyDrawResponseApiModel?) {
    // A null model is rejected instead of being written as JSON null; a nullSafe() wrapper handles
    // that case before this method is called.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("brandName")
    stringAdapter.toJson(writer, value_.brandName)
    writer.name("gameName")
    nullableStringAdapter.toJson(writer, value_.gameName)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("drawCdc")
    nullableDoubleAdapter.toJson(writer, value_.drawCdc)
    writer.name("drawTime")
    nullableDoubleAdapter.toJson(writer, value_.drawTime)
    writer.name("closeTime")
    nullableDoubleAdapter.toJson(writer, value_.closeTime)
    writer.name("wagerAvailable")
    nullableBooleanAdapter.toJson(writer, value_.wagerAvailable)
    writer.name("cancelAvailable")
    nullableBooleanAdapter.toJson(writer, value_.cancelAvailable)
    writer.name("estimatedJackpot")
    nullableDoubleAdapter.toJson(writer, value_.estimatedJackpot)
    writer.name("jackpots")
    nullableListOfDrawJackpotApiModelAdapter.toJson(writer, value_.jackpots)
    writer.name("prizeTiers")
    nullableListOfLegacyPrizeTierApiModelAdapter.toJson(writer, value_.prizeTiers)
    writer.name("results")
    nullableListOfLegacyResultResponseApiModelAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  /**
   * The capacity of 48 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 26 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("LegacyDrawResponseApiModel").append(')') }
}
