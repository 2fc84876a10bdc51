/*
 * Captures a dismiss callback, a credits amount and a dirty mask, and on invoke calls
 * PromotionPrimaryActionButton again with the given Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PromoAmountLambda implements kotlin.jvm.functions.Function2 {
    public final M4.a_2 $onDismissAuth;
    public final long $credits;
    public final int $$dirty;

    public PromoAmountLambda(M4.a_2 onDismissAuth, long credits, int dirty) {
        $onDismissAuth = onDismissAuth;
        $credits = credits;
        $$dirty = dirty;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        // The Integer argument is unboxed but unused; the mask, with bit 1 set and passed through
        // updateChangedFlags, goes last after the Composer.
        PromoDetailBottomContentComposable.PromotionPrimaryActionButton($onDismissAuth, $credits, composer, RecomposeScopeImplKt.updateChangedFlags($$dirty | 1));
        return kotlin.Unit.INSTANCE;
    }
}
