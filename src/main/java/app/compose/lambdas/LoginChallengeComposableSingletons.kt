/*
 * Holds reusable composable lambdas as properties of a singleton object, so each lambda is created
 * once and the same instance is shared by every caller.
 */
package app.compose.lambdas

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.va.lottery.R

internal object LoginChallengeComposableSingletons {
    /**
     * Draws nothing, because the body only evaluates a color value and discards it, so it works as
     * an empty content slot.
     */
    val transparentContent: @Composable () -> Unit = {
        Color.Transparent

    }

    /**
     * Row-scoped button content that shows the logo image at 32dp, tinted through a color filter
     * with a palette color.
     */
    val logoButtonContent: @Composable RowScope.() -> Unit = {
        Image(
            painterResource(id = R.drawable.image_logo), stringResource(id = R.string.defaultContentDescription), modifier = Modifier.size(32.dp), colorFilter = ColorFilter.tint(color = ColorPalette.paletteColor23)
        )

    }

}
