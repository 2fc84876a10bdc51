/*
 * Converts between LoyaltyRedemptionResponseApiModel and JSON objects with the keys id,
 * redemption_status and reward, passing each value to an adapter taken from the Moshi instance.
 * fromJson accepts keys in any order and records which ones it saw in a bitmask. If all three were
 * seen, it calls the constructor directly; otherwise it uses a cached reflective constructor that
 * fills in the missing parameters.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoyaltyRedemptionResponseApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoyaltyRedemptionResponseApiModel>() {
  /**
   * selectName returns 0, 1 or 2 for these names, and those indexes are the when branches in
   * fromJson, so this order and those branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "redemption_status",
      "reward")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "redemptionStatus")

  private val nullableRewardApiModelAdapter: JsonAdapter<RewardApiModel?> =
      moshi.adapter(RewardApiModel::class.java, emptySet(), "rewardItem")

  @Volatile
  private var constructorRef: Constructor<LoyaltyRedemptionResponseApiModel>? = null

  override fun fromJson(reader: JsonReader): LoyaltyRedemptionResponseApiModel {
    var id: Int? = null
    var redemptionStatus: String? = null
    var rewardItem: RewardApiModel? = null
    // All bits start set. Reading id, redemption_status or reward clears bit 1, 2 or 4, so any bit
    // still set tells the constructor to default that parameter.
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
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          redemptionStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          rewardItem = nullableRewardApiModelAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // Clearing bits 1, 2 and 4 from -1 gives -8. For example, an object with only id leaves -2, so
    // the reflective branch runs with status and reward defaulted.
    return if (mask0 == -8) {
      LoyaltyRedemptionResponseApiModel(
          id = id,
          redemptionStatus = redemptionStatus,
          rewardItem = rewardItem
      )
    } else {
      val localConstructor: Constructor<LoyaltyRedemptionResponseApiModel> =
          constructorRef ?:
              LoyaltyRedemptionResponseApiModel::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, RewardApiModel::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The trailing null fills the parameter typed as the default-constructor marker.
      localConstructor.newInstance(
          id,
          redemptionStatus,
          rewardItem,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LoyaltyRedemptionResponseApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("redemption_status")
    nullableStringAdapter.toJson(writer, value_.redemptionStatus)
    writer.name("reward")
    nullableRewardApiModelAdapter.toJson(writer, value_.rewardItem)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("LoyaltyRedemptionResponseApiModel").append(')')
    }
}
