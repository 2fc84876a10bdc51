/*
 * Renders one lottery draw as a single row: an optional draw-type icon, the drawn numbers as
 * circular balls in wrapping rows, then optionally an icon and a text label.
 * WinningNumbersSingleDraw uses the draw type's display format to place the icon and label, and
 * passes sizes and colours to DrawBalls. DrawBalls decides for each ball whether it is highlighted
 * as matched, faded or plain, and DrawBall paints one circle with its number. Sizes arrive as
 * plain floats and become dp only when they are passed to DrawBalls.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.winningnumbers3.DrawInfoUiModel
import com.va.lottery.R
import com.va.lottery.data.domain.game.DrawType

/**
 * The caller's modifier applies only to the outer Row, and the Float sizes are read as dp: for
 * example, ballSize 36f gives a 36.dp ball.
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
    // ICON_THEN_NUMBERS puts the icon before the balls, NUMBERS_THEN_ICON_THEN_STRING puts the
    // icon and the label after them, and any other format shows only the balls.
    val displayFormat = drawInfo.drawType.displayFormat
    val drawTypeIconRes = drawInfo.drawType.iconRes

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.content_spacing_small)),
        modifier = modifier
    ) {
        if (displayFormat == DrawType.DisplayFormat.ICON_THEN_NUMBERS) {
            // A null icon resource drops the icon. The icon is decorative, so it has no content
            // description.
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
        // This shadows the modifier parameter, so from here on the caller's modifier is used only
        // by the Row and the balls get just this small padding.
        val modifier = Modifier.padding(dimensionResource(R.dimen.content_padding_small))
        DrawBalls(
            drawInfo = drawInfo,
            modifier = modifier,
            ballSize = ballSize.dp,
            horizontalSpacing = horizontalSpacing.dp,
            verticalSpacing = verticalSpacing.dp,
            numberColor = numberColor,
            numberTextColor = numberTextColor,
            matchedColor = matchedColor,
        )
        // This icon uses the list-item size rather than the normal icon size. The icon and the
        // label each appear only when their own resource is non-null.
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

/**
 * The draw's balls, main numbers first and then the bonus numbers, [DrawInfoUiModel.ballsPerLine]
 * to a row on a phone ([DrawInfoUiModel.ballsPerLineTablet] on a tablet; 0 = one row). When the
 * draw carries matches (a ticket checked against it), matched main balls are filled with
 * [matchedColor] and unmatched bonus balls are shown faded; otherwise every main ball has
 * [numberColor] and the bonus balls the game's bonus colours.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun DrawBalls(
    drawInfo: DrawInfoUiModel,
    modifier: Modifier,
    ballSize: Dp,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    numberColor: Color,
    numberTextColor: Color,
    matchedColor: Color,
) {
    // The tablet flag comes from a boolean resource, so the resource qualifiers of the running
    // configuration decide which per-row count applies.
    val isTablet = LocalContext.current.resources.getBoolean(R.bool.isTablet)
    val perRow = if (isTablet) drawInfo.ballsPerLineTablet else drawInfo.ballsPerLine
    val total = drawInfo.primaryNumbers.size + drawInfo.bonusNumber.size
    // If both index lists are empty, the draw counts as unchecked: no main ball is highlighted and
    // no bonus ball is faded.
    val hasMatches = drawInfo.matchedNumberIndices.isNotEmpty() || drawInfo.matchedBonusNumberIndices.isNotEmpty()
    // Main and bonus balls share this FlowRow. A per-row count of 0 or less means one row holding
    // every ball: with 5 main and 1 bonus number the limit is 6, while perRow 4 gives rows of 4
    // and 2. maxOf keeps the limit at 1 or more when the draw has no numbers.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
        maxItemsInEachRow = if (perRow > 0) perRow else maxOf(total, 1),
    ) {
        // Matched indices are positions in primaryNumbers. A matched ball uses matchedColor for
        // both fill and border with white text, and an unmatched ball is outlined in
        // numberTextColor.
        drawInfo.primaryNumbers.forEachIndexed { index, number ->
            val matched = hasMatches && index in drawInfo.matchedNumberIndices
            DrawBall(
                text = number,
                size = ballSize,
                fill = if (matched) matchedColor else numberColor,
                textColor = if (matched) Color.White else numberTextColor,
                border = if (matched) matchedColor else numberTextColor,
            )
        }
        // Bonus indices count from 0 within the bonus list alone. With two bonus numbers and
        // matchedBonusNumberIndices {1}, bonus 0 is faded and bonus 1 keeps the bonus colours.
        drawInfo.bonusNumber.forEachIndexed { index, number ->
            val faded = hasMatches && index !in drawInfo.matchedBonusNumberIndices
            // The border always uses bonusNumberColor, so a faded bonus ball still shows the
            // game's bonus outline.
            DrawBall(
                text = number,
                size = ballSize,
                fill = Color(if (faded) drawInfo.nonMatchedBonusNumberBackgroundColor else drawInfo.bonusNumberColor),
                textColor = Color(if (faded) drawInfo.nonMatchedBonusNumberTextColor else drawInfo.bonusNumberTextColor),
                border = Color(drawInfo.bonusNumberColor),
            )
        }
    }
}

/**
 * Fill and a 1 dp border are both drawn in a circle of the given size. The number is set as the
 * content description so accessibility services announce it.
 */
@Composable
private fun DrawBall(text: String, size: Dp, fill: Color, textColor: Color, border: Color) {
    Box(
        modifier = Modifier
            .size(size)
            .background(fill, CircleShape)
            .border(1.dp, border, CircleShape)
            .semantics { contentDescription = text },
        contentAlignment = Alignment.Center,
    ) {
        // The text size scales with the ball: a 40 dp ball gets 16.8 sp. Because sp follows the
        // user's font scale and the dp size does not, larger font settings make the number fill
        // more of the ball.
        Text(
            text = text,
            color = textColor,
            fontSize = (size.value * 0.42f).sp,
            textAlign = TextAlign.Center,
        )
    }
}
