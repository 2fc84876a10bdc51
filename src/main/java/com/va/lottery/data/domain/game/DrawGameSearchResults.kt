package com.va.lottery.data.domain.game

import android.os.Parcelable
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchType
import kotlinx.parcelize.Parcelize

/**
 * Draw game search results
 */
@Parcelize
data class DrawGameSearchResults (
    val draws: List<DrawInfo> = listOf(),
    val nextPageUrl: String? = null,
    val searchQuery: WinningNumbersSearchType = WinningNumbersSearchType.DRAW_NUMBER.EMPTY,
) : Parcelable
