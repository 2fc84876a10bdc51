/*
 * Holds one day of a draw game's results for a history row, built from the game, that day's draws
 * and the color resources. The no-argument constructor gives an empty day of type UNKNOWN.
 */
package app.winningnumbers2

import app.winningnumbers3.DrawInfoUiModel
import colors.ColorResources
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.data.domain.game.DrawInfo

data class WinningNumbersHistoryDayUiModel(
    val id: Long,
    val drawGameId: Long,
    val name: String,
    val drawsOnDay: Int,
    val formattedMultiplierLabel: String?,
    val drawGameType: DrawGameType,
    val draws: List<DrawInfoUiModel>,
    val drawInfo: List<DrawInfo>
) {
    constructor() : this(0L, 0L, "", 0, null, DrawGameType.UNKNOWN, emptyList(), emptyList())

    /**
     * drawsOnDay comes from the game type, not from the size of the draws list. The multiplier
     * label is the first non-null label in draw order, so labels [null, "x2", "x3"] give "x2".
     */
    constructor(
        drawGame: DrawGame,
        draws: List<DrawInfo>,
        colorResources: ColorResources
    ) : this(
        // The day id is the numeric id of its first draw, or 0 when it has none
        id = draws.firstOrNull()?.id?.toLongOrNull() ?: 0L,
        drawGameId = drawGame.id,
        name = drawGame.name,
        drawsOnDay = drawGame.drawGameType.drawsPerDay,
        formattedMultiplierLabel = draws.firstNotNullOfOrNull { it.formattedMultiplierLabel },
        drawGameType = drawGame.drawGameType,
        draws = draws.map {
            // Every draw is wrapped with the same game and colors and the same fourth argument,
            // true, and the raw draws are also kept in drawInfo.
            DrawInfoUiModel(it, drawGame, colorResources, true)
        },
        drawInfo = draws
    )
}
