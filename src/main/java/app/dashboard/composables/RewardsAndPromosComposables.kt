/*
 * Renders the rewards and promotions dashboard card. It shows a skeleton while loading, and
 * otherwise one padded row per item. Each row reports its click to the caller by its index in
 * items. Unlike the recent-games card, it has no empty-state message: once loading has finished
 * with no items, the card shows only its header.
 */
@file:JvmName("RewardsAndPromosComposables")

package app.dashboard.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dashboard.card.CardListItem
import app.dashboard.card.DashboardCard
import app.dashboard.card.DashboardCardHeaderContent
import app.dashboard.card.DashboardCardListItem
import app.dashboard.card.DashboardCardListItemSkeleton
import com.va.lottery.R

@Composable
fun RewardsAndPromosCard(
    modifier: Modifier,
    items: List<CardListItem>,
    isLoading: Boolean,
    onClickItem: (index: Int) -> Unit
){
    DashboardCard(
        modifier = modifier,
        header = DashboardCardHeaderContent(
            text = stringResource(R.string.show_allcap_text),
            backgroundColor = Brush.linearGradient(colors = listOf(Color(0xFF472667), Color(0xFFC84A79)))
        )
    ) {
        // When loading is done and items is empty, the Column is skipped, so the card's content
        // lambda emits nothing at all.
        if (isLoading || items.isNotEmpty()){
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (isLoading){
                    DashboardCardListItemSkeleton()
                } else {
                    for(listItem in items.indices)
                        // Each row's click lambda is remembered with onClickItem and the index as
                        // keys, so recomposition reuses it. The index passed is the row's position
                        // in items.
                        DashboardCardListItem(
                            modifier = Modifier.padding(vertical = 3.dp),
                            item = items[listItem],
                            onClick = remember(onClickItem, listItem){ { onClickItem(listItem) } },
                        )
                }
            }
        }
    }
}
