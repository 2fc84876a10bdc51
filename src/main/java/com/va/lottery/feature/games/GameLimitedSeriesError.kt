package com.va.lottery.feature.games

/** Why a game's limited-series prize table could not be loaded. */
enum class GameLimitedSeriesError {
    GENERIC,
    NETWORK,
}
