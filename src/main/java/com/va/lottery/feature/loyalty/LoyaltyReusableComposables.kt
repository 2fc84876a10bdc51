package com.va.lottery.feature.loyalty

import android.app.Activity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import com.va.lottery.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The building blocks the loyalty screens share: cards, buttons, dialogs, the bottom sheet, top
// bars and texts. Java callers reach them as LoyaltyReusableComposablesKt.

/** A spinner centred in the space it is given. */
@Composable
fun LoadingIndicator() {
    Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = ColorPalette.paletteColor19)
    }
}

/** The white rounded card the loyalty screens put their content on. */
@Composable
fun LoyaltyCardComposable(
    modifier: Modifier = Modifier,
    elevation: Dp = 4.dp,
    horizontalPadding: Dp = 16.dp,
    verticalPadding: Dp = 8.dp,
    backgroundColor: Color = Color.White,
    cornerRadius: Dp = 16.dp,
    content: @Composable () -> Unit,
) {
    Card(
        modifier = modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
    ) {
        content()
    }
}

/** The filled, rounded action button of the loyalty screens. */
@Composable
fun LoyaltyFilledTextButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    backgroundColor: Color = ColorPalette.paletteColor19,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        shape = RoundedCornerShape(32.dp),
        colors = ButtonDefaults.textButtonColors(
            containerColor = backgroundColor,
            contentColor = ColorPalette.paletteColor01,
            disabledContainerColor = backgroundColor.copy(alpha = 0.4f),
        ),
        content = content,
    )
}

/** The outlined, rounded secondary button of the loyalty screens. */
@Composable
fun LoyaltyOutlinedTextButton(
    enabled: Boolean = true,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(32.dp),
        border = BorderStroke(2.dp, ColorPalette.paletteColor19),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = ColorPalette.paletteColor01),
        content = content,
    )
}

/** A text button without border; a null modifier or padding takes the button's defaults. */
@Composable
fun LoyaltyNoOutlineTextButton(
    modifier: Modifier?,
    enabled: Boolean,
    contentPadding: PaddingValues?,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier ?: Modifier,
        // enabled marks the button as the emphasised one; it stays clickable either way
        colors = ButtonDefaults.textButtonColors(
            contentColor = if (enabled) ColorPalette.paletteColor19 else ColorPalette.paletteColor01
        ),
        contentPadding = contentPadding ?: ButtonDefaults.TextButtonContentPadding,
        content = content,
    )
}

/** A message with one button that closes it. */
@Composable
fun LoyaltyErrorDialog(title: String, message: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
    )
}

/** A message the member confirms or dismisses. */
@Composable
fun LoyaltyConfirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, title: String, message: String) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}

/** An information dialog with a heading, closed by its button or by tapping outside. */
@Composable
fun LoyaltyAlertDialog(onDismiss: () -> Unit, heading: String, content: String) {
    LoyaltyErrorDialog(title = heading, message = content, onDismiss = onDismiss)
}

/** An error card with a refresh button, for a list that failed to load. */
@Composable
fun LoyaltyErrorRefreshableComposable(
    title: String,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = title, color = ColorPalette.paletteColor01, fontSize = 18.sp, textAlign = TextAlign.Center)
        Text(text = description, color = ColorPalette.paletteColor04, textAlign = TextAlign.Center,
            modifier = Modifier.padding(vertical = 8.dp))
        LoyaltyOutlinedTextButton(onClick = onClick) { Text(stringResource(R.string.global_please_try_again)) }
    }
}

/** The modal sheet of the loyalty screens; shown while [showSheet], [onDismiss] gets false. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoyaltyBottomSheet(
    showSheet: Boolean,
    sheetState: SheetState,
    onDismiss: (Boolean) -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    if (showSheet) {
        ModalBottomSheet(
            onDismissRequest = { onDismiss(false) },
            sheetState = sheetState,
            containerColor = Color.White,
            content = content,
        )
    }
}

/** The top bar with a close button at the end; [canScroll] (content scrolled) gives it its scrolled colour. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoyaltyCloseButtonTopAppBar(
    scrollBehavior: TopAppBarScrollBehavior,
    onBackClick: () -> Unit,
    canScroll: Boolean,
) {
    TopAppBar(
        title = {},
        actions = {
            IconButton(onClick = onBackClick) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (canScroll) Color.White else Color.Transparent,
            scrolledContainerColor = Color.White,
        ),
        scrollBehavior = scrollBehavior,
    )
}

/**
 * The top bar with a back arrow. Its title is [titleRes], else [text]; when [showPoints], [text]
 * is the member's points, shown at the end. [isScrolled] gives the bar its scrolled colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoyaltyBackButtonTopAppBar(
    scrollBehavior: TopAppBarScrollBehavior,
    text: String? = null,
    onBack: () -> Unit,
    titleRes: Int? = null,
    showPoints: Boolean = false,
    isScrolled: Boolean?,
) {
    TopAppBar(
        title = {
            Text(text = titleRes?.let { stringResource(it) } ?: if (showPoints) "" else text.orEmpty(),
                maxLines = 1, overflow = TextOverflow.Ellipsis)
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
            }
        },
        actions = {
            if (showPoints && text != null) {
                Text(text = stringResource(R.string.points_balance_short, text),
                    modifier = Modifier.padding(end = 16.dp))
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (isScrolled == true) Color.White else Color.Transparent,
            scrolledContainerColor = Color.White,
        ),
        scrollBehavior = scrollBehavior,
    )
}

/** A plain top bar with only the back arrow. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SimpleBackButtonTopAppBar(scrollBehavior: TopAppBarScrollBehavior, onBack: () -> Unit, isScrolled: Boolean?) {
    LoyaltyBackButtonTopAppBar(scrollBehavior = scrollBehavior, onBack = onBack, isScrolled = isScrolled)
}

/**
 * The loyalty screens' backdrop: the coin picture at the top, the decorative image pushed down by
 * [imageOffset].
 */
