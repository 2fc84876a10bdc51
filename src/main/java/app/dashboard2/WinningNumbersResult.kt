/*
 * Loaded draw games, plus the next draw date for each draw game type.
 */
package app.dashboard2

import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawGameType
import java.util.Date

data class WinningNumbersResult(
    val drawGames: List<DrawGame>,
    val nextDrawDates: Map<DrawGameType, Date>
)
