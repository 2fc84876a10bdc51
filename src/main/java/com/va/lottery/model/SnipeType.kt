/*
 * Lists snipe kinds, using each constant's value as its JSON name through @Json, and None holds
 * the empty string. Unlike GameType, this enum has no adapter of its own.
 */
package com.va.lottery.model

import com.squareup.moshi.Json

/**
 * values:
 * None, New, Draw, Progressive, Daily, Tap, Puzzle, Featured, VSports, Raffle
 */
enum class SnipeType(val value: String) {
   @Json(name = "") None(""),
   @Json(name = "New") New("New"),
   @Json(name = "Draw") Draw("Draw"),
   @Json(name = "Progressive") Progressive("Progressive"),
   @Json(name = "Daily") Daily("Daily"),
   @Json(name = "Tap") Tap("Tap"),
   @Json(name = "Puzzle") Puzzle("Puzzle"),
   @Json(name = "Featured") Featured("Featured"),
   @Json(name = "VSports") VSports("VSports"),
   @Json(name = "Raffle") Raffle("Raffle"),
}
