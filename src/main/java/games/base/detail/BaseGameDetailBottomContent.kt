/*
 * Builds the lower half of a game detail screen in Jetpack Compose from a BaseGameModel and a
 * GameActionButtonsConfig. BaseGameDetailBottomContent works out the title, price label and
 * prize-amount text by checking whether the model is an instant, draw or scratcher type. It then
 * stacks a prize header, the action buttons, the info section, a prize table chosen by the model's
 * state, and a last column of full-width extra actions. The model's text color tints most of the
 * content, and its background color serves as the contrast color for selected buttons and the
 * prize table. The config's secondary, primary and additional action lists each feed a separate
 * button group.
 */
package games.base.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.compose.lambda.ScratcherGameDetailState
import app.theme.AppTypography
import app.ui.lambdas.BaseGameModel
import app.ui.lambdas.PrizeTableState
import app.ui.model.InstantGameDetailUiModel
import com.va.lottery.R
import com.va.lottery.feature.games.base.GameActionType
import com.va.lottery.feature.games.draws.DrawGameDetailUiModel
import datetime.DateUtils
import java.util.AbstractList
import java.util.Date

/**
 * Shows secondary actions in a wrapping, centered row and primary actions beneath it as selected
 * buttons. When both lists are empty, nothing is emitted, not even the spacer, so the column stays
 * empty.
 */
@Composable
fun BaseGameActionButtonsSection(
    config: GameActionButtonsConfig,
    isFavorite: Boolean,
    tint: Color,
    labelColor: Color
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        val secondaryActions = config.secondaryActions
        val primaryActions = config.primaryActions

        if (secondaryActions.isNotEmpty() || primaryActions.isNotEmpty()) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                secondaryActions.forEach { action ->
                    if (action.type == GameActionType.FAVORITE) {
                        favoriteButton(
                            isFavorite = isFavorite,
                            icon = action.icon,
                            text = action.text,
                            enabled = action.isEnabled,
                            color = tint,
                            onClick = action.onClick
                        )
                    } else {
                        if (action.isVisible) {
                            gameDetailButton(
                                type = action.type,
                                color = tint,
                                icon = action.icon,
                                text = action.text,
                                enabled = action.isEnabled,
                                onClick = action.onClick
                            )
                        }
                    }
                }
            }
            // This spacer sits inside the non-empty check, so the 8dp gap appears only when at
            // least one action list has entries.
            Spacer(modifier = Modifier.height(8.dp))

            // نعرض الـ Primary delta دائماً
            primaryActions.forEach { action ->
                if (action.isVisible) {
                    // Primary buttons pass selected = true and receive labelColor through the
                    // alpha parameter. BaseGameDetailBottomContent supplies the model's background
                    // color here, so these buttons pair the tint with the background color.
                    gameDetailButton(
                        type = action.type,
                        alpha = labelColor,
                        color = tint,
                        selected = true,
                        enabled = action.isEnabled,
                        icon = action.icon,
                        text = action.text,
                        onClick = action.onClick
                    )
                }
            }
        }

    }
}

/**
 * Draws each action at full width, each followed by an 8dp spacer, so the last button also leaves
 * an 8dp gap above the 40dp bottom padding.
 */
