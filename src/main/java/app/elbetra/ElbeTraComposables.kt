/*
 * Holds two composable lambdas for a screen. One draws an 8 dp vertical gap. The other draws a
 * header with a title and a subtitle taken from string resources, padded 20 dp on each side and
 * followed by 36 dp of space.
 */
package app.elbetra

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import header.HeaderText

object ElbeTraComposables {
    val spacerLambda: @Composable () -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * The Float parameter is ignored, so the header looks the same whatever value the caller
     * passes.
     */
    val headerLambda: @Composable (Float) -> Unit = { _ ->
        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
        ) {
            HeaderText(
                title = stringResource(2132018256),
                subtitle = stringResource(2132018278),
            )
            Spacer(modifier = Modifier.height(36.dp))
        }
    }
}
