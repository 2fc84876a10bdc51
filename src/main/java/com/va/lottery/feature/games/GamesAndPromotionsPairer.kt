/*
 * Bundles a games list and a promotions list, unchanged, into one pair.
 */
package com.va.lottery.feature.games

class GamesAndPromotionsPairer<G, P> {
    suspend operator fun invoke(games: List<G>, promotions: List<P>): Pair<List<G>, List<P>> = Pair(games, promotions)
}
