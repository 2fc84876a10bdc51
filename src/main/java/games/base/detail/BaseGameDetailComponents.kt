/*
 * Composable pieces of a game detail screen: a wrapping grid of label/value details, an action
 * button, a favorite button with floating hearts, an overview block, a price and balance line, and
 * a prize header. Both buttons take their outline from borderStroke, which picks a rotating sweep
 * gradient, a solid stroke, a zero-width stroke or a faded stroke from the highlighted, enabled
 * and primary flags. gameDetailButton feeds borderStroke an endlessly animated angle, while
 * favoriteButton feeds it a color that animates toward the favorite state. Prize amounts go
 * through basePrizeAmount, which prizeAmount wraps and prizeHeaderSection calls, and a missing
 * amount shows the uppercase TBD string. Text styles come from AppTypography and the caller's
 * color tints text, icons and borders.
 */
@file:JvmName("BaseGameDetailComponents")

package games.base.detail

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.ColorPalette
import com.va.lottery.R
import com.va.lottery.feature.games.animations.FloatingHeartsAnimation
import com.va.lottery.feature.games.base.GameActionType
import com.va.lottery.feature.loyalty.LoyaltyCollapsingTextComposable
import kotlin.math.PI
import kotlin.math.sin

/**
 * Single detail entry: a header label above a bordered value.
 */
@Composable
fun detailsItem(modifier: Modifier, item: GameDetailsItem, color: Color) {
    val textStyle = AppTypography.typography
    // Dark text colors (luminance below 0.5) reuse the text color at 20% alpha for the border.
    // Lighter ones switch to paletteColor15 at 20%. For example, black text gets a black 20%
    // border and white text (luminance 1) gets paletteColor15.
    val borderColor = if (color.luminance() < 0.5f) {
        color.copy(alpha = 0.2f)
    } else {
        ColorPalette.paletteColor15.copy(alpha = 0.2f)
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Test tags are built from item.label, so two items with the same label get identical
        // header and value tags. The header may wrap to two lines, but the value below is held to
        // one.
        Text(
            modifier = Modifier.testTag("${item.label}_header"),
            text = item.label,
            style = textStyle.bodySmall,
            color = color,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
        Spacer(Modifier.height(8.dp))
        // The value sits in a pill outlined by a 1dp border with 32dp corners. The padding comes
        // after the border in the chain, so it insets the text inside the outline.
        Text(
            modifier = Modifier
                .background(
                    color = Color.Transparent,
                    shape = RoundedCornerShape(4.dp)
                )
                .border(
                    width = 1.dp,
                    color = borderColor,
                    shape = RoundedCornerShape(32.dp)
                )
                .padding(dimensionResource(id = R.dimen.padding_small2))
                .testTag("${item.label}_value"),
            text = item.value,
            style = textStyle.bodySmall,
            color = color,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

/**
 * Wrapping row of detail items, at most three per row.
 */
@Composable
fun detailsSection(alpha: Color, items: List<GameDetailsItem>) {
    // With maxItemsInEachRow = 3, seven children wrap into rows of 3, 3 and 1. The centered
    // horizontal arrangement centers the short last row, and rows and items are both 20dp apart.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(id = R.dimen.padding_medium)
            ),
        horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        itemVerticalAlignment = Alignment.CenterVertically,
        maxItemsInEachRow = 3
    ) {
        // Use FlowRow to handle dynamic wrapping.

        GameDetailsItemsRow(items, alpha).content(this)
    }
}

/**
 * Outlined action button with icon and label; a highlighted, enabled play button gets an animated gradient border.
 */
@Composable
fun gameDetailButton(
    modifier: Modifier = Modifier,
    type: GameActionType,
    color: Color,
    alpha: Color? = null,
    selected: Boolean = false,
    enabled: Boolean = true,
    icon: Painter,
    text: String,
    onClick: () -> Unit
) {
    val textStyle = AppTypography.typography
    // A selected button enlarges its icon from 18dp to 28dp.
    val iconSize = if (selected) 28.dp else 18.dp
    // The optional alpha color fills the button. When it is null the fill is transparent, and when
    // the button is disabled the same color drops to 30% alpha.
    val backgroundColor = alpha ?: Color.Transparent

    // Faded border color used when the button is not highlighted
    val animatedBackgroundColor by animateColorAsState(
        targetValue = color.copy(alpha = 0.25f),
        animationSpec = tween(durationMillis = 300)
    )

    // The angle runs linearly from 0 to 360 over 3000 ms and restarts, even when the border
    // ignores it. borderStroke reads it only for a selected, enabled PLAY button.
    val infiniteTransition = rememberInfiniteTransition()
    val angle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(3000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = backgroundColor,
        disabledContainerColor = alpha?.copy(alpha = 0.3f) ?: Color.Transparent
    )

    // Traced through borderStroke, a selected enabled PLAY button gets the rotating gradient. A
    // selected enabled non-PLAY button gets a solid 2dp stroke in alpha, or in color if alpha is
    // null. A selected disabled button gets no visible border. An unselected button gets a 2dp
    // stroke in alpha (at 30% when disabled), or the faded color if alpha is null.
    val borderStroke = borderStroke(
        highlighted = selected,
        enabled = enabled,
        isPrimary = type == GameActionType.PLAY && enabled,
        onPrimary = color,
        onSecondary = alpha,
        angle = angle,
        animatedGradient = animatedBackgroundColor
    )

    val buttonModifier = modifier.padding(2.dp)

    Box {
        OutlinedButton(
            onClick = onClick,
            modifier = buttonModifier,
            enabled = enabled,
            colors = buttonColors,
            border = borderStroke
        ) {
            // The icon has no content description, so only the label Text next to it carries
            // meaning for accessibility.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = color
            )
            Spacer(Modifier.width(6.dp))
            Text(
                text = text,
                style = textStyle.headlineMedium,
                color = color
            )
        }
    }
}

/**
 * Overview title followed by the description text.
 */
@Composable
fun overviewSection(description: String?, color: Color) {
    val textStyle = AppTypography.typography
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.overview_title),
            style = textStyle.headlineMedium,
            color = color,
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.padding_10)
                )
                .testTag("overviewTitle")
        )

        // A null description is passed on as an empty string rather than hiding the body.
        LoyaltyCollapsingTextComposable(
            text = description.orEmpty(),
            style = textStyle.bodyMedium,
            color = color,
            modifier = Modifier
                .padding(
                    top = dimensionResource(
                        id = R.dimen.padding_overview_top
                    )
                )
                .testTag("overviewBody")


        )
    }
}

