/*
 * Function2 that re-invokes earnPointsCard with the index, count, item list, selection callback
 * and changed flags captured at construction, passing on the Composer it receives as its first
 * argument and returning Unit.
 */
package earnpoints;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ComposableLambdaWithList implements Function2 {
    public final int index;
    public final int count;
    public final List items;
    public final Function1 onSelect;
    public final int changedFlags;

    public ComposableLambdaWithList(int index, int count, int changedFlags, List items, Function1 onSelect) {
        this.index = index;
        this.count = count;
        this.items = items;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();

        // Sets the lowest bit before updateChangedFlags, so stored flags of 4 go in as 5;
        // earnPointsCard gets the result of that call, not the raw field.
        int chandedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        List items = this.items;
        Function1 onSelect = this.onSelect;

        EarnPointsCardKt.earnPointsCard(index, count, items, onSelect, composer, chandedFlags);
        return Unit.INSTANCE;
    }
}
