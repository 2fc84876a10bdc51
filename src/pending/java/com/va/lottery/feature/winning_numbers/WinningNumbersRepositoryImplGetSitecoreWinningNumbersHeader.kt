package com.va.lottery.feature.winning_numbers

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the header response as returned, with no caching, and API errors propagate.
 */
internal suspend fun FlowCollector<Any?>.collectSitecoreWinningNumbersHeader(
    repository: WinningNumbersRepositoryImpl
) {
    emit(repository.sitecoreApi.getWinningNumberHeader())
}