/**
 * Price text and, when present, balance text in a wrapping row.
 */
@Composable
fun priceAndBalanceRow(color: Color, priceText: String?, balanceText: String?) {


    val textStyle = AppTypography.typography
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(id = R.dimen.padding_subheader_top)
            ),
        horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A null price still emits an empty Text carrying its tag, while a null balance emits
        // nothing at all.
        Text(
            text = priceText.orEmpty(),
            style = textStyle.titleSmall,
            color = color,
            modifier = Modifier.testTag("priceHeaderText")
        )
        balanceText?.let {
            Text(
                text = it,
                style = textStyle.titleSmall,
                color = color,
                modifier = Modifier.testTag("balanceHeaderText")
            )
        }
    }

}

/**
 * Renders the superscript prefix next to the prize amount.
 */
@Composable
fun basePrizeAmount(
    modifier: Modifier = Modifier,
    prefix: String?,
    text: String?,
    color: Color
) {
    val textStyle = AppTypography.typography
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Bottom
    ) {
        // The prefix appears only when the amount is non-null and not blank. For example, "$" with
        // "1,000" shows a raised "$" in the smaller headlineMedium style, and a blank amount shows
        // the blank text with no prefix.
        if (text?.isNotBlank() == true) {
            Text(
                text = prefix.orEmpty(),
                style = textStyle.headlineMedium.copy(baselineShift = BaselineShift.Superscript),
                color = color,
            )
        }
        // Only a null amount falls back to the TBD string, in the same headlineLarge style as a
        // real amount.
        Text(
            text = text ?: stringResource(id = R.string.prize_tbd_uppercase),
            style = textStyle.headlineLarge,
            color = color,
        )
    }
}

