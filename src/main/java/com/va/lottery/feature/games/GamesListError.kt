package com.va.lottery.feature.games

/** Why a games list could not be loaded: no network, or anything else. */
enum class GamesListError {
    GENERIC,
    NETWORK,
}
