/*
 * Holds player profile data in which every field is non-null, and BonusPolicyID accepts any type
 * through Any.
 */
package com.syvora.sdk.model

data class PersonalDetails(
  val Balance: Double,
  val BonusPolicyID: Any,
  val CurrencyCode: String,
  val FirstName: String,
  val LanguageCode: String,
  val LastLoginDate: String,
  val LastName: String,
  val PlayerID: String,
)
