package com.va.lottery.feature.winning_numbers

import com.va.lottery.data.api.sitecore.model.DrawGameSitecoreApiModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<DrawGameSitecoreApiModel>>.collectSitecoreWinningNumbers(
    repository: WinningNumbersRepositoryImpl
) {
    // Uses the cached list when present, otherwise loads and caches it
    val drawGames = repository.cachedSitecoreGames ?: repository.sitecoreApi.getDrawGamesList().orEmpty()
    // The list is stored back even when it came from the cache, so later calls skip
    // getDrawGamesList.
    repository.cachedSitecoreGames = drawGames
    emit(drawGames)
}
