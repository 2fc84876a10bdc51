/*
 * Shows the draw rewards tab as one column whose contents follow the tab state: a spinner while
 * loading, a message when empty, an error panel that calls refreshList, and otherwise the current
 * draws followed by a labelled list of past draws. AddDraw builds each card and hands its click
 * back to the caller's navigationAction, together with the reward, a draw type and the entry
 * count. The column measures its own height without the bottom spacer and passes it to
 * drawPageHeight. A LaunchedEffect keyed on that height then sizes the bottom spacer.
 */
package com.va.lottery.feature.rewards.my_rewards.draws

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.va.lottery.R
import java.util.Date
import com.va.lottery.feature.loyalty.LoyaltyCardComposable
import com.va.lottery.feature.loyalty.LoyaltyErrorRefreshableComposable
import com.va.lottery.feature.rewards.my_rewards.MyRewardsState
import com.va.lottery.feature.rewards.my_rewards.MyRewardsTabData.DrawTabData
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.DrawType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import app.rewards.draws.DrawItem
import app.rewards.draws.RewardCardContent
import app.theme.AppTypography
import app.theme.ColorPalette

@Composable
fun DrawRewardsListComposable(tabData: DrawTabData?,
                    parentHeight : Float,
                    tabNavigationHeight : Float,
                    drawPageHeight : (Dp) -> Unit,
                    refreshList : () -> Unit,
                    navigationAction : (RewardItem, DrawType,Int) -> Unit) {
    // The onSizeChanged callback uses this density to turn the measured pixel height into dp.
    val density = LocalDensity.current
    // Only the LaunchedEffect writes this value, and only with a positive amount. The final Spacer
    // reads it, and onSizeChanged subtracts it.
    val bottomSpacerHeight = remember { mutableStateOf(0.dp) }
    // Holds the content height in dp without the spacer. The effect reruns each time this value
    // changes.
    val columnHeight = remember { mutableStateOf(0.dp) }

    // Fill the remaining space below the list, capped at the tab navigation height.
    LaunchedEffect(columnHeight.value) {
        // The reported height leaves out the bottom spacer.
        drawPageHeight(columnHeight.value)
        // The Float inputs are read as dp values, not pixels, so callers must pass dp. The
        // measured height leaves out the bottom spacer, so setting the spacer does not change the
        // key. Example: parent 600, content 450, tab navigation 100 gives a gap of 150, capped to
        // a 100 spacer; the content still measures 450, so it settles.
        val tempDiff = parentHeight.dp - columnHeight.value
        // The comparison is strict, so a gap exactly equal to the tab navigation height is kept as
        // it is.
        val finalSpacerHeight = if (tempDiff > tabNavigationHeight.dp) tabNavigationHeight.dp else tempDiff
        // If the content is as tall as the parent or taller, the spacer keeps its previous value.
        // Example: parent 400 and content 450 give a gap of -50, so no write happens.
        if (parentHeight.dp > columnHeight.value && finalSpacerHeight > 0.dp) bottomSpacerHeight.value = finalSpacerHeight
    }

    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { columnHeight.value = with(density) { it.height.toDp() } - bottomSpacerHeight.value }) {
        // When tabData is null, tabState is also null and the else branch runs. With no lists, it
        // shows only the spacer.
        when (tabData?.tabState) {
            MyRewardsState.LOADING -> {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.CenterHorizontally),
                    color = ColorPalette.paletteColor19
                )
            }
            MyRewardsState.EMPTY -> {
                Spacer(modifier = Modifier.requiredHeight(dimensionResource(id = R.dimen.margin_normal)))
                Text(
                    text = stringResource(R.string.lb_rewards_emptyMessage_rewards),
                    style = AppTypography.displayMedium.labelMedium.copy(
                        color = ColorPalette.paletteColor04
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                Spacer(modifier = Modifier.requiredHeight(dimensionResource(id = R.dimen.margin_normal)))
            }
            MyRewardsState.ERROR -> {
                Spacer(modifier = Modifier.requiredHeight(dimensionResource(id = R.dimen.margin_normal)))
                LoyaltyErrorRefreshableComposable(stringResource(id = R.string.ic_generic_error),stringResource(id = R.string.lb_error_text),refreshList,Modifier.padding(32.dp))
            }
            else -> {
                // A null current list skips the current cards, but the spacer and the past section
                // below still show.
                val tempNotExpiredArray: List<DrawItem>? = tabData?.currentList
                if (tempNotExpiredArray != null) {
                    // Current draws are highlighted and report, with their entry count, whether their
                    // drawing is in progress (entry closed, drawing not yet past) or still upcoming.
                    tempNotExpiredArray.forEach { notExpiredItem ->
                        val reward = notExpiredItem.rewardItem ?: return@forEach
                        AddDraw(
                            rewardItem = reward,
                            entryCount = notExpiredItem.numberOfEntries,
                            highlighted = true,
                            navigationAction = {
                                val now = Date()
                                val drawType = if ((reward.drawDate ?: now) >= now && (reward.endEntryDate ?: now) < now) {
                                    DrawType.DRAWING_IN_PROGRESS
                                } else {
                                    DrawType.FUTURE_DRAW
                                }
                                navigationAction.invoke(reward, drawType, notExpiredItem.numberOfEntries)
                            }
                        )
                    }
                }
                Spacer(modifier = Modifier.requiredHeight(dimensionResource(id = R.dimen.margin_normal)))
                val pastList = tabData?.pastList
                // The heading, the past cards and the trailing spacer appear only when the past
                // list has at least one item.
                if (pastList != null && pastList.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.lb_rewards_recentlyExpiredLabel),
                        style = AppTypography.displayMedium.labelMedium.copy(
                            color = ColorPalette.paletteColor04
                        ),
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                    Spacer(modifier = Modifier.requiredHeight(dimensionResource(id = R.dimen.margin_normal)))
                    // Past draws are not highlighted and report PAST_DRAW.
                    pastList.forEach { recentlyExpiredItem ->
                       val reward = recentlyExpiredItem.rewardItem ?: return@forEach
                       // The tap passes the entry count of this past item along with the fixed
                       // PAST_DRAW type.
                       AddDraw(
                            rewardItem = reward,
                            entryCount = recentlyExpiredItem.numberOfEntries,
                            highlighted = false,
                            navigationAction = {navigationAction.invoke(reward, DrawType.PAST_DRAW,recentlyExpiredItem.numberOfEntries)}
                        )
                    }
                    Spacer(modifier = Modifier.requiredHeight(dimensionResource(id = R.dimen.margin_normal)))
                }
            }
        }
        // This spacer appears in every state, so the loading, empty and error views are padded the
        // same way as the list.
        Spacer(modifier = Modifier.height(bottomSpacerHeight.value))
    }
}

/**
 * The click callback takes no arguments, so each caller closes over the reward, draw type and
 * entry count it wants to report.
 */
@Composable
fun AddDraw(rewardItem: RewardItem, entryCount: Int, highlighted: Boolean, navigationAction: () -> Unit) {
    LoyaltyCardComposable(cornerRadius = 10.dp, content = {
        // The row's content class takes the column scope and the composer as compiled content does.
        Column {
            // RewardCardContent returns content that is invoked at once inside this Column, using
            // this Column as its scope and the composer of the current composition.
            RewardCardContent(
                onClick = navigationAction,
                highlighted = highlighted,
                rewardItem = rewardItem,
                entryCount = entryCount
            )(this, currentComposer, 0)
        }
    })
}
