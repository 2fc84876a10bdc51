/*
 * A Kotlin no-argument function whose invoke result is picked by an integer fixed at construction:
 * Unit, or whatever LocalLifecycleOwnerKt.a() returns on each call.
 */
package app.helpers;

import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SelectingSupplier implements Function0 {

    /**
     * Set once by the constructor, so every invoke on one instance takes the same branch.
     */
    public final int selector;

    public SelectingSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Selector 1 returns LocalLifecycleOwnerKt.a(); selector 0 and every other value return
        // Unit.INSTANCE.
        switch (selector) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return LocalLifecycleOwnerKt.a();
            default:
                return Unit.INSTANCE;
        }
    }
}
