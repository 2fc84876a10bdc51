package com.va.lottery.data.domain.game

/** Why the draw game brands could not be loaded. */
enum class DrawGameBrandError {
    GENERIC,
    NETWORK,
}
