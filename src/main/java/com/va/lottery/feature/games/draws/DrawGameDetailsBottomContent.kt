/*
 * Builds the lower part of a draw game's detail screen. It turns the raffle state into the buy
 * button's label and enabled flag, and passes these with the optional favorite and share callbacks
 * to createDrawGameActionButtons. It then builds a list of label/value rows from the model and
 * hands both to BaseGameDetailBottomContent. Missing model values show as "-", and optional rows
 * are dropped through listOfNotNull, so the number of rows depends on the game type and the data.
 */
package com.va.lottery.feature.games.draws

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.va.lottery.R
import com.va.lottery.data.domain.game.GameType
import games.base.detail.BaseGameDetailBottomContent
import games.base.detail.GameActionButton
import games.base.detail.GameActionButtonsConfig
import games.base.detail.GameDetailsItem
import java.util.Date

@Composable
internal fun DrawGameDetailBottomContent(
    model: DrawGameDetailUiModel,
    currentDate: Date?,
    onBuyTicketClick: () -> Unit,
    onFavoriteClick: (() -> Unit)?,
    onShareClick: (() -> Unit)?
) {
    // Only RAFFLE_ENDED and SOLD_OUT change the label; every other raffle state, null included,
    // falls through to the buy text.
    val buyTicketButtonText = when (model.onlineRaffleState) {
        DrawGameDetailUiModel.OnlineRaffleState.RAFFLE_ENDED -> stringResource(R.string.online_raffle_ended)
        DrawGameDetailUiModel.OnlineRaffleState.SOLD_OUT -> stringResource(id = R.string.sold_out)
        else -> stringResource(id = R.string.onlineraffe_buy_ticket)
    }
    // The button is enabled exactly when the label above is the buy text, so both checks must name
    // the same two states or the label and the enabled flag will disagree.
    val buyTicketButtonEnable = (model.onlineRaffleState != DrawGameDetailUiModel.OnlineRaffleState.RAFFLE_ENDED
            && model.onlineRaffleState != DrawGameDetailUiModel.OnlineRaffleState.SOLD_OUT)
    val actionButtonsConfig = createDrawGameActionButtons(
        onBuyTicketClick = onBuyTicketClick,
        onFavoriteClick = onFavoriteClick,
        onShareClick = onShareClick,
        raffleButtonText = buyTicketButtonText,
        buyTicketButtonEnable = buyTicketButtonEnable
    )
    // Rows keep this order. Draw type is left out for progressive games, and odds-and-winners
    // appears only when the model has it, so a progressive game with no odds shows four rows: draw
    // number, jackpot, draw date and last updated.
    val drawDetails = listOfNotNull(
        if (model.gameType != GameType.PROGRESSIVE) {
            GameDetailsItem(
                label = stringResource(id = R.string.draw_type),
                value = model.drawType ?: "-"
            )
        } else null,
        GameDetailsItem(
            label = stringResource(id = R.string.draw_number),
            value = model.drawNumber ?: "-"
        ),
        GameDetailsItem(
            label = stringResource(id = R.string.jackpot),
            value = model.jackpot?.toString() ?: "-"
        ),
        model.oddsAndWinners?.let {
            GameDetailsItem(
                label = stringResource(id = R.string.oddsAndWinners),
                value = it
            )
        },
        GameDetailsItem(
            label = stringResource(id = R.string.drawDate),
            value = model.drawDate ?: "-"
        ),
        GameDetailsItem(
            label = stringResource(id = R.string.last_updated),
            value = model.lastUpdated ?: "-"
        )
    )
    // The current date is passed as lastUpdated, apart from the model's lastUpdated string that
    // fills the last row. The 30 dp top padding separates this block from the content above it.
    BaseGameDetailBottomContent(
        modifier = Modifier.padding(top = 30.dp),
        model = model,
        config = actionButtonsConfig,
        false,
        detailsItems = drawDetails,
        lastUpdated = currentDate
    )
}

// The buy button is always present; favorite and share buttons only when their callbacks are given.
@Composable
internal fun createDrawGameActionButtons(
    onBuyTicketClick: () -> Unit,
    onFavoriteClick: (() -> Unit)?,
    onShareClick: (() -> Unit)?,
    raffleButtonText: String,
    buyTicketButtonEnable: Boolean
): GameActionButtonsConfig = GameActionButtonsConfig(
    primaryActions = listOf(
        GameActionButton(
            text = raffleButtonText,
            icon = painterResource(id = R.drawable.vectordrawable_ic_rafflebuy),
            isEnabled = buyTicketButtonEnable,
            onClick = onBuyTicketClick
        )
    ),
    secondaryActions = emptyList(),
    additionalActions = listOfNotNull(
        onFavoriteClick?.let {
            // Favorite comes before share in the additional actions, and when both callbacks are
            // null that list is empty.
            GameActionButton(
                text = stringResource(id = R.string.add_to_favorites),
                icon = painterResource(id = R.drawable.vectordrawable_ic_heart),
                onClick = it
            )
        },
        onShareClick?.let {
            GameActionButton(
                text = stringResource(id = R.string.tickets_share),
                icon = painterResource(id = R.drawable.vectordrawable_ic_share),
                onClick = it
            )
        }
    )
)
