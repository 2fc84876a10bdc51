package com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun LoyaltyRedeemSuccessScreenComposable(
    shouldInvokeCallback: Boolean,
    callback: () -> Unit,
) {
    // Keyed on the flag, so the callback fires once each time it becomes true, not on every
    // recomposition.
    LaunchedEffect(shouldInvokeCallback) {
        if (shouldInvokeCallback) {
            callback()
        }
    }
}
