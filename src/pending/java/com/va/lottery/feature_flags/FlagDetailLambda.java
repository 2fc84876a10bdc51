/*
 * A single Function2 serves two Compose callbacks, chosen by variant. Variant 0 restarts the
 * feature flag detail content with the captured state, callback and changed value and returns its
 * result. Other variants render AddPointsRow from two captured strings and return Unit.
 */
package com.va.lottery.feature_flags;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.RedeemPointsTransactionComposableKt;

import kotlin.Unit;

public final class FlagDetailLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * changed comes first, then variant and the two captured values. This matches
     * FlagComposeLambda's constructor.
     */
    public FlagDetailLambda(int changed, int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Object first = this.first;
        Object second = this.second;
        int changed = this.changed;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) flagsArg).intValue();
        // Variant 0 needs a FeatureFlagDetailUiState.Success and a Function2, and passes the flags
        // through. Any other variant casts both values to String for AddPointsRow.
        switch (variant) {
            case 0:
                return FeatureFlagDetailComposableKt.restartFeatureFlagDetailComposableContent((FeatureFlagDetailUiState.Success) first, (Function2) second, changed, composer, intValue);
            default:
                // intValue is not used here. For example, changed 0 becomes 1 before
                // updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                RedeemPointsTransactionComposableKt.AddPointsRow((String) first, (String) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
