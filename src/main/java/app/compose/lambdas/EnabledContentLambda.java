/*
 * Holds the arguments of one LoginChallengeTermsAndConditions call so that invoke(composer, flags)
 * can repeat it with the same enabled flag and content callback.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class EnabledContentLambda implements Function2 {
    public final boolean $enabled;
    public final Function1 $content;
    public final int $$changed;

    public EnabledContentLambda(int i, boolean z, Function1 function1) {
        this.$enabled = z;
        this.$content = function1;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is unboxed and ignored. Instead, the saved $$changed gets its
        // lowest bit set, which marks the repeat as forced, before it goes through
        // updateChangedFlags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LoginChallengeTermsAndConditionsKt.LoginChallengeTermsAndConditions(this.$enabled, this.$content, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
