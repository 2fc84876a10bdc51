/*
 * Wraps a captured Modifier, shadow flag and changed mask in a two-argument function that calls
 * PromoCardKt.PromoCardShimmer again with the Composer it receives.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ModifierFlagsLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier.Companion $modifier;
    public final boolean $displayBottomShadow;
    public final int $$changed;

    public ModifierFlagsLambda(int changed, Modifier.Companion modifier, boolean displayBottomShadow) {
        $modifier = modifier;
        $displayBottomShadow = displayBottomShadow;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).getClass();
        // OR-ing 1 sets the mask's lowest bit before updateChangedFlags adjusts it; unlike most
        // sibling calls, the mask comes before the Composer here, and the Integer argument above
        // is only cast and null-checked.
        PromoCardKt.PromoCardShimmer(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer, $modifier, $displayBottomShadow);
        return kotlin.Unit.INSTANCE;
    }
}
