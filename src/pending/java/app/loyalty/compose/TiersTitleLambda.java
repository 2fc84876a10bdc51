/*
 * Holds a title, a modifier, a text size and a flags value so that
 * LoyaltyTiersCardKt.TierRewardItem can be called again with a Composer.
 */
package app.loyalty.compose;

import kotlin.jvm.functions.Function2;

import com.va.lottery.feature.loyalty.tiers.LoyaltyTiersCardKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class TiersTitleLambda implements Function2 {

    public final String title;
    public final Modifier.Companion modifier;
    public final long textSize;
    public final int flags;

    public TiersTitleLambda(String title, Modifier.Companion modifier, long textSize, int flags) {
        this.title = title;
        this.modifier = modifier;
        this.textSize = textSize;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p23) {
        Composer composer = (Composer) p1;
        ((Integer) p23).intValue();
        // The incoming integer is ignored. Setting the lowest bit of flags means a value of 0
        // becomes 1 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        LoyaltyTiersCardKt.TierRewardItem(title, modifier, textSize, composer, changed);
        return Unit.INSTANCE;
    }
}