@Composable
fun BaseGameActionsSection(
    color:Color,
    actions: List<GameActionButton>,

    ) {
    Column(
        modifier = Modifier.padding(top = 20.dp, bottom = 40.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        actions.forEachIndexed { index,action->
            gameDetailButton(
                type = action.type,
                color = color,
                icon = action.icon,
                text = action.text,
                onClick = action.onClick,
                modifier = Modifier.fillMaxWidth(),
                // كل الأزرار اللي في أسفل الشاشة عايزين يبقوا بنفس العرض
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

@Composable
fun BaseGameInfoSection(
    color:Color,
    prizeAmounts:String?,
    tag:String?,
    detailsItems: List<GameDetailsItem>,
    lastUpdated: Date?,
    thumbnailUrl: String?,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tag string is passed as priceText and prizeAmounts as balanceText, so either may be
        // null, depending on the model type chosen by the caller.
        priceAndBalanceRow(
            color = color,
            balanceText = prizeAmounts,
            priceText = tag
        )

        detailsSection(
            alpha = color,
            items = detailsItems
        )
        Spacer(modifier = Modifier.height(22.dp))
        // The update line appears only when a date is given; it is formatted with
        // DateUtils.slashDate and drawn at 75% alpha of the section color.
        if (lastUpdated != null) {
            Text(
                text = "Last Updated: ${DateUtils.slashDate.format(lastUpdated)}",
                color = color.copy(alpha = 0.75f),
                style = AppTypography.typography.labelSmall
            )
        }
        // thumbnailUrl is passed through unchanged as the overview's description argument.
        overviewSection(
            description = thumbnailUrl,
            color = color
        )
    }
}

// BaseGameDetailBottomContent – العنصر الأساسي اللي بيلصق منطق الأزرار
@Composable
fun BaseGameDetailBottomContent(
    modifier: Modifier,
    model: BaseGameModel,
    config: GameActionButtonsConfig,
    isFavorite: Boolean,
    detailsItems: List<GameDetailsItem>,
    onAction: (() -> Unit)? = null,
    lastUpdated: Date? = null
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(R.dimen.large)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // For example, an InstantGameDetailUiModel shows its linkedName, while draw and scratcher
        // models show name. Any other BaseGameModel gets an empty title instead of failing.
        val title = when (model) {
            is InstantGameDetailUiModel -> model.linkedName
            is DrawGameDetailUiModel, is ScratcherGameDetailState -> model.name
            else -> ""
        }
        // Scratcher models use label in place of formattedPrice; unknown model types fall back to
        // an empty string.
        val formattedPrice = when (model) {
            is InstantGameDetailUiModel -> model.formattedPrice
            is DrawGameDetailUiModel -> model.formattedPrice
            is ScratcherGameDetailState -> model.label
            else -> ""
        }
        // This state value drives the prize-table branch below.
        val state = model.state

        val price = model.price
        val textColor = Color(model.textColor)
        val backgroundColor = Color(model.backgroundColor)

        // The prize amount comes from model.price and the currency prefix from priceOnlyLabel,
        // whatever the model type.
        prizeHeaderSection(
            topPrizeText = title,
            prizeLabel = formattedPrice,
            prizeAmountText = price,
            currencyPrefix = model.priceOnlyLabel,
            color = textColor
        ) {
            // The badges are passed as the header's trailing content lambda and receive the same
            // text color as the header.
            BadgesComponents(
                model = model,
                textColor = Color(model.textColor),
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.larger)))

        BaseGameActionButtonsSection(
            config = config,
            isFavorite = isFavorite,
            tint = textColor,
            labelColor = backgroundColor
        )
        Spacer(modifier = Modifier.height(8.dp))

        BaseGameInfoSection(
            color = textColor,
            prizeAmounts = when (model) {
                is InstantGameDetailUiModel -> model.prizeAmounts
                is DrawGameDetailUiModel -> model.prizeAmounts
                is ScratcherGameDetailState -> model.priceText
                else -> null
            },
            tag = model.tag,
            detailsItems = detailsItems,
            lastUpdated = lastUpdated,
            thumbnailUrl = model.thumbnailUrl
        )

        // One modifier is shared, so the table, the error view and the skeleton all get the same
        // 32dp vertical padding.
        val prizeTableModifier = Modifier.padding(vertical = 32.dp)

        // None draws nothing and adds no padding. Error offers a retry that calls onAction, or
        // does nothing when onAction is null. Loading draws a skeleton with a transparent shimmer
        // color.
        when (state) {
            is PrizeTableState.None -> {
                // لا شيء
            }
            is PrizeTableState.Success -> {
                BasePrizeTable(
                    modifier = prizeTableModifier,
                    prizeTable = state.prizeTable,
                    backgroundColor = backgroundColor,
                    textColor = textColor
                )
            }
            is PrizeTableState.Error -> {
                // The retry button uses the text color as its fill and the background color for
                // its content, reversing the usual pairing.
                BasePrizeTableError(
                    modifier = prizeTableModifier,
                    onRetry = onAction ?: {},
                    textColor = textColor,
                    buttonColor = textColor,
                    contentColor = backgroundColor
                )
            }
            is PrizeTableState.Loading -> {
                BasePrizeTableSkeleton(modifier = prizeTableModifier, shimmerColor = Color.Transparent)
            }
        }

        // The additional actions always render last, after the prize table in every state,
        // including when the list is empty and only the padded column remains.
        BaseGameActionsSection(
            color = textColor,
            actions = config.additionalActions
        )
    }
}
