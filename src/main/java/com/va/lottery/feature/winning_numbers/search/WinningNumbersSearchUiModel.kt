/*
 * Builds the display state for a winning-numbers search screen from a draw game and the current
 * search type. The secondary constructor derives every field: ball counts, a brand model whose
 * balls-per-line values are reduced by computeOffset, button and background colors resolved
 * through ColorResources, and time-range options and rules text that exist only for a NUMBERS
 * search. Whether the query is complete drives both the search button color and isSearchEnabled,
 * so the two stay in step.
 */
package com.va.lottery.feature.winning_numbers.search

import colors.ColorResources
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawGameBrand
import com.va.lottery.feature.games.draws.DrawGameBrandUiModel
import androidx.core.graphics.ColorUtils
import resources.StringResources

data class WinningNumbersSearchUiModel(
    val id: Long,
    val promptType: WinningNumbersSearchType,
    val numPrimaryNumbers: Int,
    val numBonusBalls: Int,
    val drawGameBrandUiModel: DrawGameBrandUiModel,
    val searchButtonColor: Int,
    val backgroundTint: Int,
    val isSearchEnabled: Boolean,
    val timeRangeSelectionStrings: List<String>,
    val timeRangeSelectionValues: List<Int>,
    val rulesText: String?,
) {

    /**
     * Bonus balls are reported as zero when the game type does not support bonus numbers, and the
     * brand copy trims ballsPerLine and ballsPerLineTablet by computeOffset. The background tint
     * blends the game's accent with the paper color at ratio 0.955, so the result is about 95.5%
     * paper and 4.5% accent. Each when block handles DRAW_NUMBER and NUMBERS, returning empty
     * lists or null for a draw-number search.
     */
    constructor(
        drawGame: DrawGame,
        searchQuery: WinningNumbersSearchType,
        stringResources: StringResources,
        colorResources: ColorResources
    ) : this(
        id = drawGame.id,
        promptType = searchQuery,
        numPrimaryNumbers = drawGame.mainNumberCount,
        numBonusBalls = if (drawGame.drawGameType.supportsBonusNumbers) drawGame.bonusNumberCount else 0,
        drawGameBrandUiModel = DrawGameBrandUiModel(
            DrawGameBrand(
                drawGameType = drawGame.drawGameType,
                logoImageUrl = drawGame.logoImage,
                thumbnailImage = drawGame.thumbnailImage,
                brandColor = drawGame.backgroundColor,
                textColor = drawGame.textColor,
                bonusNumberColor = drawGame.bonusNumberColor,
                bonusNumberTextColor = drawGame.bonusNumberTextColor,
                secondaryColor = drawGame.secondaryColor,
                heroImageUrl = drawGame.heroImage,
            )
        ).let { brand ->
            brand.copy(
                ballsPerLine = brand.ballsPerLine - computeOffset(drawGame, brand.ballsPerLine),
                ballsPerLineTablet = brand.ballsPerLineTablet - computeOffset(drawGame, brand.ballsPerLineTablet),
            )
        },
        searchButtonColor = colorResources.getColor(
            if ( searchQuery.isComplete ) {
                drawGame.drawGameType.colorAccentButton
            } else {
                // An incomplete query shows the neutral color, matching isSearchEnabled being
                // false.
                com.va.lottery.R.color.neutral_100
            }
        ),
        backgroundTint = ColorUtils.blendARGB(
            colorResources.getColor(drawGame.drawGameType.colorAccentButton),
            colorResources.getColor(com.va.lottery.R.color.movaPaper     ),
            0.955f
        ),
        isSearchEnabled = searchQuery.isComplete,
        timeRangeSelectionStrings = when (searchQuery) {
            is WinningNumbersSearchType.DRAW_NUMBER -> {
                emptyList()
            }
            is WinningNumbersSearchType.NUMBERS -> {
                listOf(
                    stringResources.getString(com.va.lottery.R.string.add_via_favorites_search_filter_last_month),
                    stringResources.getString(com.va.lottery.R.string.add_via_favorites_search_filter_last_two_months),
                    stringResources.getString(com.va.lottery.R.string.add_via_favorites_search_filter_last_three_months),
                    stringResources.getString(com.va.lottery.R.string.add_via_favorites_search_filter_last_year)
                )
            }
        },
        timeRangeSelectionValues = when (searchQuery) {
            is WinningNumbersSearchType.DRAW_NUMBER -> {
                emptyList()
            }
            is WinningNumbersSearchType.NUMBERS-> {
                // These values pair by index with the four labels above, so both lists must keep
                // the same order and length.
                listOf(30, 60, 90, 365)
            }
        },
        rulesText = when (searchQuery) {
            is WinningNumbersSearchType.DRAW_NUMBER -> null
            is WinningNumbersSearchType.NUMBERS -> stringResources.getString(drawGame.drawGameType.numbersSearchRulesStringId)
        },
    )

    companion object {
        // Bonus ball count to take off numberCount when it covers primary and bonus balls
        // of a game whose type does not support separate bonus numbers.
        fun computeOffset(drawGame: DrawGame, numberCount: Int): Int {
            // Example: with 5 main balls, 1 bonus ball and numberCount 6, isOffset is true; if the
            // type lacks bonus support, 1 is returned and a 6-ball line becomes 5.
            val isOffset = numberCount >= (drawGame.mainNumberCount + drawGame.bonusNumberCount)
            val numberOfRows = drawGame.bonusNumberCount > 0 && !drawGame.drawGameType.supportsBonusNumbers
            // Both conditions must hold: a line shorter than main plus bonus, or a game with no
            // bonus balls, is left unchanged.
            return if (isOffset && numberOfRows) {
                drawGame.bonusNumberCount
            } else {
                0
            }
        }
    }
}
