/*
 * A single Function2 serves two Compose restart callbacks that share one captured int. Variant 0
 * calls recomposePendingUpdate and every other variant calls restartFlagMenuDivider, each with the
 * captured value, the Composer and the flags.
 */
package com.va.lottery.feature_flags;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class FlagScreenLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final int captured;

    public FlagScreenLambda(int captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) flagsArg).intValue();
        int captured = this.captured;
        switch (variant) {
            case 0:
                return FeatureFlagDebugMenuComposableKt.recomposePendingUpdate(captured, composer, intValue);
            default:
                // Any variant other than 0 lands here, and the callee's result is returned
                // unchanged.
                return FeatureFlagDetailComposableKt.restartFlagMenuDivider(captured, composer, intValue);
        }
    }
}
