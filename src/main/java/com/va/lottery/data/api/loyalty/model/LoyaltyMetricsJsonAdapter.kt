/*
 * Reads and writes LoyaltyMetrics as a JSON object keyed point, points_earned_mtd and
 * points_redeemed_mtd, and decodes all three with one shared LoyaltyPointMetric adapter. fromJson
 * records in a bit mask which keys appeared. When all three appeared it calls the constructor
 * directly. Otherwise it calls the Kotlin default-arguments constructor through reflection, so
 * absent keys get their declared defaults. That constructor is looked up once and cached in
 * constructorRef.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoyaltyMetricsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoyaltyMetrics>() {
  /**
   * The order of names here fixes the indexes 0, 1 and 2 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("point", "points_earned_mtd",
      "points_redeemed_mtd")

  private val nullableLoyaltyPointMetricAdapter: JsonAdapter<LoyaltyPointMetric?> =
      moshi.adapter(LoyaltyPointMetric::class.java, emptySet(), "point")

  @Volatile
  private var constructorRef: Constructor<LoyaltyMetrics>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LoyaltyMetrics").append(')') }

  override fun fromJson(reader: JsonReader): LoyaltyMetrics {
    var point: LoyaltyPointMetric? = null
    var earnedPointsMtd: LoyaltyPointMetric? = null
    var redeemedPointsMtd: LoyaltyPointMetric? = null
    // All bits start set, and clearing bit 0, 1 or 2 marks point, earned or redeemed as read; for
    // example, a body with only point leaves 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          point = nullableLoyaltyPointMetricAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          earnedPointsMtd = nullableLoyaltyPointMetricAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          redeemedPointsMtd = nullableLoyaltyPointMetricAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has exactly the low three bits clear, so every key was in the JSON; an explicit
    // JSON null still counts as present.
    if (mask0 == 0xfffffff8.toInt()) {
      return LoyaltyMetrics(
        point = point,
        earnedPointsMtd = earnedPointsMtd,
        redeemedPointsMtd = redeemedPointsMtd
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LoyaltyMetrics> = this.constructorRef ?:
          LoyaltyMetrics::class.java.getDeclaredConstructor(LoyaltyPointMetric::class.java,
          LoyaltyPointMetric::class.java, LoyaltyPointMetric::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits still set in mask0 tell the constructor which parameters to replace with their
      // defaults, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          point,
          earnedPointsMtd,
          redeemedPointsMtd,
          mask0,
          null
      )
    }
  }

  /**
   * All three names are written in a fixed order, and null properties are handed to the writer as
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, value: LoyaltyMetrics?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("point")
    nullableLoyaltyPointMetricAdapter.toJson(writer, value.point)
    writer.name("points_earned_mtd")
    nullableLoyaltyPointMetricAdapter.toJson(writer, value.earnedPointsMtd)
    writer.name("points_redeemed_mtd")
    nullableLoyaltyPointMetricAdapter.toJson(writer, value.redeemedPointsMtd)
    writer.endObject()
  }
}
