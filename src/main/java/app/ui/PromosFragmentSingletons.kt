/*
 * Holds two composable button labels, each showing the play-now string at weight 600 and 18 sp.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.va.lottery.R

internal object PromosFragmentSingletons {
    val promosTextButtonLambda1: @Composable RowScope.() -> Unit =
        {
            Text(text = stringResource(R.string.game_list_play_now), fontWeight = FontWeight.W600, fontSize = 18.sp)
        }
    /**
     * Same content as the first lambda, so a style change must be made in both.
     */
    val promosTextButtonLambda2: @Composable RowScope.() -> Unit =
        {
            Text(text = stringResource(R.string.game_list_play_now), fontWeight = FontWeight.W600, fontSize = 18.sp)
        }
}
