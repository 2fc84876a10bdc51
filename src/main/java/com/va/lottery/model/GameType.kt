/*
 * Defines game categories along with a Moshi adapter object for them. Reading takes a JSON string
 * and picks the first constant whose value matches it ignoring case. Writing emits that constant's
 * value string, so both directions use the same wire text.
 */
package com.va.lottery.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * values:
 * None, Instant, Drawing, Raffle, Progressive, Linked, Sport, Hybrid, Tap, PrintNPlay, Scratcher, OnlineOnlyRaffle,
 * Puzzle, Crash, Bingo, blackjack, crossword, new, progressiveJackpot, xthemoney
 */
enum class GameType(val value: String) {
   /**
    * Because None's value is the empty string, an empty JSON string matches it directly, not only
    * as the fallback.
    */
   @Json(name = "") None(""),
   @Json(name = "Instant") Instant("Instant"),
   @Json(name = "Drawing") Drawing("Drawing"),
   @Json(name = "Raffle") Raffle("Raffle"),
   @Json(name = "Progressive") Progressive("Progressive"),
   @Json(name = "Linked") Linked("Linked"),
   @Json(name = "Sport") Sport("Sport"),
   @Json(name = "Hybrid") Hybrid("Hybrid"),
   @Json(name = "Tap") Tap("Tap"),
   @Json(name = "PrintNPlay") PrintNPlay("PrintNPlay"),
   @Json(name = "Scratcher") Scratcher("Scratcher"),
   @Json(name = "OnlineOnlyRaffle") OnlineOnlyRaffle("OnlineOnlyRaffle"),
   @Json(name = "Puzzle") Puzzle("Puzzle"),
   @Json(name = "Crash") Crash("Crash"),
   @Json(name = "Bingo") Bingo("Bingo"),
   @Json(name = "blackjack") blackjack("blackjack"),
   @Json(name = "crossword") crossword("crossword"),
   @Json(name = "new") new("new"),
   @Json(name = "progressiveJackpot") progressiveJackpot("progressiveJackpot"),
   @Json(name = "xthemoney") xthemoney("xthemoney");

   class CustomTypeAdapterFactory {
      @FromJson
      fun fromJson(reader: JsonReader): GameType {
         // Unmatched names map to None.
         val name = reader.nextString()
         // For example, "INSTANT" and "instant" both yield Instant, and "XTheMoney" yields
         // xthemoney.
         return entries.find { it.value.equals(name, ignoreCase = true) } ?: None
      }

      @ToJson
      fun toJson(writer: JsonWriter, value: GameType?) {
         value?.let { writer.value(it.value) }
      }
   }
}
