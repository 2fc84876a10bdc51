/*
 * Builds the bottom section of the scratcher detail screen from a ScratcherGameDetailState. It
 * puts together the action buttons, whose clicks pass a GameDetailAction to onAction, and a list
 * of label and value detail rows. Both are then handed, with the state, to
 * BaseGameDetailBottomContent. Strings and icons are looked up from resources while composing, so
 * this must run inside composition.
 */
@file:JvmName("ScratcherBottomContent")

package app.compose.lambda

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.va.lottery.R
import games.base.detail.BaseGameDetailBottomContent
import games.base.detail.GameActionButton
import games.base.detail.GameActionButtonsConfig
import games.base.detail.GameDetailAction
import games.base.detail.GameDetailsItem

/**
 * Renders the bottom part of a scratcher ticket detail screen
 * using the shared [BaseGameDetailBottomContent] composable and the
 * [ScratcherGameDetailState] model.
 */
@Composable
fun BottomContent(
    state: ScratcherGameDetailState,
    onAction: (GameDetailAction) -> Unit
) {
    // The first primary button is visible only when both links are set. Given how
    // ScratcherGameDetailState derives them, that means both exampleTicketImage and
    // exampleTicketImageRevealed must be non-null.
    val actionsConfig = GameActionButtonsConfig(
        additionalActions = emptyList(),
        primaryActions = listOf(
            GameActionButton(
                text = stringResource(R.string.view_odds_title),
                icon = painterResource(R.drawable.ic_odds_24),
                isVisible = state.primaryLink != null && state.secondaryLink != null,
                onClick = { onAction(GameDetailAction.ShowDemo) }
            ),
            GameActionButton(
                text = stringResource(R.string.scan_ticket_scan_button_desc),
                icon = painterResource(R.drawable.ic_add_on_24),
                onClick = { onAction(GameDetailAction.ScanTicket) }
            )
        ),
        secondaryActions = listOf(
            GameActionButton(
                text = stringResource(R.string.how_to_play_title),
                icon = painterResource(R.drawable.ic_how_to_play_24),
                onClick = { onAction(GameDetailAction.BackEvent) }
            ),
            GameActionButton(
                text = stringResource(R.string.find_a_retailer_title),
                icon = painterResource(R.drawable.ic_find_a_retailer_24),
                onClick = { onAction(GameDetailAction.RetailerLocator) }
            )
        )
    )

    // The odds and max-prize rows are always added and show an empty value when their field is
    // null. The remaining-prizes row is added only for a non-blank numberText. For example,
    // remainingTopPrizes 3 adds a row showing "3", while null adds no row.
    val detailsItems = buildList {
        add(GameDetailsItem(
            label = stringResource(R.string.odds),
            value = state.odds ?: ""
        ))
        add(GameDetailsItem(
            label = stringResource(R.string.lottery_max_odds),
            value = state.maxPrizeOdds ?: ""
        ))
        state.numberText?.takeIf { it.isNotBlank() }?.let {
            add(GameDetailsItem(
                label = stringResource(R.string.top_0_res_num_remaining),
                value = it
            ))
        }
    }

    // No favourite on this screen, and content is pushed 30dp down.
    BaseGameDetailBottomContent(
        modifier = Modifier.padding(top = 30.dp),
        model = state,
        config = actionsConfig,
        isFavorite = false,
        detailsItems = detailsItems
    )
}
