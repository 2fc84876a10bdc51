/*
 * Converts SlMetricsApiModel to and from a JSON object keyed by "bonus_point", using Moshi's
 * BigDecimal adapter for the value. The property is nullable and has no default, so a missing key
 * and an explicit null both decode to null.
 */
package com.va.lottery.data.api.loyalty.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

@StabilityInferred(parameters = 0)
public class SlMetricsApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SlMetricsApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bonus_point")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "bonusPoint")

  public override fun fromJson(reader: JsonReader): SlMetricsApiModel {
    var bonusPoint: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check: a JSON null is stored as is, and a repeated key keeps the last value.
        0 -> bonusPoint = nullableBigDecimalAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SlMetricsApiModel(
        bonusPoint = bonusPoint
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SlMetricsApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bonus_point")
    // Writes the key even when bonusPoint is null.
    nullableBigDecimalAdapter.toJson(writer, value_.bonusPoint)
    writer.endObject()
  }

  /**
   * 39 is 21 prefix characters, plus 17 for the class name, plus 1.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SlMetricsApiModel").append(')') }
}
