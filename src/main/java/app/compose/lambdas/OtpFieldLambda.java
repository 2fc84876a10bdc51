/*
 * Holds the arguments of one OtpBoxes call (two boolean flags, the entered value, two floats and a
 * modifier) so that invoke(composer, flags) can repeat that call with identical inputs.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.va.lottery.feature.login.composables.LoginChallengeOtpInputComposableKt;

public final class OtpFieldLambda implements Function2 {
    public final boolean $enabled;
    public final boolean $readOnly;
    public final String $value;
    public final float $start;
    public final float $end;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * Constructor parameters follow OtpBoxes's own parameter order, with the saved change flags
     * last.
     */
    public OtpFieldLambda(boolean z, boolean z2, String str, float f, float f2, Modifier modifier, int i) {
        this.$enabled = z;
        this.$readOnly = z2;
        this.$value = str;
        this.$start = f;
        this.$end = f2;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Ignores the incoming Integer and derives the flags from $$changed with its lowest bit
        // set, which marks the repeat as forced.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        float f = this.$end;
        Modifier modifier = this.$modifier;
        LoginChallengeOtpInputComposableKt.OtpBoxes(this.$enabled, this.$readOnly, this.$value, this.$start, f, modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
