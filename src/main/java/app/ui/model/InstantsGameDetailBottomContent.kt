/*
 * Builds the bottom part of an instant game's detail screen in Compose. It turns the ui model and
 * the click callbacks into button groups and detail rows, then hands them to
 * BaseGameDetailBottomContent, which lays them out. The play and favorite buttons are always
 * built. The info, download and upgrade buttons exist only when their callbacks are non-null,
 * because listOfNotNull drops the null results of the ?.let blocks. A missing value in a detail
 * row shows as a dash.
 */
package app.ui.model

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.va.lottery.R
import com.va.lottery.data.domain.game.GameType
import com.va.lottery.feature.games.base.GameActionType
import games.base.detail.BaseGameDetailBottomContent
import games.base.detail.GameActionButton
import games.base.detail.GameActionButtonsConfig
import games.base.detail.GameDetailsItem

@Composable
fun InstantsGameDetailBottomContent(
    uiState: InstantGameDetailUiModel,
    enabled: Boolean,
    onInfoClick: (() -> Unit)?,
    onPlayGameClick: () -> Unit,
    onSecondaryClick: (() -> Unit)?,
    onTertiaryClick: (() -> Unit)?,
    onFavoriteClick: () -> Unit,
    onRetryLoadPrizeTable: () -> Unit
) {
    // The enabled flag is passed as isFavorite, and the prize-table retry callback is passed as
    // onAction. Every label and icon is resolved during composition.
    BaseGameDetailBottomContent(
        modifier = Modifier.padding(top = 30.dp),
        model = uiState,
        config = GameActionButtonsConfig(
            primaryActions = listOf(
                GameActionButton(
                    type = GameActionType.PLAY,
                    text = stringResource(R.string.lbl_play_game),
                    icon = painterResource(R.drawable.outlined_play),
                    onClick = onPlayGameClick
                ),
            ),
            secondaryActions = listOfNotNull(
                GameActionButton(
                    type = GameActionType.FAVORITE,
                    text = stringResource(R.string.lbl_favorite),
                    icon = painterResource(R.drawable.ic_favorite_small),
                    onClick = onFavoriteClick
                ),
                onInfoClick?.let {
                    // Built only when onInfoClick is non-null. The let body ignores its argument
                    // and passes onInfoClick, which is the same value.
                    GameActionButton(
                        text = stringResource(R.string.lbl_info),
                        icon = painterResource(R.drawable.outlined_info),
                        onClick = onInfoClick
                    )
                }
            ),
            additionalActions = listOfNotNull(
                onSecondaryClick?.let {
                    GameActionButton(
                        text = stringResource(R.string.lbl_download),
                        icon = painterResource(R.drawable.outlined_download),
                        onClick = onSecondaryClick
                    )
                },
                onTertiaryClick?.let {
                    // Built only when there is a tertiary callback. With neither a secondary nor a
                    // tertiary callback, additionalActions is an empty list.
                    GameActionButton(
                        text = stringResource(R.string.lbl_upgrade_your_games),
                        icon = painterResource(R.drawable.ic_favorite_minus),
                        onClick = onTertiaryClick
                    )
                }
            ),
        ),
        isFavorite = enabled,
        detailsItems = listOfNotNull(
            GameDetailsItem(stringResource(R.string.lbl_odds), uiState.odds ?: "-"),
            GameDetailsItem(
                stringResource(R.string.lbl_highest_prize_odds),
                uiState.maxPrizeOdds ?: "-"
            ),
            if (uiState.gameType == GameType.ONLINE_SCRATCHER) {
                // For ONLINE_SCRATCHER there are three rows, and a null numberOfTickets shows as
                // "-". For any other game type the else yields null, so only the odds and highest
                // prize odds rows remain.
                GameDetailsItem(
                    stringResource(R.string.lbl_max_quantity),
                    uiState.numberOfTickets ?: "-"
                )
            } else null
        ),
        onAction = onRetryLoadPrizeTable,
    )
}
