/*
 * Holds the arguments of one HandleInvalidOtpCode call (an int, a context and a two-argument
 * callback) so that invoke(composer, flags) can repeat that call unchanged.
 */
package app.compose.lambdas;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.va.lottery.feature.login.composables.LoginChallengeOtpInputComposableKt;

public final class OtpContextLambda implements Function2 {
    public final int $enabled;
    public final Context $context;
    public final Function2 $content;
    public final int $$changed;

    public OtpContextLambda(int i, Context context, Function2 function2, int i2) {
        this.$enabled = i;
        this.$context = context;
        this.$content = function2;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Ignores the incoming Integer. The flags passed to the repeat are the saved $$changed
        // with its lowest bit set, run through updateChangedFlags, which marks the call as forced.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LoginChallengeOtpInputComposableKt.HandleInvalidOtpCode(this.$enabled, this.$context, this.$content, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
