package games.base.detail

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.ui.lambdas.BaseGameModel

/** The badge under a game's prize: the name of the linked jackpot the game plays for, if any. */
@Composable
fun BadgesComponents(model: BaseGameModel, textColor: Color) {
    val linkedName = model.linkedName?.takeUnless { it.isBlank() } ?: return
    Text(
        text = linkedName,
        color = textColor,
        style = AppTypography.typography.labelSmall,
        modifier = Modifier
            .padding(top = 8.dp)
            .border(1.dp, textColor, RoundedCornerShape(12.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp)
    )
}
