/*
 * A single Function2 serves two Compose callbacks, chosen by variant. Variant 0 passes the
 * captured pair, changed and the incoming flags to recomposeContent$lambda$10 and returns its
 * result. Any other variant renders DashboardButtonRow with changed marked by bit 0 and returns
 * Unit.
 */
package com.va.lottery.feature_flags;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.collections.builders.ListBuilder;

import kotlin.Unit;

import dashboard.buttons.DashboardButtonRowKt;

public final class FlagComposeLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * The parameter order (changed, variant, first, second) differs from the field order, so
     * callers must pass changed first.
     */
    public FlagComposeLambda(int changed, int variant, Object first, Object second) {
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
        // The flags must be a non-null Integer, or unboxing fails before the switch runs.
        int intValue = ((Integer) flagsArg).intValue();
        // Variant 0 expects first as FeatureFlagDebugMenuUiState.Success and second as Function1. Every
        // other value runs DashboardButtonRow with a Modifier and a ListBuilder.
        switch (variant) {
            case 0:
                return FeatureFlagDebugMenuComposableKt.recomposeContent$lambda$10((FeatureFlagDebugMenuUiState.Success) first, (Function1) second, changed, composer, intValue);
            default:
                // The incoming flags are ignored on this path. Only the captured changed value,
                // with bit 0 set, is sent through updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DashboardButtonRowKt.DashboardButtonRow((Modifier) first, (ListBuilder) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
