/*
 * Stores a modifier, four floats, a long, a content lambda and two int masks, then on invoke calls
 * the loyalty card composable with them and the caller's composer; the incoming int is unboxed and
 * then ignored.
 */
package loyalty.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.va.lottery.feature.loyalty.LoyaltyReusableComposablesKt;

/**
 * Re-invokes LoyaltyCardComposable with every captured argument in constructor order.
 */
public final class FloatComposableLambda implements Function2 {
    public final Modifier modifier;
    public final float firstFloat;
    public final float secondFloat;
    public final float thirdFloat;
    /**
     * Handed on unchanged in the fifth position, between the third and fourth floats; nothing here
     * unpacks it.
     */
    public final long packedValue;
    public final float fourthFloat;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int changed;
    public final int defaults;

    /**
     * Only stores its arguments without checks, so a null modifier or content reaches the target
     * as given.
     */
    public FloatComposableLambda(Modifier modifier, float firstFloat, float secondFloat, float thirdFloat, long packedValue, float fourthFloat, androidx.compose.runtime.internal.ComposableLambda content, int changed, int defaults) {
        this.modifier = modifier;
        this.firstFloat = firstFloat;
        this.secondFloat = secondFloat;
        this.thirdFloat = thirdFloat;
        this.packedValue = packedValue;
        this.fourthFloat = fourthFloat;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // Only changed gets bit 0 set and defaults passes through unchanged. The four floats are
        // positional, so their order matters.
        LoyaltyReusableComposablesKt.LoyaltyCardComposable(this.modifier, this.firstFloat, this.secondFloat, this.thirdFloat, this.packedValue, this.fourthFloat, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        // Function2 needs an object result, so Unit is returned rather than anything from the
        // call.
        return Unit.INSTANCE;
    }
}
