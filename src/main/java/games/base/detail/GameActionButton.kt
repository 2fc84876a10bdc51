package games.base.detail

import androidx.compose.ui.graphics.painter.Painter
import com.va.lottery.feature.games.base.GameActionType

/**
 * Data class для кнопки действия в игре
 */
data class GameActionButton(
    val type: GameActionType = GameActionType.DEFAULT,
    val text: String,
    val icon: Painter,
    val isVisible: Boolean = true,
    val isEnabled: Boolean = true,
    val onClick: () -> Unit
)
