package raffles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.ColorPalette
import coil.compose.AsyncImage
import com.va.lottery.R
import com.va.lottery.feature.loyalty.LoadingIndicator
import com.va.lottery.feature.loyalty.LoyaltyCardComposable
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The rewards tab's monthly draws: each draw the member can redeem points for, with its draw date
 * and price; a tap opens the draw's redeem screen. A spinner shows while they load.
 */
@Composable
fun MonthlyDrawRaffles(data: List<RewardItem>, isLoading: Boolean, onClick: (RewardItem) -> Unit) {
    LoyaltyCardComposable {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(R.string.monthly_draw_title), style = AppTypography.typography.titleLarge)
            if (isLoading) {
                LoadingIndicator()
            }
            data.forEachIndexed { index, draw ->
                if (index > 0) HorizontalDivider()
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onClick(draw) }.padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AsyncImage(
                        model = draw.imageUrl,
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        placeholder = painterResource(R.drawable.monthly_draw),
                        error = painterResource(R.drawable.monthly_draw),
                    )
                    Column(modifier = Modifier.weight(1f).padding(start = 12.dp)) {
                        Text(text = draw.heading, style = AppTypography.typography.titleMedium)
                        draw.drawDate?.let {
                            Text(
                                text = SimpleDateFormat("MMMM d, yyyy", Locale.US).format(it),
                                style = AppTypography.typography.bodySmall,
                                color = ColorPalette.paletteColor04,
                            )
                        }
                    }
                    Text(
                        text = stringResource(R.string.points_to_redeem, draw.points),
                        style = AppTypography.typography.labelMedium,
                        color = ColorPalette.paletteColor01,
                    )
                }
            }
        }
    }
}
