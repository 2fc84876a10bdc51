package com.va.lottery.feature_flags;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import com.va.lottery.feature.rewards.reward_tiers.ElbeTraFragment;

import java.time.OffsetDateTime;

/**
 * The constructor fixes the variant: the flag form gives 0 and the ElbeTraFragment form gives
 * 1. first and second hold different types per variant, while state always holds a MutableState.
 */
public final class FlagStateCallback implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final MutableState state;
    public final Object first;
    public final Object second;

    public FlagStateCallback(Function2 function2, MutableState mutableState, FeatureFlag featureFlag) {
        this.variant = 0;
        this.state = mutableState;
        this.first = function2;
        this.second = featureFlag;
    }

    public FlagStateCallback(ElbeTraFragment elbeTraFragment, MutableState mutableState, MutableState mutableState2) {
        this.variant = 1;
        this.first = elbeTraFragment;
        this.state = mutableState;
        this.second = mutableState2;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                MutableState mutableState = this.state;
                Function2 function2 = (Function2) this.first;
                FeatureFlag featureFlag = (FeatureFlag) this.second;
                // A null value passes this cast and reaches setDateFlagOverride as null.
                OffsetDateTime offsetDateTime = (OffsetDateTime) value;
                // The order here is state, callback, flag, date, which is not the constructor's
                // order.
                return FeatureFlagDetailComposableKt.setDateFlagOverride(mutableState, function2, featureFlag, offsetDateTime);
            default:
                // In this branch a null value throws NullPointerException on unboxing.
                boolean booleanValue = ((Boolean) value).booleanValue();
                return ElbeTraFragment.onSelectionReset((ElbeTraFragment) this.first, this.state, (MutableState) this.second, booleanValue);
        }
    }
}
