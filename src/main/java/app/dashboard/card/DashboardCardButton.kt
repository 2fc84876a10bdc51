/*
 * Draws a green dashboard button that is enabled only when a click handler is passed. It uses grey
 * colours when disabled, and smaller text and padding on tablets.
 */
package app.dashboard.card

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.helpers.isTablet
import app.theme.AppTypography
import app.theme.SettingsFontGrey
import app.theme.SystemGreenDark

@Composable
fun DashboardCardButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)? = null
) {
    // Button requires a non-null onClick, so an empty lambda is passed when none is given;
    // remember keeps that same instance across recompositions.
    val action = onClick ?: remember { { } }
    val isEnabled = onClick != null

    Button(
        onClick = action,
        modifier = modifier,
        enabled = isEnabled, // disabled when no click handler is given
        colors = ButtonColors(
            containerColor = SystemGreenDark,
            contentColor = Color.White,
            disabledContainerColor = SettingsFontGrey,
            disabledContentColor = Color.White.copy(alpha = 0.8f)
        ),
        contentPadding = PaddingValues(horizontal = if (isTablet()) 14.dp else 20.dp, vertical = 12.dp)
    ) {
        // isTablet() is checked again here, so tablets get a 12sp label against 14sp otherwise,
        // matching the narrower 14dp side padding.
        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = AppTypography.typography.bodyLarge.copy(
                fontSize = if (isTablet()) 12.sp else 14.sp
            )
        )
    }
}
