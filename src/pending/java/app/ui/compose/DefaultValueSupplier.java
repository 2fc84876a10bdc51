/*
 * No-argument supplier whose result depends on kind. Kind 0 returns the float 0, kind 1 returns
 * whatever ComputedProvidableCompositionLocal.a() gives, and kind 4 returns EmptyValue.INSTANCE.
 * Kinds 2, 3 and any other value return Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.ComputedProvidableCompositionLocal;

import com.va.lottery.data.domain.game.DrawType;
import com.va.lottery.view.header.compose.LotteryTopAppBarKt;

import defaults.EmptyValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kind is final, so a given instance always takes the same branch on every call.
        switch (this.kind) {
            case 0:
                GradientBackground defaultGradient = LotteryTopAppBarKt.DefaultGradient;
                return 0.0f;
            case 1:
                return ComputedProvidableCompositionLocal.a();
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                DrawType.Companion focusedObj = DrawType.INSTANCE;
                return EmptyValue.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
