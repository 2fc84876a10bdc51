/*
 * Converts LoyaltyTransactionRequestApiModel to and from JSON with Moshi. fromJson collects the
 * four keys into nullable local variables in any order and skips unknown keys. It builds the model
 * only after the object closes, so an absent key fails with missingProperty, while a key present
 * with JSON null fails earlier with unexpectedNull. One string adapter serves all three string
 * properties, and the JSONObject adapter is obtained from the Moshi instance when this adapter is
 * constructed.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.json.JSONObject

class LoyaltyTransactionRequestApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoyaltyTransactionRequestApiModel>() {
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("LoyaltyTransactionRequestApiModel").append(')') }

  /**
   * Positions 0 to 3 here are the branch numbers in fromJson, so reordering these names means
   * renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "reward_id",
      "PlayerID", "extra_json")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val jSONObjectAdapter: JsonAdapter<JSONObject> =
      moshi.adapter(JSONObject::class.java, emptySet(), "extraJson")

  public override fun fromJson(reader: JsonReader): LoyaltyTransactionRequestApiModel {
    var accessToken: String? = null
    var rewardId: String? = null
    var playerId: String? = null
    var extraJson: JSONObject? = null
    reader.beginObject()
    // A key repeated in the input overwrites the earlier value, so the last one wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "access_token", reader)

        1 -> rewardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardId",
            "reward_id", reader)

        2 -> playerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playerId",
            "PlayerID", reader)

        3 -> extraJson = jSONObjectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraJson",
            "extra_json", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis throws if its key never appeared; for example, a body without "PlayerID" fails
    // here with an error naming both playerId and PlayerID.
    return LoyaltyTransactionRequestApiModel(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader),
        rewardId = rewardId ?: throw Util.missingProperty("rewardId", "reward_id", reader),
        playerId = playerId ?: throw Util.missingProperty("playerId", "PlayerID", reader),
        extraJson = extraJson ?: throw Util.missingProperty("extraJson", "extra_json", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LoyaltyTransactionRequestApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Always writes all four keys in this order, since every property is non-null.
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("reward_id")
    stringAdapter.toJson(writer, value_.rewardId)
    writer.name("PlayerID")
    stringAdapter.toJson(writer, value_.playerId)
    writer.name("extra_json")
    jSONObjectAdapter.toJson(writer, value_.extraJson)
    writer.endObject()
  }
}
