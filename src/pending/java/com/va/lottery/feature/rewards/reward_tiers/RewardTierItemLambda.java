/*
 * Draws one tier page for a given index inside the reward tiers screen. It takes the tier at that
 * index from the user's data when that entry exists. Otherwise it takes the tier at the same index
 * from ElbeTra.tiers, then renders it with TierPage along with the full user info.
 */
package com.va.lottery.feature.rewards.reward_tiers;

import kotlin.jvm.functions.Function3;

import rewards.RewardsTier;
import rewards.RewardsUserInfo;
import rewards.ElbeTra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.va.lottery.feature.loyalty.tiers.LoyaltyTiersCardKt;

// Draws the tier card at the given index, falling back to the default tiers.
public final class RewardTierItemLambda implements Function3 {
    /**
     * May be null; in that case every page comes from the default tier list.
     */
    public final RewardsUserInfo tierData;

    public RewardTierItemLambda(RewardsUserInfo tierData) {
        this.tierData = tierData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        Composer composer = (Composer) obj2;
        int intValue2 = ((Number) obj3).intValue();
        // When the index's bits (mask 6) are unset, the composer is asked whether the index
        // changed, and the answer is recorded as 4 (changed) or 2 (unchanged).
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(intValue) ? 4 : 2;
        }
        // Mask 19 keeps bits 0, 1 and 4. An unchanged index gives 16|2=18, so the page is skipped
        // when the composer allows it. A changed index gives 16|4=20, and 20&19=16, so the page is
        // drawn again.
        if ((intValue2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1747724725, intValue2, -1, "com.va.lottery.feature.rewards.reward_tiers.ElbeTraFragment.ElbeTraScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ElbeTraFragment.kt:197)");
            }
            List<RewardsTier> list;
            RewardsUserInfo rewardsUserInfo = this.tierData;
            RewardsTier rewardsTier2 = null;
            // getOrNull returns null for an index past the list's end, so a short user list falls
            // through to the defaults rather than throwing.
            if (rewardsUserInfo != null && (list = rewardsUserInfo.tiers) != null) {
                rewardsTier2 = (RewardsTier) CollectionsKt.getOrNull(list, intValue);
            }
            // A null entry inside the user's list also reaches this fallback.
            if (rewardsTier2 == null) {
                // The fallback list is read with get and no range check here.
                rewardsTier2 = ElbeTra.tiers.get(intValue);
            }
            // The full user info is passed even when null, together with the chosen tier.
            LoyaltyTiersCardKt.TierPage(null, rewardsTier2, this.tierData, composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
