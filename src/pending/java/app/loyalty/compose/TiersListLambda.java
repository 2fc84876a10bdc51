/*
 * Keeps the arguments of one LoyaltyTiersCard call in final fields, so each later invoke replays
 * that same call with whatever Composer the caller passes in. The fields are set only in the
 * constructor, so every invoke reuses the same modifier, items, click callback and item content.
 */
package app.loyalty.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.va.lottery.feature.loyalty.tiers.LoyaltyTiersCardKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;

/**
 * Restart lambda that calls LoyaltyTiersCard again with the captured list, click callback and item
 * content.
 */
public final class TiersListLambda implements Function2 {

    /**
     * The caller's changed bits. invoke ORs in bit 0 before use, so for example 6 becomes 7.
     */
    public final int flags;
    public final Function1 onItemClick;
    public final Modifier.Companion modifier;
    public final List items;
    public final ComposableLambda itemContent;

    public TiersListLambda(Modifier.Companion modifier,
                    List items,
                    Function1 onItemClick,
                    ComposableLambda itemContent,
                    int flags) {
        this.modifier = modifier;
        this.items = items;
        this.onItemClick = onItemClick;
        this.itemContent = itemContent;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer, or the cast throws ClassCastException. p2 must be a non-null
        // Integer, or unboxing it on the next line throws.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The Integer argument is ignored. The captured flags, with bit 0 set, go through
        // updateChangedFlags instead.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        LoyaltyTiersCardKt.LoyaltyTiersCard(modifier, items, onItemClick, itemContent, composer, changed);
        // Function2 must return an Object, so the lambda returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
