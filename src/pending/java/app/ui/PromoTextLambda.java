/*
 * Keeps an amount, claim flag, description and changed mask and calls PromotionChancesSection with
 * them each time it is invoked.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PromoTextLambda implements kotlin.jvm.functions.Function2 {
    public final int $amount;
    public final boolean $canClaim;
    public final String $description;
    public final int $$changed;

    /**
     * Constructor order (description, amount, changed, canClaim) differs from the field order.
     */
    public PromoTextLambda(String description, int amount, int changed, boolean canClaim) {
        $amount = amount;
        $canClaim = canClaim;
        $description = description;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).getClass();
        // The call takes amount and the adjusted mask before the Composer, then description and
        // canClaim.
        PromoDetailBottomContentComposable.PromotionChancesSection($amount, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer, $description, $canClaim);
        return kotlin.Unit.INSTANCE;
    }
}
