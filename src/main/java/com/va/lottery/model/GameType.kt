package com.va.lottery.model

import com.squareup.moshi.Json

/**
 * values:
 * None, Instant, Drawing, Raffle, Progressive, Linked, Sport, Hybrid, Tap, PrintNPlay, Scratcher, OnlineOnlyRaffle
 */
enum class GameType(val value: String) {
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
}
