package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the details of a specific game as returned by the API.
 *
 * This data class includes information such as game ID, name, bet denominations,
 * and the game's configuration.
 *
 * @property gameId Unique identifier for the game.
 * @property gameName Name of the game.
 * @property enabledPlayModes String representing enabled play modes.
 * @property betDenominations List of available bet denominations.
 * @property aspectRatio The aspect ratio for the game's visual display.
 * @property gameConfig List of game-specific configuration strings.
 * @property maxPrize The maximum prize for this game.
 * @property availableLineNumbers List of available line numbers for playing.
 */
@JsonClass(generateAdapter = true) // Required for Moshi to generate a JSON adapter for this class.
data class GameInfoApiModel(
    @Json(name = "GameId") val gameId: Int,
    @Json(name = "GameName") val gameName: String,
    @Json(name = "EnabledPlayModes") val enabledPlayModes: String,
    @Json(name = "BetDenominations") val betDenominations: List<Double>,
    @Json(name = "AspectRatio") val aspectRatio: Double,
    @Json(name = "GameConfig") val gameConfig: List<String>,
    @Json(name = "MaxPrize") val maxPrize: Double,
    @Json(name = "AvailableLineNumbers") val availableLineNumbers: List<Int>
)
