/*
 * Wraps a boolean toggle as a Function1. It unboxes the incoming value and forwards it, with the
 * captured callback, flag and state, to setBooleanFlagOverride.
 */
package com.va.lottery.feature_flags;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

public final class FlagToggleCallback implements Function1 {
    public final Function2 function2;
    public final FeatureFlag featureFlag;
    public final MutableState mutableState;

    /**
     * The parameter order (function2, mutableState, featureFlag) matches FlagStateCallback's flag
     * constructor.
     */
    public FlagToggleCallback(Function2 function2, MutableState mutableState, FeatureFlag featureFlag) {
        this.function2 = function2;
        this.featureFlag = featureFlag;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a non-null Boolean, or unboxing throws.
        boolean booleanValue = ((Boolean) value).booleanValue();
        FeatureFlag featureFlag = this.featureFlag;
        MutableState mutableState = this.mutableState;
        return FeatureFlagDetailComposableKt.setBooleanFlagOverride(function2, featureFlag, mutableState, booleanValue);
    }
}
