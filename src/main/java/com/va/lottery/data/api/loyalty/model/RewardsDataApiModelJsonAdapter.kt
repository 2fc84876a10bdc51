/*
 * Reads and writes RewardsDataApiModel as a JSON object whose only recognised key is "rewards",
 * and hands each list element to the RewardApiModel adapter taken from Moshi. Decoding throws
 * rather than build an object without a list. Encoding always writes the key.
 */
package com.va.lottery.data.api.loyalty.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class RewardsDataApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RewardsDataApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rewards")

  private val listOfRewardApiModelAdapter: JsonAdapter<List<RewardApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RewardApiModel::class.java),
      emptySet(), "rewardApiModels")

  public override fun fromJson(reader: JsonReader): RewardsDataApiModel {
    var rewardApiModels: List<RewardApiModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here; a repeated "rewards" key overwrites the earlier list.
        0 -> rewardApiModels = listOfRewardApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardApiModels", "rewards", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The list is null here only when the key never appeared, and that case throws a
    // missing-property error.
    return RewardsDataApiModel(
        rewardApiModels = rewardApiModels ?: throw Util.missingProperty("rewardApiModels", "rewards", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RewardsDataApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rewards")
    listOfRewardApiModelAdapter.toJson(writer, value_.rewardApiModels)
    writer.endObject()
  }

  /**
   * Capacity 41 is the exact length: 21 characters for the prefix, 19 for the class name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RewardsDataApiModel").append(')') }
}
