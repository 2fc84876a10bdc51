/*
 * Groups a card header's optional text, optional background brush, text colour and extra content,
 * which renders nothing by default.
 */
package app.dashboard.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

data class DashboardCardHeaderContent(
    val text: String?,
    val textColor: Color = Color.White,
    val backgroundColor: Brush?,
    val additionalContent: @Composable () -> Unit =  DashboardCardLambdas.defaultContent
)
