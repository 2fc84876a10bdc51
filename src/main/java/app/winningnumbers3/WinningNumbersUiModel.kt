package app.winningnumbers3

import colors.ColorResources
import resources.StringResources
import com.va.lottery.R
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.data.domain.game.DrawInfo
import com.va.lottery.feature.games.draws.ballsPerLine
import com.va.lottery.feature.games.draws.ballsPerLineTablet

data class WinningNumbersUiModel(
    val id: Long = 0L,
    val name: String = "",
    val thumbnailImage: String? = null,
    val multiplierLabel: String? = null,
    val ballsPerLine: Int = 0,
    val ballsPerLineTablet: Int = 0,
    val bonusNumberColor: Int = 0,
    val bonusNumberTextColor: Int = 0,
    val drawGameType: DrawGameType = DrawGameType.UNKNOWN,
    val draws: List<DrawInfoUiModel> = emptyList(),
) {
    /**
     * Derived from constructor values, so copy() recomputes it, but it takes no part in equals or
     * hashCode.
     */
    val drawGameTypeValue = drawGameType.drawsPerDay

    /**
     * Null when draws is empty or no draw has a multiplier label.
     */
    val formattedMultiplierLabel = draws.firstNotNullOfOrNull { it.formattedMultiplierLabel }

    /**
     * ballsPerLine and ballsPerLineTablet take the game type's balls per line as they are, with no fallback for
     * 0. Each draw is built with its draw type shown.
     */
    constructor(
        drawGame: DrawGame,
        colors: ColorResources,
        stringResources: StringResources,
    ) : this(
        id = drawGame.id,
        name = drawGame.name,
        thumbnailImage = drawGame.logoImage,
        ballsPerLine = drawGame.drawGameType.ballsPerLine,
        ballsPerLineTablet = drawGame.drawGameType.ballsPerLineTablet,
        bonusNumberColor = drawGame.bonusNumberColor ?: colors.getColor(R.color.lmMediumGrey),
        bonusNumberTextColor = drawGame.bonusNumberTextColor ?: colors.getColor(R.color.darkGrey),
        drawGameType = drawGame.drawGameType,
        draws = DrawSelector.getDrawsToDisplay(drawGame, stringResources).map { drawInfo ->
            DrawInfoUiModel(
                drawInfo,
                drawGame,
                colors,
                true
            )
        }
    )

    internal object DrawSelector {
        fun getDrawsToDisplay(
            drawGame: DrawGame,
            stringResources: StringResources
        ): List<DrawInfo> {

            // Multi-draw games yield at most one draw, the finished one with the greatest drawId.
            // Other games yield the latest day's group (draws come oldest first), or an empty list
            // when there are no groups.
            if (drawGame.hasMultipleDraws) {
                // Accommodate the draw game formats with multiple drawings.
                // { Note that we are sorting by draw ID, not draw date. }
                // => Find the most recent finished draw and return it as a single-item list.
                val mostRecentDrawInfo = drawGame.draws.sortedWith { oldDraw, newDraw ->
                    compareValues(oldDraw.id, newDraw.id)
                }.findLast { it.isFinished }
                return mostRecentDrawInfo?.let { listOf(it) } ?: emptyList()
            } else {
                // => Group the draws and return the draws of the latest group.
                return DrawGame.DrawGameUtils.groupDraws(drawGame.drawGameType, drawGame.draws, stringResources)
                    .lastOrNull() ?: emptyList()
            }
        }
    }
}
