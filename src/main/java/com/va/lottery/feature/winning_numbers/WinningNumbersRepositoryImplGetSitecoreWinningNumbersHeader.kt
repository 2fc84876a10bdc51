/*
 * Emits the Sitecore winning-numbers tab header, using a default-constructed header when the API
 * returns null, so collectors never get null.
 */
package com.va.lottery.feature.winning_numbers

import com.va.lottery.data.api.sitecore.model.TabHeaderSitecoreApiModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TabHeaderSitecoreApiModel>.collectSitecoreWinningNumbersHeader(
    repository: WinningNumbersRepositoryImpl
) {
    emit(repository.sitecoreApi.getWinningNumberHeader() ?: TabHeaderSitecoreApiModel())
}
