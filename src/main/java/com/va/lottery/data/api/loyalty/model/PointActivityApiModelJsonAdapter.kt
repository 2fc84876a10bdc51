/*
 * Moshi adapter for PointActivityApiModel that maps five snake_case JSON keys onto the constructor
 * parameters. fromJson accepts keys in any order and skips unknown keys. Any key that is absent
 * stays null, and because no parameter has a default, the constructor is called directly with no
 * mask. toJson writes all five keys in a fixed order and passes every field to its adapter,
 * whether it is null or not.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PointActivityApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PointActivityApiModel>() {
    /**
     * The position of each name is the index returned by selectName, which the when branches 0–4
     * depend on. Reordering these names means reordering those branches.
     */
    private val options: JsonReader.Options =
      JsonReader.Options.of("activity_ts", "type_name", "metric_amount", "label", "details")

    /**
     * One string adapter is shared by all four string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "activityTs")

    private val nullableActivityDetailsApiModelAdapter: JsonAdapter<ActivityDetailsApiModel?> =
        moshi.adapter(ActivityDetailsApiModel::class.java, emptySet(), "details")

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PointActivityApiModel").append(')')
    }

      public override fun fromJson(reader: JsonReader): PointActivityApiModel {
        var activityTs: String? = null
        var typeName: String? = null
        var activityAmount: String? = null
        var label: String? = null
        var details: ActivityDetailsApiModel? = null
        reader.beginObject()
          // If a key appears twice, the later value overwrites the earlier one.
          while (reader.hasNext()) {
            when (reader.selectName(options)) {
              0 -> activityTs = nullableStringAdapter.fromJson(reader)
              1 -> typeName = nullableStringAdapter.fromJson(reader)
              2 -> activityAmount = nullableStringAdapter.fromJson(reader)
              3 -> label = nullableStringAdapter.fromJson(reader)
              4 -> details = nullableActivityDetailsApiModelAdapter.fromJson(reader)
              -1 ->               {
                // Unknown name, skip it.
                reader.skipName()
                // Unknown keys are skipped along with their complete value, whatever its nesting.
                reader.skipValue()
              }
            }
          }
          reader.endObject()
        return PointActivityApiModel(
        activityTs = activityTs,
        typeName = typeName,
        activityAmount = activityAmount,
        label = label,
        details = details,
      )
    }

      public override fun toJson(writer: JsonWriter, value_: PointActivityApiModel?) {
        // Null can only be written by wrapping the adapter in nullSafe().
        if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()

        writer.name("activity_ts")
    nullableStringAdapter.toJson(writer, value_.activityTs)

        writer.name("type_name")
    nullableStringAdapter.toJson(writer, value_.typeName)

        writer.name("metric_amount")
    nullableStringAdapter.toJson(writer, value_.activityAmount)

        writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)

        writer.name("details")
    nullableActivityDetailsApiModelAdapter.toJson(writer, value_.details)

      writer.endObject()
    }
}
