package com.va.lottery.feature.winning_numbers

import com.va.lottery.data.domain.game.DrawGame
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<DrawGame>>.collectSitecoreWinningNumbers(
    repository: WinningNumbersRepositoryImpl
) {
    // Uses the cached list when present, otherwise loads and caches it
    val drawGames = repository.sitecoreDrawGames ?: repository.sitecoreApi.getDrawGamesList()
    // The list is stored back even when it came from the cache, so later calls skip
    // getDrawGamesList.
    repository.sitecoreDrawGames = drawGames
    emit(drawGames)
}
