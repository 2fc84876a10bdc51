/*
 * Enumerates draw game names; each constant's value string is also its JSON name, so Moshi reads
 * and writes the same spaced text, e.g. Cash_5 as "Cash 5".
 */
package com.va.lottery.model

import com.squareup.moshi.Json

enum class GameNameApiModel(val value: String) {
   @Json(name = "Mega Millions") Mega_Millions("Mega Millions"),
   @Json(name = "Powerball") Powerball("Powerball"),
   @Json(name = "Cash Pop") Cash_Pop("Cash Pop"),
   @Json(name = "Cash 5") Cash_5("Cash 5"),
   @Json(name = "Pick 5") Pick_5("Pick 5"),
   @Json(name = "Pick 4") Pick_4("Pick 4"),
   @Json(name = "Pick 3") Pick_3("Pick 3"),
   @Json(name = "Cash4Life") Cash4Life("Cash4Life"),
   @Json(name = "Bank A Million") Bank_A_Million("Bank A Million")
}
