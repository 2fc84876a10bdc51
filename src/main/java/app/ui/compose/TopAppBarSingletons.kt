/*
 * Holds one shared composable row content showing the see-screen-details string in bodyMedium,
 * built once in the object rather than per call.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTypography
import com.va.lottery.R

object TopAppBarSingletons {
    val OutlinedButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.see_screen_details),
            style = AppTypography.typography.bodyMedium)
    }

}
