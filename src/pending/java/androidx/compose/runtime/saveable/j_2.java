/*
 * Zero-argument function dispatched by kind. Kind 0 returns SaveableStateRegistryKt.a(), kind 1
 * returns Unit, and any other kind returns an array holding DrawType.UNSPECIFIED.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function0;

import com.va.lottery.data.domain.game.DrawType;

import kotlin.Unit;

public final class j_2 implements Function0 {

    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int operation = this.kind;

        switch (operation) {
            case 0:
                return SaveableStateRegistryKt.a();

            case 1:
                return Unit.INSTANCE;

            // A new one-element array is built on every call, so no two callers share it.
            default:
                return new DrawType[]{DrawType.UNSPECIFIED};
        }
    }
}
