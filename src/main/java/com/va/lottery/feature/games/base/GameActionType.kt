package com.va.lottery.feature.games.base

/** What an action button of a game detail sheet does; PLAY and BUY_NOW are the main actions. */
enum class GameActionType {
    DEFAULT,
    PLAY,
    BUY_NOW,
    FAVORITE,
}
