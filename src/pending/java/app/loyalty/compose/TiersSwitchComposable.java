/*
 * Holds the arguments of one of two composable calls, chosen by constructor, so the call can be
 * made again with a Composer. The first constructor sets kind 0, which calls TierTabsSelector with
 * tabs and a selection callback. The second sets kind 1, which calls LifecycleEffectKt.r with an
 * array, a LifecycleOwner and a function. Fields are reused between the two kinds, so the meaning
 * of receiver, content and onItemClick depends on kind.
 */
package app.loyalty.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.va.lottery.feature.loyalty.tiers.LoyaltyTiersCardKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import java.util.List;

import kotlin.Unit;

public final class TiersSwitchComposable implements Function2 {
    public final int startFlags;
    public final int flags;
    public final Function1 onItemClick;
    public final Object receiver;
    public final Object content;
    public final int kind;

    public TiersSwitchComposable(Modifier.Companion modifier,
                          List tabs,
                          int changed,
                          Function1 onTabSelected,
                          int defaultsMask
            ) {
        this.kind = 0;
        this.receiver = modifier;
        this.content = tabs;
        // In kind 0, flags is passed to TierTabsSelector as an ordinary argument, while
        // startFlags, set from defaultsMask, is used to build the changed mask.
        this.flags = changed;
        this.onItemClick = onTabSelected;
        this.startFlags = defaultsMask;
    }

    public TiersSwitchComposable(Object[] receiver, LifecycleOwner owner, Function1 content, int changed , int defaultsMask) {
        this.kind = 1;
        this.receiver = receiver;
        this.content = owner;
        this.onItemClick = content;
        this.flags = changed;
        this.startFlags = defaultsMask;
    }
    @Override
    public final Object invoke(Object p1, Object p23) {
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) p1;
                ((Integer) p23).intValue();
                // The incoming integer is ignored. The mask is startFlags with its lowest bit set,
                // so a defaultsMask of 2 becomes 3 before updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(startFlags | 1);

                LoyaltyTiersCardKt.TierTabsSelector((Modifier.Companion) receiver, (List) content , flags , onItemClick,composer, changed );
            }
            default -> {
                Composer composer = (Composer) p1;
                // Unlike kind 0, this branch passes the caller's integer unchanged and returns
                // whatever LifecycleEffectKt.r returns.
                int changed = ((Integer) p23).intValue();
                return LifecycleEffectKt.r((Object[]) receiver, (LifecycleOwner) content,
                        onItemClick, flags , startFlags, composer, changed);
            }
        }
        // Only kind 0 reaches this line, because the default branch returns directly.
        return Unit.INSTANCE;
    }
}
