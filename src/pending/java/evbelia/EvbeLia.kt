/*
 * Lays out balls in rows: all primaryNumbers first, then all secondaryLabels, split into rows of a
 * column count chosen by whether the device is a tablet. One running index walks both lists across
 * every row. A ball's position in that combined sequence decides which list it reads from and
 * which selection list it is checked against. Each ball is drawn by LottoBall with the same full
 * color set; only the text, base color and the enabled and selected flags differ between the two
 * kinds.
 */
package evbelia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import com.va.lottery.R
import kotlin.math.min

/**
 * Renders rows of lotto-like balls with optional selected highlighting, laid out in FlowRows.
 *
 * Bonus text, bonus border and selected colors default to color resources.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LottoEvbeLia(
    primaryNumbers: List<String>,
    secondaryLabels: List<String>,
    modifier: Modifier,
    spacing: Dp,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    ballColor: Color,
    secondaryBallColor: Color,
    phoneColumns: Int,
    tabletColumns: Int,
    selectedNumber: Int?,
    selectedIndices: List<Int>,
    secondarySelectedIndices: List<Int>,
    primaryBallColor: Color,
    primaryTextColor: Color,
    primaryBorderColor: Color,
    bonusBallColor: Color,
    bonusTextColor: Color = colorResource(id = R.color.white),
    bonusBorderColor: Color = colorResource(id = R.color.bnumbers1),
    selectedColor: Color = colorResource(id = R.color.lottoGreyDark),
    selectedTextColor: Color,
) {
    // tablets use their own column count
    val isTablet = LocalContext.current.resources.getBoolean(R.bool.isTablet)
    // isTablet comes from a boolean resource, so the column count follows the device's resource
    // configuration.
    val columns = if (isTablet) tabletColumns else phoneColumns
    val totalCount = primaryNumbers.size + secondaryLabels.size
    // 0 columns puts every ball in a single row
    val effectiveColumns = if (columns == 0) totalCount else columns
    // This is ceiling division: 5 primaries + 1 secondary with 4 columns gives (6 + 3) / 4 = 2
    // rows. With no balls at all, effectiveColumns is 0 and one empty row is emitted.
    val rows = if (effectiveColumns == 0) 1 else (totalCount + effectiveColumns - 1) / effectiveColumns

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // Declared outside the row loop so it carries across rows: in the 4-column case, row 0
        // draws indices 0..3 and row 1 continues at 4.
        var overallIndex = 0
        for (r in 0 until rows) {
            val remaining = totalCount - (r * effectiveColumns)
            // The last row holds only what is left: in the 6-ball, 4-column case, row 1 gets
            // min(4, 2) = 2.
            val rowCount = min(effectiveColumns, remaining)
            // Each row starts at the left edge
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
                verticalArrangement = Arrangement.spacedBy(verticalSpacing),
            ) {
                // Each FlowRow is given at most effectiveColumns balls, and FlowRow may still wrap
                // them onto extra lines if they don't fit the width.
                for (c in 0 until rowCount) {
                    if (overallIndex < primaryNumbers.size) {
                        val label = primaryNumbers[overallIndex]
                        // selectedNumber is compared with the position in primaryNumbers, not with
                        // the label, so it is a 0-based index. It drives enabled, while
                        // selectedIndices drives selected.
                        val isSelected = selectedNumber != null && overallIndex == (selectedNumber)
                        val isSecondarySelected = selectedIndices.contains(overallIndex)
                        LottoBall(
                            text = label,
                            ballSize = spacing,
                            baseColor = ballColor,
                            enabled = isSelected,
                            selected = isSecondarySelected,
                            primaryBall = primaryBallColor,
                            primaryTxtColor = primaryTextColor,
                            primaryBorder = primaryBorderColor,
                            secondaryBall = bonusBallColor,
                            secondaryTxtColor = bonusTextColor,
                            secondaryBorder = bonusBorderColor,
                            selectedColor = selectedColor,
                            primarySelectedTxtColor = selectedTextColor,
                        )
                        // Advances only after a ball is drawn, so overallIndex always equals the
                        // number of balls emitted so far.
                        overallIndex++
                    } else {
                        // Rebases onto the secondary list: with 5 primaries, overall index 5
                        // becomes secondary 0, and secondarySelectedIndices is checked with that
                        // rebased index.
                        val secIndex = overallIndex - primaryNumbers.size
                        if (secIndex < secondaryLabels.size) {
                            val secondaryLabel = secondaryLabels[secIndex]
                            val isSecondarySelected = secondarySelectedIndices.contains(secIndex)
                            // secondary numbers are always enabled
                            LottoBall(
                                text = secondaryLabel,
                                ballSize = spacing,
                                baseColor = secondaryBallColor,
                                enabled = true,
                                selected = isSecondarySelected,
                                primaryBall = primaryBallColor,
                                primaryTxtColor = primaryTextColor,
                                primaryBorder = primaryBorderColor,
                                secondaryBall = bonusBallColor,
                                secondaryTxtColor = bonusTextColor,
                                secondaryBorder = bonusBorderColor,
                                selectedColor = selectedColor,
                                primarySelectedTxtColor = selectedTextColor,
                            )
                            overallIndex++
                        }
                    }
                }
            }
        }
    }
}
