/*
 * Holds the modifier and boolean of one LoginChallengeKt.radioButton call so that invoke(composer,
 * flags) can repeat it.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SwitchLambda implements Function2 {
    public final boolean $enabled;
    public final Modifier.Companion $modifier;
    public final int $$changed;

    public SwitchLambda(int i, Modifier.Companion companion, boolean z) {
        this.$enabled = z;
        this.$modifier = companion;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is ignored. Setting the lowest bit in $$changed marks the repeat as
        // forced.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        boolean z = this.$enabled;
        // radioButton takes the flags and the composer first, then the modifier, then the boolean,
        // so keep this argument order when editing.
        LoginChallengeKt.radioButton(iUpdateChangedFlags, composer, this.$modifier, z);
        return Unit.INSTANCE;
    }
}
