/*
 * Shared Compose pieces for a game detail screen: an action button, price and balance and odds
 * rows, an overview block and prize header and amount rows. The button keeps its own animation
 * state: it reads the window position of its icon into pulse coordinates and bumps a counter on
 * the add-to-favorites click, and it passes both to FavoriteAnimation as an overlay in the same
 * Box. The other composables are stateless; they only show the strings and colors passed in, with
 * fallbacks for null values.
 */
package com.va.lottery.feature.games.base

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.va.lottery.R
import com.va.lottery.feature.games.animations.FavoriteAnimation
import com.va.lottery.feature.loyalty.DescriptionText
import theme.AppColors
import app.theme.AppTypography
import kotlin.math.sin

/**
 * Draws an outlined action button whose border and icon tint depend on the action type and
 * isEnable. PLAY and BUY_NOW get a gold fill, a 28dp icon and a moving sweep border. FAVORITE gets
 * an overlay pulse when it is clicked while inactive. All other types get a plain border at 25% of
 * buttonColor.
 */
@Composable
fun BaseGameDetailButton(
    type: GameActionType,
    isEnable: Boolean = false,
    buttonColor: Color,
    icon: Painter,
    text: String,
    buttonModifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // PLAY and BUY_NOW share one look, so the rest of the code branches on this flag and never on
    // the type itself.
    val isPlayAction = type == GameActionType.PLAY || type == GameActionType.BUY_NOW
    val isFavoriteAction = type == GameActionType.FAVORITE

    val isActionActive = isEnable

    val density = LocalDensity.current

    // Null means no fill. Several lines below rely on this null: it becomes Color.Transparent for
    // the container, and it falls through the elvis to the animated border color.
    val containerColor = if (isPlayAction) AppColors.Gold else null

    val iconSize = if (isPlayAction) 28.dp else 18.dp

    val horizontalPadding = 2.dp


    // The favorite color applies only when the action is FAVORITE and active. Every other case
    // uses a faint buttonColor, so toggling favorite fades the border over 300 ms.
    val borderTarget = when {
        isActionActive && isFavoriteAction -> AppColors.FavoriteActive
        else -> buttonColor.copy(alpha = .25f)
    }
    val animatedBorder by animateColorAsState(
        targetValue = borderTarget,
        animationSpec = tween(durationMillis = 300),
        label = "border_color"
    )

    val iconTarget = when {
        isActionActive && isFavoriteAction -> AppColors.FavoriteActive
        else -> buttonColor
    }
    val animatedIconTint by animateColorAsState(
        targetValue = iconTarget,
        animationSpec = tween(durationMillis = 300),
        label = "icon_color"
    )

    // Stays false until the LaunchedEffect runs after the first composition. So a play button
    // draws its plain gold border for at least one frame before the sweep begins.
    var startAnimate by remember { mutableStateOf(false) }

    val infinite = rememberInfiniteTransition(label = "play_button_animation")

    // Loops from 0 to 360 every 3 s at a linear speed, then restarts. The sweep border reads this
    // value as a phase, not as a real rotation.
    val rippleRotationValue = infinite.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(3000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "border_ripple"
    )

    LaunchedEffect(isPlayAction) {
        startAnimate = isPlayAction
    }

    // Window coordinates of the favorite icon, set by onGloballyPositioned. The counter goes up on
    // each add click, and each change tells the overlay animation to play again.
    var pulseX by remember { mutableStateOf(0f) }
    var pulseY by remember { mutableStateOf(0f) }
    var pulseTrigger by remember { mutableStateOf(0) }

    Box {
        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = containerColor ?: Color.Transparent
        )

        val isAnimating = startAnimate
        val rotation = rippleRotationValue.value
        val borderColor = animatedBorder

        // Animated sweep border for PLAY/BUY_NOW once the animation has started
        val buttonBorder = if (isPlayAction && isAnimating) {
            // Turns the angle into a phase from 0 to 1. Each of the 12 color stops then samples a
            // sine wave, and alpha stays between 0.4 and 0.9. For example, at rotation 90 the
            // progress is 0.25. Stop 0 then gets sin(0.625π) ≈ 0.924, so intensity is ≈ 0.962 and
            // alpha is ≈ 0.881.
            val progress = (rotation % 360f) / 360f
            val colors = List(12) { i ->
                val frac = i / 12f
                val wave = sin(((frac + progress) * 2.5f * Math.PI).toFloat())
                val intensity = 0.5f + 0.5f * wave
                val alpha = 0.4f + 0.5f * intensity
                buttonColor.copy(alpha = alpha)
            }
            val specialBorderWidth = 2.dp
            BorderStroke(specialBorderWidth, Brush.sweepGradient(colors))
        } else {
            // When the play animation has not started, the gold fill color is used as the border.
            // For other actions containerColor is null, so the animated border color is used.
            BorderStroke(
                2.dp,
                if (isPlayAction) containerColor ?: buttonColor else containerColor ?: borderColor
            )
        }

        // Adding to favorites triggers the overlay animation
        val onButtonClick = remember(isFavoriteAction, isEnable, onClick) {
            {
                if (isFavoriteAction && !isEnable) {
                    pulseTrigger++
                }
                onClick()
            }
        }

        OutlinedButton(
            onClick = onButtonClick,
            colors = buttonColors,
            border = buttonBorder,
            modifier = buttonModifier.padding(horizontalPadding)
        ) {
            Icon(
                painter = icon,
                tint = when {
                    isActionActive && isFavoriteAction -> animatedIconTint
                    else -> buttonColor
                },
                contentDescription = when {
                    isFavoriteAction && isActionActive -> "Click to remove from favorites"
                    isFavoriteAction -> "Click to add to favorites"
                    else -> null
                },
                modifier = Modifier
                    .size(iconSize)
                    .onGloballyPositioned(remember(isFavoriteAction, density) {
                        { coords: LayoutCoordinates ->
                            if (isFavoriteAction) {
                                // Puts the pulse origin 16dp to the left of the icon's left edge.
                                // The dp value is multiplied by density because boundsInWindow
                                // works in pixels. On a device with density 2.0 the shift is 32
                                // px.
                                pulseX = coords.boundsInWindow().left - (16f * density.density)
                                pulseY = coords.boundsInWindow().top
                            }
                        }
                    })
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = text,
                color = buttonColor,
                style = AppTypography.typography.headlineMedium
            )
        }
        // Favorite animation overlay
        if (isFavoriteAction) {
            // Drawn as a sibling after the button inside the Box, so it sits on top of the button.
            // It uses the window coordinates captured above.
            FavoriteAnimation(pulseTrigger, pulseX, pulseY, null, 0)
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BasePriceAndBalanceRow(
    labelColor: Color,
    price: String?,
    balance: String?
) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.dimen_7sdp)),
        horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = price ?: "",
            style = AppTypography.typography.titleSmall,
            color = labelColor
        )
        balance?.let { b ->
            Text(
                text = b,
                style = AppTypography.typography.titleSmall,
                color = labelColor,
            )
        }
    }
}

