package com.va.lottery.feature.winning_numbers.search

import app.winningnumbers3.DrawInfoUiModel

// UI Model for an individual set of winning numbers search results
data class WinningNumbersSearchResultsUIModel(
    // Header for a set of search results
    val header: String,
    // Color for the header
    val color: Int,
    // These are the draw details for the search response
    val draws: List<DrawInfoUiModel>,
    //Nullable string that will updated the ending message for the draws if the parameter
    //exists
     val endingMessage: String?
)
