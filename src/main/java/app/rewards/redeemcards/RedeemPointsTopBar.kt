package app.rewards.redeemcards

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import com.va.lottery.feature.loyalty.LoyaltyBackButtonTopAppBar

/** The redeem screen's bar: back, and the member's points as its title. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RedeemPointsTopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    rewardPoints: String,
    onBackClick: () -> Unit,
    scrollState: ScrollState,
) {
    LoyaltyBackButtonTopAppBar(
        scrollBehavior = scrollBehavior,
        text = rewardPoints,
        onBack = onBackClick,
        isScrolled = scrollState.canScrollBackward,
    )
}

/** A vertical gap of [spacingSize] dp. */
@Composable
fun addSpacer(spacingSize: Float, modifier: Modifier) {
    Spacer(modifier = modifier.height(spacingSize.dp))
}
