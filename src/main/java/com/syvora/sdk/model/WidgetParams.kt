/*
 * Shared string constants: parameter keys, play mode values and action type values.
 */
package com.syvora.sdk.model

object WidgetParams {

  const val LANGUAGE_CODE = "languageCode"
  const val BRAND_ID = "brandId"
  const val CURRENCY_CODE = "currencyCode"
  const val PLAYER_ID = "playerId"

  /**
   * Single-letter values: M for money mode and D for demo mode.
   */
  const val MONEY_MODE = "M"
  const val DEMO_MODE = "D"

  const val GAME_ACTION_TYPE = "launchGame"
  const val REPLAY_ACTION_TYPE = "launchGameHistory"
  const val PLAY_MODE = "playMode"
  const val GAME_ID = "gameId"
  const val GAME_SERIAL_NUMBER = "gameSerialNumber"

  /**
   * Key names for the action type and the player bonus id.
   */
  const val ACTION_TYPE = "actionType"
  const val PLAYER_BONUS_ID = "playerBonusId"
}
