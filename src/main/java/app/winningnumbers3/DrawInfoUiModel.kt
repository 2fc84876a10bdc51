/*
 * Turns one lottery draw into the values a row needs to show it: its numbers, the indices of
 * matched numbers, balls per line, bonus number colors, a day label and the draw type. The
 * secondary constructor reads a DrawInfo together with its DrawGame and ColorResources. When the
 * draw is not finished it puts placeholders in place of the numbers. When the game gives no bonus
 * colors it uses fixed color resources instead. The defaults let an empty model be built with no
 * arguments.
 */
package app.winningnumbers3

import android.graphics.Color
import colors.ColorResources
import com.va.lottery.R
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawInfo
import com.va.lottery.data.domain.game.DrawType
import com.va.lottery.feature.games.draws.ballsPerLine
import com.va.lottery.feature.games.draws.ballsPerLineTablet
import datetime.DateUtils
import kotlin.math.roundToInt

/**
 * The secondary constructor never sets bonusNumberIndex or drawsOnDay, so models built from a
 * DrawInfo keep them at null and 0.
 */
data class DrawInfoUiModel(
    val id: String = "",
    val primaryNumbers: List<String> = emptyList(),
    val matchedNumberIndices: List<Int> = emptyList(),
    val ballsPerLine: Int = 0,
    val ballsPerLineTablet: Int = 0,
    val formattedMultiplierLabel: String? = null,
    val bonusNumber: List<String> = emptyList(),
    val matchedBonusNumberIndices: List<Int> = emptyList(),
    val bonusNumberColor: Int = 0,
    val bonusNumberTextColor: Int = 0,
    val nonMatchedBonusNumberTextColor: Int = 0,
    val nonMatchedBonusNumberBackgroundColor: Int = 0,
    val bonusNumberIndex: Int? = null,
    val drawDayLabel: String = "",
    val drawDate: String = "",
    val drawType: DrawType = DrawType.UNSPECIFIED,
    val drawsOnDay: Int = 0
) {

    /**
     * When the game's balls per line (phone or tablet) are 0, balls per line fall back to the draw's
     * primary plus bonus number count, e.g. 5 + 1 = 6. The 20% background alpha is 0.2 × 255 = 51
     * after rounding.
     */
    constructor(
        drawInfo: DrawInfo,
        drawGame: DrawGame,
        colors: ColorResources,
        showDrawType: Boolean
    ) : this(
        id = drawInfo.id,
        // Unfinished draws show placeholder circles instead of numbers.
        primaryNumbers = if (drawInfo.isFinished) {
            drawInfo.primaryNumbers
        } else {
            // With mainNumberCount 5 this gives five "--" entries, while matchedNumberIndices is
            // still copied from drawInfo unchanged.
            generateGridNumbers(drawGame.mainNumberCount)
        },
        matchedNumberIndices = drawInfo.matchedNumberIndices,
        ballsPerLine = drawGame.drawGameType.ballsPerLine.takeIf { it != 0 }
            ?: (drawInfo.primaryNumbers.size + drawInfo.bonusNumber.size),
        ballsPerLineTablet = drawGame.drawGameType.ballsPerLineTablet.takeIf { it != 0 }
            ?: (drawInfo.primaryNumbers.size + drawInfo.bonusNumber.size),
        formattedMultiplierLabel = drawInfo.formattedMultiplierLabel,
        bonusNumber = if (drawInfo.isFinished) {
            drawInfo.bonusNumber
        } else {
            // A bonusNumberCount of 0 gives an empty bonus list.
            generateGridNumbers(drawGame.bonusNumberCount)
        },
        matchedBonusNumberIndices = drawInfo.matchedBonusNumberIndices,
        bonusNumberColor = drawGame.bonusNumberColor
            ?: colors.getColor(R.color.lmMediumGrey),
        bonusNumberTextColor = drawGame.bonusNumberTextColor
            ?: colors.getColor(R.color.darkGrey),
        nonMatchedBonusNumberTextColor = colors.getColor(R.color.darkGrey),
        // The bonus number color at 20% opacity.
        nonMatchedBonusNumberBackgroundColor = (drawGame.bonusNumberColor
            ?: colors.getColor(R.color.lmMediumGrey)).let { color ->
            Color.argb(
                (0.2f * 255).roundToInt(),
                Color.red(color),
                Color.green(color),
                Color.blue(color)
            )
        },
        drawDayLabel = if (drawGame.mainNumberCount <= 7) {
            // Games with at most seven main numbers show the formatted day, while a game with
            // eight or more shows "Draw: " followed by the draw id; drawDate below is formatted
            // either way.
            DateUtils.formatFullDay(drawInfo.drawDate)
        } else {
            "Draw: ${drawInfo.id}"
        },
        drawDate = DateUtils.formatFullDay(drawInfo.drawDate),
        drawType = if (showDrawType) {
            // The real draw type is kept only when the caller asks for it, and is otherwise
            // UNSPECIFIED.
            drawInfo.drawType
        } else {
            DrawType.UNSPECIFIED
        }
    )

    companion object {
        // Returns a list of [numberOfCircles] placeholder entries, each "--".
        private fun generateGridNumbers(numberOfCircles: Int): List<String> {
            // Kotlin's List(n) throws IllegalArgumentException for a negative count.
            return List(numberOfCircles) { "--" }
        }
    }
}
