/*
 * Converts between PlayerBonusApiModel and JSON objects with capitalised keys such as "GameId",
 * using Moshi's streaming reader and writer. fromJson matches each key against a precompiled name
 * list and hands its value to a delegate adapter for that type. It builds the model only after the
 * closing brace, so all eight keys must appear with non-null values. toJson writes the same eight
 * keys in a fixed order. The delegate adapters are looked up once, at construction, and both
 * directions reuse them.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class PlayerBonusApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerBonusApiModel>() {
  /**
   * The position of each name is the index selectName returns, so the when branches in fromJson
   * depend on this order; adding or reordering a key means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("GameId", "PlayerId",
      "GameName", "PlayerBonusId", "TotalFreeGamesGranted", "RemainingFreeGameCounter",
      "BonusExpiration", "BonusPolicyId")

  /**
   * One Int adapter serves all five Int properties; the last argument only names a property for
   * Moshi's lookup description and does not tie the adapter to gameId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "gameId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "playerId")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "bonusExpiration")

  override fun fromJson(reader: JsonReader): PlayerBonusApiModel {
    // Each slot starts null, so after the loop null means the key never appeared; a repeated key
    // simply overwrites the earlier value.
    var gameId: Int? = null
    var playerId: String? = null
    var gameName: String? = null
    var playerBonusId: Int? = null
    var totalFreeGamesGranted: Int? = null
    var remainingFreeGameCounter: Int? = null
    var bonusExpiration: OffsetDateTime? = null
    var bonusPolicyId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For a known name, selectName consumes it and returns its index in options; for an unknown
      // name it returns -1 and leaves the name unread.
      when (reader.selectName(options)) {
        0 -> {
          gameId = intAdapter.fromJson(reader)
          // A present but null value fails here with an error naming both the Kotlin property and
          // the JSON key, so it is not confused later with a missing key.
          if (gameId == null) {
            throw Util.unexpectedNull("gameId", "GameId", reader)
          }
        }
        1 -> {
          playerId = stringAdapter.fromJson(reader)
          if (playerId == null) {
            throw Util.unexpectedNull("playerId", "PlayerId", reader)
          }
        }
        2 -> {
          gameName = stringAdapter.fromJson(reader)
          if (gameName == null) {
            throw Util.unexpectedNull("gameName", "GameName", reader)
          }
        }
        3 -> {
          playerBonusId = intAdapter.fromJson(reader)
          if (playerBonusId == null) {
            throw Util.unexpectedNull("playerBonusId", "PlayerBonusId", reader)
          }
        }
        4 -> {
          totalFreeGamesGranted = intAdapter.fromJson(reader)
          if (totalFreeGamesGranted == null) {
            throw Util.unexpectedNull("totalFreeGamesGranted", "TotalFreeGamesGranted", reader)
          }
        }
        5 -> {
          remainingFreeGameCounter = intAdapter.fromJson(reader)
          if (remainingFreeGameCounter == null) {
            throw Util.unexpectedNull("remainingFreeGameCounter", "RemainingFreeGameCounter",
                reader)
          }
        }
        6 -> {
          bonusExpiration = offsetDateTimeAdapter.fromJson(reader)
          if (bonusExpiration == null) {
            throw Util.unexpectedNull("bonusExpiration", "BonusExpiration", reader)
          }
        }
        7 -> {
          bonusPolicyId = intAdapter.fromJson(reader)
          if (bonusPolicyId == null) {
            throw Util.unexpectedNull("bonusPolicyId", "BonusPolicyId", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discarding the value as well, including any nested object or array, keeps the reader
          // positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis throw reports the first absent key in constructor order; JSON lacking both
    // PlayerId and BonusPolicyId fails on playerId.
    return PlayerBonusApiModel(
        gameId = gameId ?: throw Util.missingProperty("gameId", "GameId", reader),
        playerId = playerId ?: throw Util.missingProperty("playerId", "PlayerId", reader),
        gameName = gameName ?: throw Util.missingProperty("gameName", "GameName", reader),
        playerBonusId = playerBonusId ?: throw Util.missingProperty("playerBonusId",
            "PlayerBonusId", reader),
        totalFreeGamesGranted = totalFreeGamesGranted ?: throw
            Util.missingProperty("totalFreeGamesGranted", "TotalFreeGamesGranted", reader),
        remainingFreeGameCounter = remainingFreeGameCounter ?: throw
            Util.missingProperty("remainingFreeGameCounter", "RemainingFreeGameCounter", reader),
        bonusExpiration = bonusExpiration ?: throw Util.missingProperty("bonusExpiration",
            "BonusExpiration", reader),
        bonusPolicyId = bonusPolicyId ?: throw Util.missingProperty("bonusPolicyId", "BonusPolicyId",
            reader)
    )
  }

  /**
   * Writes every key unconditionally; to accept a null model, callers use the nullSafe() wrapper
   * named in the message.
   */
  override fun toJson(writer: JsonWriter, value_: PlayerBonusApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("GameId")
    intAdapter.toJson(writer, value_.gameId)
    writer.name("PlayerId")
    stringAdapter.toJson(writer, value_.playerId)
    writer.name("GameName")
    stringAdapter.toJson(writer, value_.gameName)
    writer.name("PlayerBonusId")
    intAdapter.toJson(writer, value_.playerBonusId)
    writer.name("TotalFreeGamesGranted")
    intAdapter.toJson(writer, value_.totalFreeGamesGranted)
    writer.name("RemainingFreeGameCounter")
    intAdapter.toJson(writer, value_.remainingFreeGameCounter)
    writer.name("BonusExpiration")
    offsetDateTimeAdapter.toJson(writer, value_.bonusExpiration)
    writer.name("BonusPolicyId")
    intAdapter.toJson(writer, value_.bonusPolicyId)
    writer.endObject()
  }

  /**
   * Capacity 41 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 19 for the
   * model name and 1 for ")".
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("PlayerBonusApiModel").append(')')
  }
}
