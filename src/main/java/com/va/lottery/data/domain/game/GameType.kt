package com.va.lottery.data.domain.game

/**
 * The kinds of games in the lobby. The first four are the main kinds, and screens switch on their
 * ordinals (instants, draws, scratchers, print-n-play), so their order is fixed. Every other kind
 * names the main kind it belongs to as parentType; filters keep the main kind as the game's type
 * and the specific kind as its sub type.
 */
enum class GameType(val parentType: GameType? = null) {
    INSTANT,
    DRAWING,
    SCRATCHERS,
    PRINT_N_PLAY,
    ONLINE_SCRATCHER(SCRATCHERS),
    RAFFLE(DRAWING),
    ONLINE_RAFFLE(DRAWING),
    VSPORT(INSTANT),
    PROGRESSIVE(INSTANT),
    LINKED(INSTANT),
    HYBRID(INSTANT),
    TAP(INSTANT),
    PUZZLE(INSTANT),
    CRASH(INSTANT),
    BINGO(PRINT_N_PLAY),
    BLACKJACK(PRINT_N_PLAY),
    CROSSWORD(PRINT_N_PLAY),
    NEW_GAME(PRINT_N_PLAY),
    PROGRESSIVE_JACKPOT(PRINT_N_PLAY),
    X_THE_MONEY(PRINT_N_PLAY),
    LIGHTNING_JACKPOT(INSTANT),
    PULL_TAB(INSTANT),
    OTHER(INSTANT),
}
