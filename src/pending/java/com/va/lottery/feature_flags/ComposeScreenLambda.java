/*
 * A single Function2 serves three Compose callbacks, chosen by variant. Each takes a Composer and
 * boxed Integer flags and uses the captured target and changed values. Variant 0 forwards
 * everything to recomposeLastUpdatedRow and returns its result. Variants 1 and 2 drop the incoming
 * flags, call updateChangedFlags on changed with bit 0 set, render a redeem-points composable and
 * return Unit.
 */
package com.va.lottery.feature_flags;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.rewards.redeemcards.RedeemPointsContentState;

import app.ui.redeem.RedeemPointsListState;

import com.va.lottery.feature.rewards.redeem_points.RedeemPointsComposableKt;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RedeemPointsListComposableKt;

import kotlin.Unit;

public final class ComposeScreenLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final Object target;
    public final int changed;

    public ComposeScreenLambda(Object target, int changed, int variant) {
        this.variant = variant;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Object target = this.target;
        int changed = this.changed;
        Composer composer = (Composer) composerArg;
        // Unboxing the flags throws a NullPointerException for null and a ClassCastException for
        // any non-Integer value, whichever branch runs.
        int intValue = ((Integer) flagsArg).intValue();
        switch (variant) {
            case 0:
                return FeatureFlagDebugMenuComposableKt.recomposeLastUpdatedRow((String) target, changed, composer, intValue);
            case 1:
                // changed | 1 sets the lowest bit before the call. For example, changed 6 becomes
                // 7 and changed 7 stays 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                RedeemPointsComposableKt.RedeemPointsComposableContent((RedeemPointsContentState) target, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Catches variant 2 and any other value. The target must then be a
            // RedeemPointsListState, or the cast throws.
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                RedeemPointsListComposableKt.RedeemPointsListComposableContent((RedeemPointsListState) target, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
