/*
 * Composable page body that receives a page index, a `Composer` and change flags. It picks the
 * tier at that index from the user's tier list held in `tierState`; if the user info, its list or
 * that entry is missing, it falls back to `ElbeTra.tiers`. It then draws `TierPage` for the chosen
 * tier. Reading `tierState` inside composition ties this page to the state, so a new value causes
 * recomposition.
 */
package com.va.lottery.feature.rewards;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

import rewards.ElbeTra;
import rewards.RewardsTier;
import rewards.RewardsUserInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.va.lottery.feature.loyalty.tiers.LoyaltyTiersCardKt;

import kotlin.Unit;


public final class TierContentLambda implements Function3 {

    public TierContentLambda(final State<RewardsUserInfo> tierState) {
        this.tierState = tierState;
    }

    @Override
    public final Object invoke(
            Object pagerState, Object p12, Object p2
    ) {
        final int index = ((Number) pagerState).intValue();
        final Composer composer = (Composer) p12;
        int i = ((Number) p2).intValue();
        // When bits 1–2 of the flags carry no information, the composer is asked about the index:
        // 4 if it changed, otherwise 2; for example, i = 0 with an unchanged index gives i = 2.
        if ((i & 6) == 0) {
            i |= composer.changed(index) ? 4 : 2;
        }
        // Mask 19 checks bits 16, 2 and 1: i = 18 gives 18, so the page can be skipped, while i =
        // 2 gives 2 and the page is drawn.
        if ((i & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -231742060, i, -1,
                        "com.va.lottery.feature.rewards.RewardsFragment.HomeScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RewardsFragment.kt:309)"
                );
            }
            RewardsUserInfo rewardsUserInfo = tierState.getValue();
            // `getOrNull` gives null for an index past the end of the list, so a short user list
            // also falls through to the default tiers.
            RewardsTier tier = (rewardsUserInfo == null || rewardsUserInfo.tiers == null ? null : (RewardsTier) CollectionsKt.getOrNull(rewardsUserInfo.tiers, index));
            // Fall back to the default tier list when the user's tier is missing.
            if (tier == null) {
                tier = ElbeTra.tiers.get(index);
            }
            LoyaltyTiersCardKt.TierPage(null, tier, null, composer, 0, 5);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Read through `getValue` during composition, so changes to it recompose this page.
     */
    public final State<RewardsUserInfo> tierState;
}
