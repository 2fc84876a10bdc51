/*
 * Enum pairing each widget constant with its lowercase string identifier.
 */
package com.syvora.sdk.model

enum class WidgetName(val value: String) {

  POST_LOGIN_POPUP("postloginpopup"),
  GAME("game"),
  DEPOSIT("deposit"),
  /**
   * The value "gamecashier" does not follow from the constant name.
   */
  GAME_DEPOSIT("gamecashier"),
  GAME_HISTORY("gameshistory"),
  LOGIN("login"),
  REG("reg"),
  /**
   * REG and REGISTRATION are separate constants with distinct strings.
   */
  REGISTRATION("registration"),
  CONTACT("contact"),
  FORGOT_PASSWORD("forgotpassword"),
  SHOPPING_CART("shoppingcart"),
  RTC_WIDGET("rtc"),
  CHAT("chat"),
}
