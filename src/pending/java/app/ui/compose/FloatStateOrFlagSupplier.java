/*
 * Supplier selected by kind. Kind 0 creates a new mutable float state starting at 0, kind 1
 * returns FeatureFlagRepositoryImpl.create(), and any other value returns Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import com.va.lottery.feature_flags.FeatureFlagRepositoryImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FloatStateOrFlagSupplier implements Function0 {
    public final int kind;

    public FloatStateOrFlagSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call creates a separate state object, so two calls never share a value.
                MutableFloatState floatState = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
                return floatState;
            case 1:
                return FeatureFlagRepositoryImpl.create();
            default:
                return Unit.INSTANCE;
        }
    }
}
