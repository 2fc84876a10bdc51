/*
 * Holds the two long color values and two floats of one TwoColorDivider call so that
 * invoke(composer, flags) can repeat the call with them.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class GradientLambda implements Function2 {
    public final long $startColor;
    public final long $endColor;
    public final float $start;
    public final float $end;
    public final int $$changed;

    public GradientLambda(long j, long j2, float f, float f2, int i) {
        this.$startColor = j;
        this.$endColor = j2;
        this.$start = f;
        this.$end = f2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is unboxed and dropped. The flags for the repeat are $$changed with
        // the lowest bit set, passed through updateChangedFlags, which marks the repeat as forced.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        long j = this.$startColor;
        long j2 = this.$endColor;
        float f = this.$start;
        float f2 = this.$end;
        LoginChallengeOneTimePasswordKt.TwoColorDivider(j, j2, f, f2, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
