package actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.va.lottery.R

/**
 * Composable content shared by the featured game card.
 */
internal object FeaturedGameCardSingletons {

    /** Button content: bold call-to-action label followed by an arrow icon. */
    val buttonContentLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.featured_feedback_rate_this_game_cta),
            fontWeight = FontWeight.Bold,
        )
        Icon(
            painter = painterResource(R.drawable.img_arrow_yellow),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
        )
    }
}
