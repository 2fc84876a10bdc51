/*
 * Shows a points heading with a coins icon, above an outlined button that calls the given
 * navigation action when pressed. The Column is framed by two Spacers. All three are emitted
 * straight into the caller's layout, so how they stack depends on the parent.
 */
package loyalty.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.Image
import app.theme.AppTypography
import com.va.lottery.R
import com.va.lottery.feature.loyalty.LoyaltyOutlinedTextButton

@Composable
fun LoyaltyViewMyRewardsButton(
    navigationAction: () -> Unit
) {
    // Leading space from the spacer_top dimension sits outside the Column, as a sibling in the
    // caller's layout.
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacer_top)))
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // The heading and the coins image are centred vertically against each other, and the image
        // reuses the points string as its description.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.loyalty_points), style = AppTypography.typography.headlineSmall)
            Image(
                painter = painterResource(R.drawable.coins),
                contentDescription = stringResource(R.string.loyalty_points),
                modifier = Modifier
                    .width(dimensionResource(R.dimen.loyalty_points_coins_ratio))
                    .height(dimensionResource(R.dimen.loyalty_points_coins_size))
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_normal)))
        stringResource(R.string.loyalty_points_view_my_rewards)
        // The click lambda forwards to navigationAction with no arguments, so each press makes one
        // navigation call.
        LoyaltyOutlinedTextButton(
            true,
            onClick = { navigationAction() },
        ) {
            Text(stringResource(R.string.loyalty_points_view_my_rewards))
        }
    }
    // Like the leading Spacer, this trailing space sits outside the Column.
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_normal)))
}