/**
 * Prize header: optional top line, prize label, prize amount and optional trailing content.
 */
@Composable
fun prizeHeaderSection(
    topPrizeText: String?,
    prizeLabel: String,
    prizeAmountText: String?,
    currencyPrefix: String?,
    color: Color,
    trailingContent: (@Composable () -> Unit)?
) {
    val textStyle = AppTypography.typography
    Column(horizontalAlignment = Alignment.CenterHorizontally) {

        topPrizeText?.let {
            Text(
                text = it,
                style = textStyle.titleSmall,
                color = color,
                modifier = Modifier.padding(
                    bottom = dimensionResource(id = R.dimen.padding_prizeBottom)
                )
            )
        }
        Text(
            text = prizeLabel,
            style = textStyle.titleMedium,
            color = color,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(8.dp)) // spacing between header and prize

        // This null branch renders what basePrizeAmount would render for null: the TBD string in
        // headlineLarge.
        if (prizeAmountText == null) {
            Text(
                text = stringResource(id = R.string.prize_tbd_uppercase),
                style = textStyle.headlineLarge,
                color = color,
            )
        } else {
            basePrizeAmount(
                prefix = currencyPrefix,
                text = prizeAmountText,
                color = color
            )
        }
        // Any trailing content goes last in the centered column, below the amount.
        trailingContent?.invoke()
    }
}

/**
 * Prize amount display with the superscript prefix directly next to the value.
 */
@Composable
fun prizeAmount(
    modifier: Modifier = Modifier,
    prefix: String?,
    text: String?,
    color: Color
) {
    // Passes straight through to basePrizeAmount, adding nothing but the caller's modifier.
    basePrizeAmount(
        modifier = modifier,
        prefix = prefix,
        text = text,
        color = color
    )
}

/**
 * Adds the animated border and plays floating hearts around the favorite button.
 */
@Composable
fun favoriteButton(
    modifier: Modifier = Modifier,
    isFavorite: Boolean,
    icon: Painter,
    text: String,
    enabled: Boolean = true,
    color: Color,
    onClick: () -> Unit
) {
    val density = LocalDensity.current
    val iconSize = 18.dp // smaller icon

    // The border turns paletteColor50 while the game is a favorite and fades back to the caller's
    // color at 25% otherwise, over 300 ms.
    val animatedColor by animateColorAsState(
        targetValue = if (isFavorite) ColorPalette.paletteColor50 else color.copy(alpha = 0.25f),
        animationSpec = tween(300)
    )

    // This is kept as a State instead of a delegated value and handed to FavoriteButtonContent,
    // which reads it there.
    val tintColor = animateColorAsState(
        targetValue = if (isFavorite) ColorPalette.paletteColor50 else color,
        animationSpec = tween(300)
    )

    // Both coordinates start at 0 and are passed in mutable form to FavoriteButtonContent.
    // FloatingHeartsAnimation below receives their current values.
    val iconCenterX = remember { mutableFloatStateOf(0f) }
    val iconCenterY = remember { mutableFloatStateOf(0f) }

    // The caller's modifier goes to the surrounding Box, not the button, which always gets this
    // fixed padding and test tag.
    val buttonModifier = Modifier
        .padding(2.dp)
        .testTag("favoriteButton")

    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent
    )

    // With highlighted false and onSecondary left null, borderStroke skips to its last line and
    // returns a 2dp stroke in animatedColor, whether or not the button is enabled. The angle and
    // isPrimary are never read on that path.
    val borderStroke = borderStroke(
        highlighted = false,
        enabled = enabled,
        isPrimary = false,
        onPrimary = color,
        angle = 0f,
        animatedGradient = animatedColor
    )

    // The heart counter only grows. For example, favorite, unfavorite, favorite leaves it at 2,
    // and FloatingHeartsAnimation receives each new count.
    val emittedHearts = remember { mutableIntStateOf(0) }

    // Keying on isFavorite and onClick rebuilds the lambda when either changes. Without the keys,
    // a stale isFavorite captured at first composition would keep emitting hearts when a game is
    // unfavorited.
    val favoriteOnClick = remember(isFavorite, onClick) {
        {
            // Hearts float up only when a game becomes a favorite.
            if (!isFavorite) emittedHearts.intValue += 1
            // The counter is bumped before the caller's handler runs, judged by the favorite state
            // at the moment of the click.
            onClick()
        }
    }

    // Inside the Box, FloatingHeartsAnimation is declared after the button, so it is drawn on top
    // of it.
    Box(modifier = modifier) {

        OutlinedButton(
            onClick = favoriteOnClick,
            modifier = buttonModifier,
            enabled = enabled,
            colors = buttonColors,
            border = borderStroke
        ) {
            FavoriteButtonContent(
                sizeDp = iconSize,
                density = density,
                isFavorite = isFavorite,
                textColor = color,
                icon = icon,
                label = text,
                offsetX = iconCenterX,
                offsetY = iconCenterY,
                iconTint = tintColor
            ).content(this)
        }

        FloatingHeartsAnimation(
            emittedHearts.intValue,
            iconCenterX.floatValue,
            iconCenterY.floatValue,
        )
    }
}

