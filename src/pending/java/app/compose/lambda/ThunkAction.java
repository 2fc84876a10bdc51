/*
 * Zero-argument callback that feeds a one-argument callback. Kind 0 sends
 * GameDetailAction.Default.INSTANCE and returns Unit; any other kind hands the callback to
 * onDatePickerRequested and returns that call's result.
 */
package app.compose.lambda;

import games.base.detail.GameDetailAction;

import com.va.lottery.feature_flags.FeatureFlagDetailComposableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThunkAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    public ThunkAction(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                GameDetailAction.Default action = GameDetailAction.Default.INSTANCE;
                // The same singleton instance is sent on every call.
                this.callback.invoke(action);
                return Unit.INSTANCE;
            default:
                return FeatureFlagDetailComposableKt.onDatePickerRequested(this.callback);
        }
    }
}
