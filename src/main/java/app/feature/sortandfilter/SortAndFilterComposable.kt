/*
 * Renders a header row with a "Sort By" label that opens a dropdown of sort options. On the right
 * it shows either a filter button or a divider followed by a count disclaimer, and a thin rule
 * sits underneath. SortAndFilterComposable holds whether the dropdown is open and a local copy of
 * the selected index, and reports each pick through sortConfig.onOptionSelected. FilterButton
 * keeps no state of its own: its look comes only from its enabled and active flags, and it
 * forwards clicks to the onClick it receives. Whether filterConfig is null decides both what
 * appears on the right and the row's vertical padding.
 */
package app.feature.sortandfilter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.va.lottery.R

/**
 * Draws a Material button whose border and colours come only from enabled and active, with a label
 * size that shrinks as the system font scale grows. The caller's modifier goes to the Button and
 * is also passed on to FilterButtonContent.
 */
@Composable
fun FilterButton(
    modifier: Modifier,
    enabled: Boolean,
    active: Boolean,
    onClick: () -> Unit
) {
    val primaryBlue = Color(0xFF00A1DC)
    val whiteColor = Color.White
    val baseDescription = stringResource(R.string.filter_dialog_button_title)
    // The active state is otherwise shown only by colour, so it is added to the spoken
    // description.
    val contentDescription = if (active) {
        "$baseDescription, active"
    } else {
        baseDescription
    }

    val minFontSize = 8.sp
    val maxFontSize = 16.sp
    // Scale the label against the user's font scale, clamped to 8..16
    var textSize = 16f / LocalDensity.current.fontScale

    // Worked values: at fontScale 1.3 the size is 16 / 1.3 ≈ 12.3 and is kept. At 2.5 it is 6.4
    // and rises to 8. At 0.85 it is about 18.8 and drops to 16.
    textSize = textSize.coerceIn(minFontSize.value, maxFontSize.value)

    // Enabled and inactive gives a 2dp blue border with blue content. Active gives a 0dp
    // transparent border with white content. Disabled uses the disabled container and content
    // colours. Zero content padding lets the content use the whole button area.
    Button(
        onClick = onClick,
        modifier = modifier
            .semantics {
                this.contentDescription = contentDescription
            },
        enabled = enabled,
        border = BorderStroke(
            width = if (enabled && !active) 2.dp else 0.dp,
            color = if (!enabled || active) Color.Transparent else primaryBlue
        ),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.Transparent,
            contentColor = if (active) whiteColor else primaryBlue,
            disabledContainerColor = Color(0xFFEBEBEB),
            disabledContentColor = Color(0xFFB1B1B1)
        ),
        contentPadding = PaddingValues(
            vertical = 0.dp,
            horizontal = 0.dp
        )
    ) {
        // FilterButtonContent returns a lambda, which is invoked here with the button's content
        // scope as its receiver.
        FilterButtonContent(
            active,
            enabled,
            modifier,
            textSize.sp
        ).invoke(this)
    }
}

/**
 * count is used only to build the disclaimer plurals. It drives nothing else in this composable.
 */
