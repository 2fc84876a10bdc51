/*
 * Decodes and encodes TierInfo objects, which have three optional strings and optional thresholds.
 * Each recognised key fills a local and clears one bit of a mask, and unknown keys are skipped.
 * After the object closes, a fully cleared low nibble selects the plain constructor. Any other
 * mask goes to a reflectively cached constructor that applies defaults for the bits still set. The
 * three string keys share one adapter.
 */
package com.va.lottery.data.api.loyalty.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class TierInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TierInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "label", "description",
      "metric_thresholds")

  /**
   * Shared by name, label and description, for both decoding and encoding.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableMetricThresholdsAdapter: JsonAdapter<MetricThresholds?> =
      moshi.adapter(MetricThresholds::class.java, emptySet(), "metricThresholds")

  @Volatile
  private var constructorRef: Constructor<TierInfo>? = null

  public override fun fromJson(reader: JsonReader): TierInfo {
    var name: String? = null
    var label: String? = null
    var description: String? = null
    var metricThresholds: MetricThresholds? = null
    // Bit 0 is name, bit 1 label, bit 2 description and bit 3 metric_thresholds; a bit that stays
    // set means that key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          metricThresholds = nullableMetricThresholdsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with only name and description present, bits 0 and 2 are cleared and the mask is
    // 0xfffffffa. This test then fails, and the defaults path runs for label and metricThresholds.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TierInfo(
          name,
          label,
          description,
          metricThresholds
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: TierInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, MetricThresholds::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow constructor order, then come the mask and null for the marker
      // parameter.
      return localConstructor.newInstance(
          name,
          label,
          description,
          metricThresholds,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null; the nullSafe wrapper handles that case.
   */
  public override fun toJson(writer: JsonWriter, value_: TierInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("metric_thresholds")
    nullableMetricThresholdsAdapter.toJson(writer, value_.metricThresholds)
    writer.endObject()
  }

  /**
   * Capacity 30 matches 21 + 8 + 1 characters.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TierInfo").append(')') }
}
