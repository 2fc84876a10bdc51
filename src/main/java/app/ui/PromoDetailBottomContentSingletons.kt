/*
 * Holds one shared composable row content for an outlined button on the promotion detail screen: a
 * white scratch-card icon, an 8 dp gap, then a centred white activate label of up to two lines.
 * Because it is a property of an object, the lambda is created once and the same instance is
 * handed to every caller.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import com.va.lottery.R

internal object PromoDetailBottomContentSingletons {
    /**
     * The lambda runs in the caller's RowScope, so this inner Row nests inside the button's own
     * row and adds 4 dp of vertical padding.
     */
    val outlinedButtonLambda: @Composable RowScope.() -> Unit =
        {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(vertical = 4.dp),
            ) {
                // The icon has no content description, so accessibility services read only the
                // label; minimumInteractiveComponentSize may enlarge its touch area beyond 22 dp.
                Icon(
                    painter = painterResource(R.drawable.ic_scratch_card),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(22.dp)
                            .minimumInteractiveComponentSize(),
                    tint = Color.White,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.promotion_details_activate),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = AppTypography.bodySmall.labelLarge.copy(
                        color =
                            androidx.compose.ui.graphics.Color.White,
                    ),
                )
            }
        }
}
