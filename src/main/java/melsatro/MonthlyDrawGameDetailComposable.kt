/*
 * Draws one monthly-draw card from a MonthlyDrawGameDetailUiModel and a DrawType, using only its
 * parameters and holding no state. MonthlyDrawGameDetailComposable stacks a coloured badge, the
 * formatted draw date and the top prize. It then picks content from drawType, showConfetti and
 * successCount, delegating to the three helper composables below. For a future draw, showConfetti
 * decides whether the success block or the entry count appears, so the two are never shown
 * together. Only the draw-in-progress state omits the button, so navigationAction can never be
 * triggered there.
 */
package melsatro

import app.theme.AppTypography
import app.theme.ColorPalette
import com.va.lottery.R
import com.va.lottery.feature.loyalty.LoyaltyFilledTextButton
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.DrawType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.MonthlyDrawGameDetailUiModel
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Example: with FUTURE_DRAW, showConfetti false and successCount 3, the card shows the entries row
 * with "3", a button with a chevron, and the redeem-points line. With DRAWING_IN_PROGRESS it shows
 * only the in-progress message after the prize, whatever the other flags are.
 */
@Composable
fun MonthlyDrawGameDetailComposable(
    monthlyDrawGameItem: MonthlyDrawGameDetailUiModel,
    drawDate: Date?,
    drawType: DrawType,
    successCount: Int?,
    successLabel: String,
    showConfetti: Boolean,
    navigationAction: () -> Unit,
) {
    Column(
        modifier =
        Modifier
            .background(Color.White)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box has no width modifier, so the badge wraps its label rather than spanning the
        // card; both colour and label come from drawType.
        Box(
            modifier = Modifier.background(drawType.color, RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(drawType.labelRes),
                modifier = Modifier.padding(horizontal = 8.dp),
                style = AppTypography.displaySmall.titleSmall
            )
        }
        // A missing or unformattable date is shown as empty text
        val formattedDate =
            try {
                // Locale.US keeps weekday and month names in English whatever the device locale.
                // The pattern gives the full weekday, the full month name, the day without a
                // leading zero and a four-digit year.
                SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.US).format(drawDate)
            } catch (e: Exception) {
                null
            } ?: ""
        Text(
            text = formattedDate,
            style = AppTypography.displayMedium.headlineSmall
        )
        Spacer(modifier = Modifier.padding(dimensionResource(id = R.dimen.gap_xxs)))
        Text(
            text = stringResource(R.string.monthly_draw_top_prize),
            style = AppTypography.displayMedium.headlineSmall
        )
        // A null topPrize still emits an empty Text, so the layout keeps the same sequence of
        // elements.
        val topPrize: String = monthlyDrawGameItem.topPrize ?: ""
        Text(
            text = topPrize,
            style = AppTypography.displaySmall.headlineLarge
        )
        // showConfetti only matters for FUTURE_DRAW; for other draw types it is ignored here.
        if (showConfetti && drawType == DrawType.FUTURE_DRAW) {
            Spacer(modifier = Modifier.padding(dimensionResource(id = R.dimen.gap_xxs)))
            // Display success message
            DisplaySuccessBlock(successLabel)
        }
        // This spacer is unconditional, so the gap after the prize appears even when neither the
        // success block nor the entries row is shown.
        Spacer(modifier = Modifier.padding(dimensionResource(id = R.dimen.gap_xxs)))
        // A count of 0 still renders as "0"; only null hides the row. The !showConfetti check is
        // what keeps this row and the success block from appearing together.
        if (successCount != null && !showConfetti && drawType == DrawType.FUTURE_DRAW) {
            // Display my entries
            DisplayMyEntriesString(successCount.toString())
            Spacer(modifier = Modifier.padding(dimensionResource(id = R.dimen.gap_xxs)))
        }
        // Every DrawType other than DRAWING_IN_PROGRESS falls into the else branch. Any such value
        // therefore gets a button labelled from its buttonTextRes.
        when (drawType) {
            DrawType.DRAWING_IN_PROGRESS -> {
                // Display message
                Text(
                    text = stringResource(R.string.monthly_draw_game_card_draw_in_progress_message),
                    style = AppTypography.displayMedium.bodyMedium
                )
            }

            else -> {
                // Button
                DisplayTextButton(
                    (drawType == DrawType.FUTURE_DRAW),
                    stringResource(drawType.buttonTextRes),
                    navigationAction
                )

                // Redeem points
                Spacer(modifier = Modifier.padding(dimensionResource(id = R.dimen.gap_xs)))
                // A null entryRewardPoints is passed as an empty format argument, so the sentence
                // renders with nothing in its placeholder.
                Text(
                    text = stringResource(R.string.monthly_draw_game_card_redeem_your_points, monthlyDrawGameItem.entryRewardPoints ?: ""),
                    style = AppTypography.displayMedium.titleSmall.copy(color = ColorPalette.paletteColor01)
                )
            }
        }

        Spacer(modifier = Modifier.padding(dimensionResource(id = R.dimen.gap_xxs_2)))
    }
}

/**
 * Full-width pill button whose click calls navigationAction each time. The optional icon precedes
 * the label inside the button's content.
 */
@Composable
fun DisplayTextButton(
    showIcon: Boolean,
    buttonText: String,
    navigationAction: () -> Unit
) {
    LoyaltyFilledTextButton(
        modifier =
        Modifier
            .fillMaxWidth()
            .background(ColorPalette.paletteColor19, RoundedCornerShape(32.dp)),
        onClick = { navigationAction() }
    ) {
        if (showIcon) {
            // contentDescription is null, so accessibility services treat the chevron as
            // decorative. The 90-degree rotation turns the drawable's orientation.
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron),
                contentDescription = null,
                modifier =
                Modifier
                    .height(dimensionResource(id = R.dimen.gap_sm))
                    .rotate(90f),
                tint = Color.White
            )
            Spacer(modifier = Modifier.padding(dimensionResource(id = 2131165892)))
        }

        Text(
            text = buttonText,
            style = AppTypography.displayMedium.titleSmall.copy(color = Color.White)
        )
    }
}

/**
 * The outer Column only draws the full-width rounded border. The inner Column's 16dp padding keeps
 * both texts off that border.
 */
@Composable
fun DisplaySuccessBlock(successLabel: String) {
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .border(width = 1.dp, ColorPalette.paletteColor23, shape = RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.monthly_draw_redeem_points_success_msg),
                style = AppTypography.displayMedium.headlineSmall.copy(textAlign = TextAlign.Center)
            )
            Spacer(modifier = Modifier.padding(dimensionResource(id = R.dimen.gap_xs)))
            Text(
                text = successLabel,
                style = AppTypography.displayMedium.bodyMedium
            )
        }
    }
}

/**
 * Label and value use different text styles. Alignment.Bottom makes their bottom edges line up
 * rather than centring them.
 */
@Composable
fun DisplayMyEntriesString(entries: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = stringResource(R.string.monthly_draw_my_entries_label),
            style = AppTypography.displayMedium.titleSmall.copy(color = ColorPalette.paletteColor01)
        )
        Text(
            text = entries,
            style = AppTypography.displayMedium.labelLarge
        )
    }
}
