package app.winningnumbers3.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import evbelia.LottoEvbeLia
import app.winningnumbers3.DrawInfoUiModel
import com.va.lottery.R
import com.va.lottery.data.domain.game.DrawType

/**
 * Lays out one draw as a row: an optional leading icon, the ball grid, then optionally a trailing
 * icon and label. Which extras appear depends only on the draw type's display format, and any
 * other format shows the grid alone.
 */
@Composable
fun WinningNumbersSingleDraw(
    drawInfo: DrawInfoUiModel,
    modifier: Modifier = Modifier,
    ballSize: Float,
    horizontalSpacing: Float,
    verticalSpacing: Float,
    numberColor: Color,
    numberTextColor: Color,
    matchedColor: Color,
) {
    val primaryNumbers = drawInfo.primaryNumbers
    val bonusNumber = drawInfo.bonusNumber
    val bonusNumberIndex = drawInfo.bonusNumberIndex
    val ballsPerRow = drawInfo.ballsPerLine
    val ballsPerRowTablet = drawInfo.ballsPerLineTablet
    val matchedNumberIndices = drawInfo.matchedNumberIndices
    val matchedBonusNumberIndices = drawInfo.matchedBonusNumberIndices
    val bonusNumberColor = drawInfo.bonusNumberColor
    val bonusNumberTextColor = drawInfo.bonusNumberTextColor
    val nonMatchedBonusNumberTextColor = drawInfo.nonMatchedBonusNumberTextColor
    val nonMatchedBonusNumberBackgroundColor =
        drawInfo.nonMatchedBonusNumberBackgroundColor
    val displayFormat = drawInfo.drawType.displayFormat
    val drawTypeIconRes = drawInfo.drawType.iconRes

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.content_spacing_small)),
        modifier = modifier
    ) {
        if (displayFormat == DrawType.DisplayFormat.ICON_THEN_NUMBERS) {
            // A draw type with no icon resource shows no icon, but the grid still renders. The
            // icon has no content description, so screen readers skip it.
            drawTypeIconRes?.let { res ->
                Icon(
                    painter = painterResource(id = res),
                    contentDescription = null,
                    modifier = Modifier.size(
                        dimensionResource(R.dimen.icon_size_normal),
                        dimensionResource(R.dimen.icon_size_normal_height)
                    ),
                    tint = colorResource(id = R.color.c_list_item)
                )
            }
        }
        // This shadows the parameter. The caller's modifier places the whole row, while the grid
        // gets only its own padding.
        val modifier = Modifier.padding(dimensionResource(R.dimen.content_padding_small))
        LottoEvbeLia(
            primaryNumbers = primaryNumbers,
            bonusNumber = bonusNumber,
            modifier = modifier,
            ballSize = ballSize.toFloat(),
            horizontalSpacing = horizontalSpacing.toFloat(),
            verticalSpacing = verticalSpacing.toFloat(),
            dnaColor = numberColor,
            dnaTextColor = numberTextColor,
            ballsPerRow = ballsPerRow,
            ballsPerRowTablet = ballsPerRowTablet,
            bonusNumberIndex = bonusNumberIndex,
            matchedNumberIndices = matchedNumberIndices,
            matchedBonusNumberIndices = matchedBonusNumberIndices,
            bonusNumberColor = Color(bonusNumberColor),
            bonusNumberTextColor = Color(bonusNumberTextColor),
            nonMatchedBonusNumberTextColor = Color(nonMatchedBonusNumberTextColor),
            nonMatchedBonusNumberBackgroundColor = Color(nonMatchedBonusNumberBackgroundColor),
            matchedColor = matchedColor
        )
        // This icon uses list-item dimensions rather than the leading icon's size. The row's small
        // spacing separates grid, icon and label.
        if (displayFormat == DrawType.DisplayFormat.NUMBERS_THEN_ICON_THEN_STRING) {
            drawTypeIconRes?.let { res ->
                Icon(
                    painter = painterResource(id = res),
                    contentDescription = null,
                    modifier = Modifier.size(
                        dimensionResource(R.dimen.list_item_icon_width),
                        dimensionResource(R.dimen.list_item_icon_height)
                    ),
                    tint = colorResource(id = R.color.c_list_item)
                )
            }
            // Display the draw type's text label
            drawInfo.drawType.labelRes?.let { labelRes ->
                Text(
                    text = stringResource(id = labelRes),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
