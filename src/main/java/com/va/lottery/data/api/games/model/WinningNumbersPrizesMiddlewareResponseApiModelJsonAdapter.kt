/*
 * Reads and writes WinningNumbersPrizesMiddlewareResponseApiModel as JSON for Moshi. fromJson
 * matches each key against a fixed options table. It decodes strings through one shared nullable
 * String adapter and Draw_Results through a list adapter, and tracks the keys it has seen in a bit
 * mask. That mask decides whether the primary constructor or a cached reflective defaults
 * constructor is called. toJson writes the four keys back in a fixed order.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WinningNumbersPrizesMiddlewareResponseApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WinningNumbersPrizesMiddlewareResponseApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Game_ID", "Game_Name",
      "Result_Draw_Date", "Draw_Results")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "gameId")

  /**
   * Built from a parameterized List type so that each element is decoded as
   * WinningNumbersDrawResultsResponseApiModel rather than as a raw map.
   */
  private val nullableListOfWinningNumbersDrawResultsResponseApiModelAdapter:
      JsonAdapter<List<WinningNumbersDrawResultsResponseApiModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WinningNumbersDrawResultsResponseApiModel::class.java), emptySet(), "drawResults")

  @Volatile
  private var constructorRef: Constructor<WinningNumbersPrizesMiddlewareResponseApiModel>? = null

  public override fun fromJson(reader: JsonReader): WinningNumbersPrizesMiddlewareResponseApiModel {
    var gameId: String? = null
    var gameName: String? = null
    var drawDate: String? = null
    var drawResults: List<WinningNumbersDrawResultsResponseApiModel>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          gameId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          gameName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          drawDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          drawResults = nullableListOfWinningNumbersDrawResultsResponseApiModelAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with bits 1, 2, 4 and 8 cleared, so every key was present. If only Draw_Results is
    // missing, mask0 stays at -8 and the defaults constructor fills drawResults.
    return if (mask0 == -16) {
      WinningNumbersPrizesMiddlewareResponseApiModel(
        gameId = gameId,
        gameName = gameName,
        drawDate = drawDate,
        drawResults = drawResults
      )
    } else {
      // The trailing Int and marker parameters form Kotlin's defaults constructor, and the bits
      // still set in mask0 tell it which arguments to replace with their default values.
      val localConstructor: Constructor<WinningNumbersPrizesMiddlewareResponseApiModel> =
          this.constructorRef
          ?:
          WinningNumbersPrizesMiddlewareResponseApiModel::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          gameId,
          gameName,
          drawDate,
          drawResults,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: WinningNumbersPrizesMiddlewareResponseApiModel?) {
    // A null model is rejected rather than written as JSON null, and callers that need null
    // written wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Game_ID")
    nullableStringAdapter.toJson(writer, value_.gameId)
    writer.name("Game_Name")
    nullableStringAdapter.toJson(writer, value_.gameName)
    writer.name("Result_Draw_Date")
    nullableStringAdapter.toJson(writer, value_.drawDate)
    writer.name("Draw_Results")
    nullableListOfWinningNumbersDrawResultsResponseApiModelAdapter.toJson(writer,
        value_.drawResults)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("WinningNumbersPrizesMiddlewareResponseApiModel")
          .append(')')
    }
}
