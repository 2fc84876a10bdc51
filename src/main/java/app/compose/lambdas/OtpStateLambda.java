/*
 * Two-Boolean callback that stores the first value in $state and, when the second value is true,
 * empties $text.
 */
package app.compose.lambdas;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class OtpStateLambda implements Function2 {
    public final MutableState $state;
    public final MutableState $text;

    public OtpStateLambda(MutableState mutableState, MutableState mutableState2) {
        this.$state = mutableState;
        this.$text = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Boolean updatedFocus = (Boolean) obj;
        // Unboxing here throws NullPointerException on a null first argument, before $state is
        // changed.
        updatedFocus.booleanValue();
        // The second argument must also be a non-null Boolean.
        boolean zBooleanValue = ((Boolean) obj2).booleanValue();
        this.$state.setValue(updatedFocus);
        if (zBooleanValue) {
            this.$text.setValue("");
        }
        return Unit.INSTANCE;
    }
}
