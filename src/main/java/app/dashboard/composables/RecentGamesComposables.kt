/*
 * Renders a dashboard card of recently played games and picks one of three bodies from the loading
 * flag and the list size. While loading it shows a skeleton. After loading with items it shows one
 * row per item, a spacer and a button. After loading with no items it shows an error message with
 * a retry button. Each row reports its click to the caller as the row's index, not the item
 * itself. EmptyMessage is private and is shown only by this card's body.
 */
@file:JvmName("RecentGamesComposables")

package app.dashboard.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.ColorPalette
import app.dashboard.card.CardListItem
import app.dashboard.card.DashboardCard
import app.dashboard.card.DashboardCardButton
import app.dashboard.card.DashboardCardHeaderContent
import app.dashboard.card.DashboardCardListItem
import app.dashboard.card.DashboardCardListItemSkeleton
import app.dashboard.card.ViewMoreContentButton
import com.va.lottery.R

@Composable
fun RecentGamesCard(
    modifier: Modifier,
    isLoading: Boolean = false,
    games: List<CardListItem>,
    onItemClick: (index:Int)->Unit = {},
    onRetry: () -> Unit = {},
){
    DashboardCard(
        modifier = modifier,
        header = DashboardCardHeaderContent(
            text = stringResource(R.string.recently_played_games_text_capitalized),
            backgroundColor = Brush.linearGradient(colors = listOf(Color(0xFF471C67), Color(0xFF3659A5)))
        )
    ) {
        // The empty state needs loading to have finished. With isLoading=true and zero games, the
        // else branch runs and shows the skeleton, not the error message.
        if(!isLoading && games.isEmpty()) EmptyMessage(onRetry)
        else {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if(!isLoading){
                    for(listItem in games.indices){
                        // The click lambda is remembered with onItemClick and the index as keys,
                        // so recomposition reuses the same lambda for a row. Row 2 keeps a
                        // callback that calls onItemClick(2). A new onItemClick, or a different
                        // index, creates a fresh lambda.
                        DashboardCardListItem(
                            item = games[listItem],
                            onClick = remember(onItemClick,listItem){ { onItemClick(listItem) } }
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    ViewMoreContentButton(text = stringResource(R.string.view_more_text_capitalized), onClick = onRetry)
                } else DashboardCardListItemSkeleton()
            }
        }
    }
}

@Composable
private fun EmptyMessage(onRetry: () -> Unit = {}){
    // The width fills 80% of the space available but stops at 350dp. For example, 80% of 500dp
    // would be 400dp, so it is capped at 350dp.
    Column (
        modifier = Modifier
            .widthIn(max = 350.dp)
            .fillMaxWidth(.8f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Text(
            text = stringResource(id = R.string.generic_something_went_wrong_text),
            modifier = Modifier.padding(vertical = 12.dp),
            color = ColorPalette.paletteColor51,
            textAlign = TextAlign.Center,
            style = AppTypography.typography.bodyMedium
        )
        DashboardCardButton(
            text = stringResource(id = 2132018302),
            onClick = onRetry,
        )
    }
}