/**
 * Creates the Compose border used by primary action buttons (with optional gradient sweep).
 */
fun borderStroke(
    highlighted: Boolean,
    enabled: Boolean,
    isPrimary: Boolean,
    onPrimary: Color,
    onSecondary: Color? = null,
    angle: Float,
    animatedGradient: Color
): BorderStroke {
    // These are local copies so the disabled fade below does not touch the caller's colors.
    var backgroundColor = onPrimary
    var labelColor = onSecondary

    // On a disabled button the optional secondary color fades to 30%, and the final
    // non-highlighted stroke uses it.
    if (!enabled) {
        backgroundColor = onPrimary.copy(alpha = 0.3f)
        labelColor = onSecondary?.copy(alpha = 0.3f)
    }


    // A highlighted but disabled button returns a zero-width transparent stroke, so no border is
    // drawn.
    if (highlighted) {
        if (!enabled) {
            return BorderStroke(0.dp, Color.Transparent)
        }

        return if (isPrimary) {
            val borderWidth = 2.dp
            // The angle is wrapped into a 0..1 fraction of a turn. For example, 450 becomes 90,
            // which gives 0.25.
            val normalizedAngle = (angle % 360f) / 360f

            // Animate alpha for brightness only
            val alphas = List(12) { index ->
                val phase = normalizedAngle + index.toFloat() / 12
                // Worked example at normalizedAngle 0: index 0 gives phase 0, sin 0 = 0,
                // brightness 0.5 and alpha 0.65; index 3 gives phase 0.25, sin(0.5π) = 1,
                // brightness 1 and alpha 0.9.
                val brightness = (sin((phase * 2f * PI).toFloat()) * 0.5f + 0.5f)
                // Because brightness is between 0 and 1, each alpha falls between 0.4 and 0.9. At
                // normalizedAngle 0.25, index 0 has phase 0.25 and alpha 0.9, so the brightest
                // stop has moved from index 3 to index 0.
                0.4f + brightness * 0.5f // range 0.4 - 0.9
            }

            // The twelve stops are spaced evenly around the sweep. copy replaces the alpha of
            // onPrimary rather than scaling it.
            val gradientBrush = Brush.sweepGradient(
                colors = alphas.map { alpha -> backgroundColor.copy(alpha = alpha) }
            )

            BorderStroke(borderWidth, gradientBrush)
        } else {
            // A highlighted, enabled, non-primary button gets a solid 2dp stroke in the secondary
            // color, or in onPrimary if there is none.
            BorderStroke(2.dp, labelColor ?: backgroundColor)
        }
    }

    // A non-highlighted button uses the secondary color (faded when disabled), or the caller's
    // animated color if there is no secondary color.
    return BorderStroke(2.dp, labelColor ?: animatedGradient)
}
