/*
 * Keeps shared composable lambdas for the earn-points list: a header block, a small gap and the
 * support section. Because they are stored values in an object, every caller gets the same lambda
 * instance each time.
 */
package earnpoints

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.va.lottery.R
import com.va.lottery.feature.loyalty.RewardCardType
import header.HeaderText
import loyalty.ui.SupportContent

object Lambdas {
    val headerLambda: @Composable (Float) -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The title text comes from the EARN_POINTS reward card type and the subtitle from a
            // string resource, with 20dp side padding.
            HeaderText(
                modifier = Modifier.padding(
                    start = 20.dp, end = 20.dp, bottom = 8.dp
                ),
                title = stringResource(RewardCardType.EARN_POINTS.titleRes),
                subtitle = stringResource(R.string.win_big_rewards)
            )
            // Leaves 20dp below the header before the content that follows.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
    /**
     * Gives an 8dp gap; EarnPointsLazyContent adds it after each card group.
     */
    val spacerLambda: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> kotlin.Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }
    val supportLambda: @Composable LazyItemScope.() -> Unit = {
        SupportContent()
    }
}
