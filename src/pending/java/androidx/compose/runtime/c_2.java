/*
 * Two-argument function bound to a SlotWriter and a RememberManager that forwards each call, with
 * its arguments, to ComposerKt.b and returns that result.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public final class c_2 implements Function2 {

    public final RememberManager rememberManager;

    public final SlotWriter slotWriter;

    public c_2(SlotWriter slotWriter, RememberManager rememberManager) {
        this.rememberManager = rememberManager;
        this.slotWriter = slotWriter;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        RememberManager rememberManager = this.rememberManager;
        SlotWriter slotWriter = this.slotWriter;

        // The first argument must be an Integer: another type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        int nodeIndex = ((Integer) value1).intValue();
        return ComposerKt.b(rememberManager, slotWriter, nodeIndex, value2);
    }
}