/**
 * Two labeled columns that wrap the same way as the price row. A null value shows an empty pill
 * under its label, so both columns always appear.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BaseOddsSection(
    labelColor: Color,
    oddsToReveal: String?,
    draws: String?
) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.dimen_6sdp)),
        horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        BaseOddsColumn(
            label = stringResource(R.string.txt_odds_to_reveal),
            value = oddsToReveal ?: "",
            color = labelColor
        )

        BaseOddsColumn(
            label = stringResource(R.string.txt_total_draws),
            value = draws ?: "",
            color = labelColor
        )
    }
}

/**
 * A centered label over its value. The value sits in a faint gold outline with 32dp rounded
 * corners. The transparent 4dp background paints nothing visible.
 */
@Composable
fun BaseOddsColumn(
    label: String,
    value: String,
    color: Color
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = label, style = AppTypography.typography.bodySmall, color = color)
        Spacer(Modifier.height(8.dp))
        Text(
            text = value,
            style = AppTypography.typography.bodySmall,
            color = color,
            modifier = Modifier
                .background(Color.Transparent, RoundedCornerShape(4.dp))
                .border(1.dp, AppColors.Gold.copy(alpha = .2f), RoundedCornerShape(32.dp))
                .padding(dimensionResource(id = R.dimen.dimen_2sdp))
        )
    }
}

/**
 * The Overview heading and the description text, both at 60% of the given color. A null
 * description becomes empty text, so the heading always shows.
 */
@Composable
fun BaseOverviewSection(
    description: String?,
    color: Color
) {

    Column(
        modifier = Modifier.wrapContentWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.txt_overview),
            style = AppTypography.typography.headlineMedium,
            color = color.copy(alpha = 0.6f),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.dimen_4sdp))
        )
        DescriptionText(
            text = description ?: "",
            style = AppTypography.typography.bodyMedium,
            color = color.copy(alpha = 0.6f),
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dimen_5sdp)),
        )
    }

}

@Composable
fun BasePrizeHeaderSection(
    title: String?,
    prizeLabel: String,
    value: String?,
    unit: String?,
    color: Color,
    extraContent: (@Composable () -> Unit)?
) {
    // An optional title, then the prize label, then the amount. When value is null, a large dollar
    // string is shown instead. The optional extra content is placed last.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        title?.let {
            Text(
                text = it, style = AppTypography.typography.titleSmall,
                modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.dimen_3sdp))
            )
        }
        Text(
            text = prizeLabel, style = AppTypography.typography.titleMedium,
            textAlign = TextAlign.Center
        )
        value?.let { number ->
            BasePrizeAmountComposable(
                number = unit,
                unit = number,
                valueColor = color
            )
        } ?: Text(
            text = stringResource(R.string.txt_dollar), style = AppTypography.typography.headlineLarge,
            color = color
        )
        extraContent?.invoke()
    }
}
@Composable
fun BasePrizeAmountComposable(
    modifier: Modifier = Modifier,
    number: String?,
    unit: String?,
    valueColor: Color
) {
    // The row is bottom-aligned, so the small superscript text sits next to the large text. The
    // superscript part is shown only when unit is not null or blank.
    Row(verticalAlignment = Alignment.Bottom, modifier = modifier) {
        if (!unit.isNullOrBlank()) {
            Text(
                text = number ?: "",
                style = AppTypography.typography.headlineMedium.copy(
                    baselineShift = BaselineShift.Superscript
                ),
                color = valueColor,
            )
        }


        // A null unit falls back to the dollar string. A blank but non-null unit is shown as it
        // is, with no superscript before it.
        Text(
            text = unit ?: stringResource(R.string.txt_dollar),
            style = AppTypography.typography.headlineLarge,
            color = valueColor,
        )
    }
}

/**
 * Takes a non-null number and passes every argument straight through to BasePrizeAmountComposable.
 */
@Composable
fun PrizeAmountComposable(
    modifier: Modifier = Modifier,
    number: String,
    unit: String?,
    valueColor: Color
) {
    BasePrizeAmountComposable(
        modifier = modifier,
        number = number,
        unit = unit,
        valueColor = valueColor
    )
}
