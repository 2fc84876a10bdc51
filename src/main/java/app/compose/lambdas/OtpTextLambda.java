/*
 * Holds the arguments of one OtpBox call (its text, three boolean flags, a float width, a modifier
 * and a label) so that invoke(composer, flags) can repeat that call with the same values.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.va.lottery.feature.login.composables.LoginChallengeOtpInputComposableKt;

public final class OtpTextLambda implements Function2 {
    public final String $text;
    public final boolean $enabled;
    public final boolean $visible;
    public final boolean $focused;
    public final float $width;
    public final Modifier $modifier;
    public final String $label;
    public final int $$changed;

    /**
     * Parameters follow OtpBox's own order, with a string at each end and the saved change flags
     * last. Swapping the two strings would still compile but would pass the text as the label.
     */
    public OtpTextLambda(String str, boolean z, boolean z2, boolean z3, float f, Modifier modifier, String str2, int i) {
        this.$text = str;
        this.$enabled = z;
        this.$visible = z2;
        this.$focused = z3;
        this.$width = f;
        this.$modifier = modifier;
        this.$label = str2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is ignored. Setting the lowest bit in $$changed before
        // updateChangedFlags marks the repeat as forced.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        String str = this.$text;
        Modifier modifier = this.$modifier;
        String str2 = this.$label;
        LoginChallengeOtpInputComposableKt.OtpBox(str, this.$enabled, this.$visible, this.$focused, this.$width, modifier, str2, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
