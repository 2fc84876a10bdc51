/*
 * Renders a cart count as white label text inside a row, tagged "cartCounter" so tests can find
 * it.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.theme.AppTypography

class CartCountBadgeContent(private val count: Int) {
    @Composable
    fun RowScope.Content() {
        // The number is shown exactly as given, so zero or negative counts are not hidden.
        Text(
            text = count.toString(),
            modifier = Modifier.testTag("cartCounter"),
            color = Color.White,
            style = AppTypography.typography.labelMedium
        )
    }
}