@Composable
fun SortAndFilterComposable(
    modifier: Modifier = Modifier,
    sortConfig: SortConfig,
    filterConfig: FilterConfig?,
    count: Int
) {
    var showDropdown by remember { mutableStateOf(false) }
    // Keyed on sortConfig.selectedOption, so the local index resets whenever the caller supplies a
    // different selection. Between such changes, menu clicks update it locally.
    var selectedSortOption by remember(sortConfig.selectedOption) {
        mutableIntStateOf(
            sortConfig.selectedOption
        )
    }

    val interactionSource = remember { MutableInteractionSource() }

    val horizontalPadding = dimensionResource(id = R.dimen.sticky_header_margin)
    val textSize = dimensionResource(id = R.dimen.sticky_header_textsize)
    val countTextSize = dimensionResource(id = R.dimen.count_text_size)
    // The row gets 20dp of vertical padding when no filter button is shown and 9dp when one is.
    val verticalPadding = when (filterConfig) {
        null -> 20.dp

        else -> 9.dp
    }

    val primaryBlack = colorResource(id = R.color.black)
    val grayColor = colorResource(id = R.color.gray_color)

    val countTextColor = colorResource(id = R.color.timeline_split_line_color)

    // count is passed both as the plural quantity and as the format argument, so the chosen string
    // can include the number.
    val disclaimerStartContentDescription = pluralStringResource(
        id = R.plurals.your_offers_disclaimer_start,
        count = count,
        count
    )

    val disclaimerFinishContentDescription = pluralStringResource(
        id = R.plurals.your_offers_disclaimer_end,
        count = count,
        count
    )

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = horizontalPadding,
                    vertical = verticalPadding
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no options the whole sort block and its dropdown are left out. The filter Row
            // is then the only weighted child, so it takes the full width and aligns its content
            // to the end.
            if (sortConfig.options.isNotEmpty()) {
                // getOrNull plus orEmpty turns an out-of-range index into an empty string. For
                // example, index 5 with three options, or -1, gives "Sort by " instead of
                // throwing.
                val value = sortConfig.options.getOrNull(selectedSortOption).orEmpty()
                val contentDescription = "Sort by $value"

                val maxFontSize = textSize.value.sp
                // Auto-size may step down to 15% of the dimension. A 16sp dimension gives a floor
                // of 2.4sp, so the single line keeps fitting in its 0.7 weight.
                val minFontSize = (textSize.value * 0.15f).sp

                // indication = null removes the ripple on tap. mergeDescendants makes the label
                // and arrow one accessibility node, announced with the description above.
                Row(
                    modifier = Modifier
                        .weight(0.7f)
                        .clickable(
                            interactionSource,
                            indication = null
                        ) { showDropdown = true }
                        .semantics(mergeDescendants = true) {
                            this.contentDescription = contentDescription
                        }
                        .testTag("sortSelectionRow"),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val text = buildAnnotatedString {
                        withStyle(style = SpanStyle(color = primaryBlack)) {
                            append("Sort By ")
                        }
                        withStyle(
                            style = SpanStyle(color = grayColor, fontWeight = FontWeight.Bold)
                        ) {
                            append(
                                sortConfig.options.getOrNull(selectedSortOption).orEmpty()
                            )
                        }
                    }
                    BasicText(
                        text = text,
                        modifier = Modifier.weight(1f),
                        style = TextStyle(
                            fontSize = textSize.value.sp,
                            letterSpacing = (-0.02).sp
                        ),
                        maxLines = 1,
                        autoSize = TextAutoSize.StepBased(minFontSize, maxFontSize)
                    )
                    // The arrow has no description of its own because the merged row description
                    // already covers it.
                    Image(
                        painter = painterResource(id = R.drawable.ic_drop_down),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(grayColor)
                    )
                }

                DropdownMenu(
                    expanded = showDropdown,
                    onDismissRequest = { showDropdown = false },
                    offset = DpOffset(0.dp, 0.dp)
                ) {
                    sortConfig.options.forEachIndexed { index, option ->
                        val isSelected = index == selectedSortOption
                        // The click closes the menu, then sets the local index so the label and
                        // tick update at once, and only then notifies the caller.
                        DropdownMenuItem(
                            modifier = Modifier.testTag("sort_option_$index"),
                            text = { Text(option, fontSize = textSize.value.sp) },
                            onClick = {
                                showDropdown = false
                                selectedSortOption = index
                                sortConfig.onOptionSelected(index)
                            },
                            trailingIcon = if (isSelected) {
                                {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_tick_),
                                        contentDescription = "Selected",
                                        modifier = Modifier.size(15.dp),
                                        tint = colorResource(id = R.color.primary_blue)
                                    )
                                }
                            } else {
                                null
                            }
                        )
                    }
                }
            }

            // Takes 0.3 of the width against the sort row's 0.7 when both are present.
            Row(
                modifier = Modifier
                    .weight(0.3f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (filterConfig != null) {

                    FilterButton(
                        modifier = Modifier.testTag("filterButton"),
                        enabled = filterConfig.isEnabled,
                        active = filterConfig.isActive,
                        onClick = filterConfig.onClicked
                    )
                } else {
                    // When there is no filter, a 1.3dp by 26dp vertical divider comes first, drawn
                    // in the same colour as the bottom rule.
                    Box(
                        modifier = Modifier
                            .width(1.3.dp)
                            .height(26.dp)
                            .background(countTextColor)
                    )
                    // The visible text is the "start" plural, while screen readers get the "end"
                    // plural as the description. mergeDescendants = false keeps this text as its
                    // own node.
                    BasicText(
                        text = disclaimerStartContentDescription,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .semantics(mergeDescendants = false) {
                                contentDescription = disclaimerFinishContentDescription
                            },
                        style = TextStyle(
                            color = primaryBlack,
                            fontSize = countTextSize.value.sp
                        ),
                        maxLines = 1,
                        autoSize = TextAutoSize.StepBased(
                            (countTextSize.value * 0.15f).sp,
                            countTextSize.value.sp
                        )
                    )
                }
            }
        }

        // The bottom rule is inset by the same horizontal padding as the row, so it lines up with
        // the content above.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding)
                .height(1.5.dp)
                .background(countTextColor)
        )
    }
}
