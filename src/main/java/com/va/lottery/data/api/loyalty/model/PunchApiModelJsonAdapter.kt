/*
 * Converts JSON objects to and from PunchApiModel for Moshi, using Int, String and
 * PunchRuleApiModel-list adapters obtained from the given Moshi. fromJson records in a bit mask
 * which keys appeared. If all seven appeared it calls the constructor directly; otherwise it
 * passes the mask to a cached default-arguments constructor. toJson writes every property in a
 * fixed order.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PunchApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<PunchApiModel>() {

  /**
   * selectName returns positions in this list, so the when branches in fromJson are tied to this
   * order; reordering names alone would store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "name",
      "sequence", "max_allowed", "image_url", "punch_rules")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val nullableListOfPunchRuleApiModelAdapter:
      JsonAdapter<List<PunchRuleApiModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      PunchRuleApiModel::class.java), emptySet(), "punchRules")

  /**
   * This is looked up on the first object that lacks a key and reused afterwards; volatile makes
   * the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<PunchApiModel>? = null

  override fun fromJson(reader: JsonReader): PunchApiModel {
    var id: Int? = null
    var label: String? = null
    var name: String? = null
    var sequence: String? = null
    var maxAllowed: Int? = null
    var imageUrl: String? = null
    var punchRules: List<PunchRuleApiModel>? = null
    // All bits start set, and each recognised key clears its own bit (id is bit 0 through
    // punch_rules bit 6); a bit still set later means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key with JSON null still clears its bit, so explicit null gives null while an absent
          // key gives the default; a repeated key overwrites the earlier value.
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          sequence = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          maxAllowed = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          punchRules = nullableListOfPunchRuleApiModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the upper bits remain when all seven keys were seen. {"id":1,"name":"a"} leaves
    // 0xfffffffa, so the reflective path runs and the other five parameters use defaults.
    if (mask0 == 0xffffff80.toInt()) {
      return PunchApiModel(id, label, name, sequence, maxAllowed, imageUrl,
          punchRules)
    } else {
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor = PunchApiModel::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
            String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(id, label, name, sequence, maxAllowed, imageUrl, punchRules,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PunchApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written even when null; whether nulls appear depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("sequence")
    nullableStringAdapter.toJson(writer, value_.sequence)
    writer.name("max_allowed")
    nullableIntAdapter.toJson(writer, value_.maxAllowed)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("punch_rules")
    nullableListOfPunchRuleApiModelAdapter.toJson(writer, value_.punchRules)
    writer.endObject()
  }

  /**
   * 35 is exactly the length of the built string.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("PunchApiModel").append(')')
  }
}
