/*
 * Immutable value holder for one draw game card (name, images, colors, next draw, prize, ball
 * layout and past draws), with defaults so any field can be left out.
 */
package app.composables

import app.winningnumbers3.DrawInfoUiModel
import com.va.lottery.data.domain.game.DrawGameType

data class DashboardWinningNumbersUiModel(
    val id: Long = 0L,
    val name: String = "",
    val logoUrl: String? = null,
    val thumbnailUrl: String? = null,
    // Opaque white
    val backgroundColor: Int = -1,
    // Opaque black
    val fallbackTextColor: Int = -16777216,
    val nextDrawDate: String = "",
    val nextDrawIconRes: Int? = null,
    val prize: String = "",
    val prizeLabel: String = "",
    val ballsPerLine: Int = 0,
    val ballsPerLineTablet: Int = 0,
    val bonusNumberColor: Int = 0,
    val bonusNumberTextColor: Int = 0,
    val drawGameType: DrawGameType = DrawGameType.UNKNOWN,
    val draws: List<DrawInfoUiModel> = emptyList()
) {
    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and copy; it is
     * fixed from drawGameType when the instance is built.
     */
    @Suppress("unused")
    val drawGameTypeValue: Int = drawGameType.drawsPerDay
}