@Composable
fun LoyaltyBackgroundImage(imageOffset: Dp = 0.dp, decorativeImageDrawable: Int = R.drawable.header_top_coins) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Image(
            painter = painterResource(R.drawable.top_bar_header_background),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(imageOffset.coerceAtLeast(200.dp)),
            contentScale = ContentScale.Crop,
        )
        Image(
            painter = painterResource(decorativeImageDrawable),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().offset(y = imageOffset / 4),
        )
    }
}

/** "Expired" or, while [isActive], "Expires" with the date; otherwise the date alone. */
@Composable
fun getCouponExpirationText(isActive: Boolean, isExpired: Boolean, date: Date?): String {
    val formatted = date?.let { SimpleDateFormat("MM/dd/yyyy", Locale.US).format(it) }.orEmpty()
    return when {
        isExpired -> stringResource(R.string.loyalty_expired_on, formatted)
        isActive -> stringResource(R.string.loyalty_expires_on, formatted)
        else -> formatted
    }
}

/** "Expires"/"Expired"/"Ends" with the date, in the colour of the state. */
@Composable
fun LoyaltyExpiryDateString(isActive: Boolean, isExpired: Boolean, date: Date?, modifier: Modifier = Modifier) {
    val label = getCouponExpirationText(isActive, isExpired, date)
    Text(
        text = label,
        modifier = modifier,
        color = if (isExpired) ColorPalette.paletteColor04 else ColorPalette.paletteColor01,
        fontSize = 12.sp,
    )
}

/** Text shown in up to three lines until tapped; [LoyaltyCollapsingTextComposable] for plain text. */
@Composable
fun LoyaltyCollapsingAnnotatedText(text: AnnotatedString, style: TextStyle, modifier: Modifier = Modifier) {
    val expanded = remember { mutableStateOf(false) }
    val lineCount = remember { mutableIntStateOf(0) }
    val collapsible = remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        Text(
            text = text,
            style = style,
            maxLines = if (expanded.value) Int.MAX_VALUE else 3,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { result ->
                lineCount.intValue = result.lineCount
                if (result.hasVisualOverflow) collapsible.value = true
            },
        )
        if (collapsible.value) {
            TextButton(onClick = { expanded.value = !expanded.value }) {
                Text(stringResource(if (expanded.value) R.string.show_less else R.string.show_more))
            }
        }
    }
}

@Composable
fun LoyaltyCollapsingTextComposable(text: String, style: TextStyle, color: Color, modifier: Modifier = Modifier) {
    LoyaltyCollapsingAnnotatedText(AnnotatedString(text), style.copy(color = color), modifier)
}

/** A description paragraph. */
@Composable
fun DescriptionText(text: String, style: TextStyle, color: Color, modifier: Modifier = Modifier) {
    Text(text = text, style = style, color = color, modifier = modifier)
}

/** The loyalty screens' checkbox. */
@Composable
fun LoyaltyCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    Checkbox(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier, enabled = enabled)
}

/**
 * A code spread over the width it is given: each character in its own cell, [fontSize] shrunk
 * until the cells fit; [startPadding] and [endPadding] (dp) are kept free at the sides and
 * [minSpacing] (dp) between cells.
 */
@Composable
fun AutoSpacedText(text: String, fontSize: Dp, modifier: Modifier, startPadding: Int, endPadding: Int, minSpacing: Int) {
    BoxWithConstraints(modifier = modifier) {
        val density = LocalDensity.current
        val free = maxWidth - startPadding.dp - endPadding.dp
        val count = text.length.coerceAtLeast(1)
        val cell = (free - minSpacing.dp * (count - 1)) / count
        val size = if (cell < fontSize) cell else fontSize
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = startPadding.dp, end = endPadding.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            text.forEach { ch ->
                Text(text = ch.toString(), fontSize = with(density) { size.toSp() }, color = ColorPalette.paletteColor01)
            }
        }
    }
}

/** Turns the screen to full brightness while shown (a coupon's barcode is scanned off it). */
@Composable
fun UpdateBrightness() {
    val activity = LocalContext.current as? Activity ?: return
    DisposableEffect(activity) {
        val window = activity.window
        val before = window.attributes.screenBrightness
        window.attributes = window.attributes.apply { screenBrightness = 1f }
        onDispose { window.attributes = window.attributes.apply { screenBrightness = before } }
    }
}
