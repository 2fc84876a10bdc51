/*
 * Holds the arguments of a TierTab call so the call can be made again later with a Composer. Each
 * invoke passes the stored modifier, tiers, enabled flag and onSelect callback to
 * LoyaltyTiersCardKt.TierTab, along with a changed mask built from $$default.
 */
package app.loyalty.compose;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import com.va.lottery.feature.loyalty.tiers.LoyaltyTiersCardKt;

import rewards.RewardsTier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class TiersContentLambda implements Function2 {
    public final boolean enabled;
    public final int $$default;
    public final RewardsTier tiers;
    public final Function0 onSelect;
    public final Modifier modifier;

    public TiersContentLambda(Modifier modifier,
                       RewardsTier tiers,
                       boolean enabled,
                       Function0 onSelect,
                       int $$default) {
        this.modifier = modifier;
        this.tiers = tiers;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The integer passed as the second invoke argument is not used. The mask comes only from
        // $$default with its lowest bit set, so $$default 4 becomes 5 before updateChangedFlags
        // adjusts it.
        int changed = RecomposeScopeImplKt.updateChangedFlags($$default | 1);
        LoyaltyTiersCardKt.TierTab(modifier, tiers, enabled, onSelect, composer, changed);
        return Unit.INSTANCE;
    }
}
