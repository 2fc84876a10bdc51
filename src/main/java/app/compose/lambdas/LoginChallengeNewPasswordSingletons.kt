/*
 * Holds one shared composable lambda that supplies the row-scoped label for a set-new-password
 * button, built once as an object property.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.theme.AppTypography
import app.theme.ColorPalette
import com.va.lottery.R

object LoginChallengeNewPasswordSingletons {
    val setNewPasswordButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.set_new_password),
            modifier = Modifier.semantics {
                // Marks the label as a heading, so accessibility services announce it as one and
                // let users navigate to it.
                heading()
            }, style = AppTypography.displayLarge.headlineSmall.copy(color = ColorPalette.paletteColor15))
    }

}
