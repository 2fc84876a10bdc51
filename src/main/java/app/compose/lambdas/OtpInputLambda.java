/*
 * Holds the arguments of one LoginChallengeOtpInputComposable call (an int value, an enabled flag,
 * a modifier, an index and a change callback) so that invoke(composer, flags) can repeat it.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.va.lottery.feature.login.composables.LoginChallengeOtpInputComposableKt;

public final class OtpInputLambda implements Function2 {
    public final int $value;
    public final boolean $enabled;
    public final Modifier.Companion $modifier;
    public final int $index;
    public final Function1 $onChange;
    public final int $$changed;

    public OtpInputLambda(int i, boolean z, Modifier.Companion companion, int i2, Function1 function1, int i3) {
        this.$value = i;
        this.$enabled = z;
        this.$modifier = companion;
        this.$index = i2;
        this.$onChange = function1;
        this.$$changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is ignored. The flags are $$changed with the lowest bit set, passed
        // through updateChangedFlags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int i = this.$index;
        Function1 function1 = this.$onChange;
        // After the flags, a constant 0 fills the callee's last int parameter on every repeat; it
        // is not captured from the constructor.
        LoginChallengeOtpInputComposableKt.LoginChallengeOtpInputComposable(this.$value, this.$enabled, this.$modifier, i, function1, composer, iUpdateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
