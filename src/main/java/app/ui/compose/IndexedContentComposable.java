/*
 * Stores the index, content callback and change mask of one CartButton call so that Compose can
 * replay that call through a Function2 taking a Composer and a flags value.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.va.lottery.view.header.compose.LotteryTopAppBarKt;

// Recomposition callback; re-invokes the composable with updated change flags.
public final class IndexedContentComposable implements Function2 {

    public final int index;

    public final Function0 content;

    public final int changedFlags;

    /**
     * The constructor takes index, changedFlags, content, which differs from the field order.
     */
    public IndexedContentComposable(int index, int changedFlags, Function0 content) {
        this.index = index;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object _changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) _changed).intValue();
        // OR-ing 1 sets the lowest bit of the stored mask before updateChangedFlags adjusts it, so
        // stored flags 6 are passed as updateChangedFlags(7). Only the stored mask reaches
        // CartButton, not the flags given to invoke.
        LotteryTopAppBarKt.CartButton(this.index, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
