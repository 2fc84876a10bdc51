/*
 * Holds the text, modifier and context of one clickableUrlText call so that invoke(composer,
 * flags) can repeat it with those same values.
 */
package app.compose.lambdas;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContextContentLambda implements Function2 {
    public final int $$changed;
    public final Context $context;
    public final Modifier.Companion $modifier;
    public final String $text;

    /**
     * The constructor order (text, modifier, context, flags) matches the call in invoke, not the
     * order in which the fields are declared.
     */
    public ContextContentLambda(String str, Modifier.Companion companion, Context context, int i) {
        this.$text = str;
        this.$modifier = companion;
        this.$context = context;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is ignored. $$changed with its lowest bit set goes through
        // updateChangedFlags, which marks the repeat as forced.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        String str = this.$text;
        Modifier.Companion companion = this.$modifier;
        Context context = this.$context;
        LoginChallengeKt.clickableUrlText(str, companion, context, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
