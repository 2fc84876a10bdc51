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
    val density = LocalDensity.current
    val bottomSpacerHeight = remember { mutableStateOf(0.dp) }
    val columnHeight = remember { mutableStateOf(0.dp) }

    // Fill the remaining space below the list, capped at the tab navigation height.
    LaunchedEffect(columnHeight.value) {
        // The reported height includes the bottom spacer.
        drawPageHeight(columnHeight.value)
        // The Float inputs are read as dp values, not pixels, so callers must pass dp. The
        // measured height includes the bottom spacer, so setting the spacer changes the key and
        // reruns this effect. Example: parent 600, content 400, tab navigation 100 gives a gap of
        // 200, capped to a 100 spacer. The column then measures 500, the gap is 100, and the state
        // is unchanged, so it settles.
        val tempDiff = parentHeight.dp - columnHeight.value
        val finalSpacerHeight = if (tempDiff > tabNavigationHeight.dp) tabNavigationHeight.dp else tempDiff
        // The spacer is only ever assigned a positive value. When the content later fills the
        // parent, it keeps its last height rather than dropping to zero.
        if (parentHeight.dp > columnHeight.value && finalSpacerHeight > 0.dp) bottomSpacerHeight.value = finalSpacerHeight
    }

    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { columnHeight.value = with(density) { it.height.toDp() } }) {
        // A null tabData falls through to the list branch, which then draws only a margin spacer
        // and the bottom spacer.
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
                val tempNotExpiredArray: MutableList<DrawItem>? = tabData?.currentList
                if (tempNotExpiredArray != null) {
                    // Current draws are highlighted and report DRAW_CURRENT with their entry count
                    // when tapped.
                    tempNotExpiredArray.forEach { notExpiredItem ->
                        AddDraw(
                            rewardItem = notExpiredItem.rewardItem,
                            entryCount = notExpiredItem.numberOfEntries,
                            highlighted = true,
                            navigationAction = {navigationAction.invoke(notExpiredItem.rewardItem, DrawType.DRAW_CURRENT,notExpiredItem.numberOfEntries)}
                        )
                    }
                }
                Spacer(modifier = Modifier.requiredHeight(dimensionResource(id = R.dimen.margin_normal)))
                // The expired header is drawn only when at least one past item exists. The null
                // check here also lets the compiler treat tabData as non-null below.
                if ((tabData?.pastList != null) && (tabData.pastList.isNotEmpty())) {
                    Text(
                        text = stringResource(R.string.lb_rewards_recentlyExpiredLabel),
                        style = AppTypography.displayMedium.labelMedium.copy(
                            color = ColorPalette.paletteColor04
                        ),
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                    Spacer(modifier = Modifier.requiredHeight(dimensionResource(id = R.dimen.margin_normal)))
                    // Past draws are not highlighted and report DRAW_PAST.
                    tabData.pastList.forEach { recentlyExpiredItem ->
                       AddDraw(
                            rewardItem = recentlyExpiredItem.rewardItem,
                            entryCount = recentlyExpiredItem.numberOfEntries,
                            highlighted = false,
                            navigationAction = {navigationAction.invoke(recentlyExpiredItem.rewardItem, DrawType.DRAW_PAST,recentlyExpiredItem.numberOfEntries)}
                        )
                    }
                    Spacer(modifier = Modifier.requiredHeight(dimensionResource(id = R.dimen.margin_normal)))
                }
            }
        }
        // This stays outside the when, so the fill-up space applies to every state.
        Spacer(modifier = Modifier.height(bottomSpacerHeight.value))
    }
}

@Composable
fun AddDraw(rewardItem: RewardItem, entryCount: Int, highlighted: Boolean, navigationAction: () -> Unit) {
    LoyaltyCardComposable(cornerRadius = 10.dp, loyaltyCardContent = {
        RewardCardContent(
            onClick = navigationAction,
            highlighted = highlighted,
            rewardItem = rewardItem,
            entryCount = entryCount
        )
    })
}
