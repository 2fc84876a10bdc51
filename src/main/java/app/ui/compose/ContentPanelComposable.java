/*
 * Restart lambda that calls TabSelectorRow again with the modifier, an int, three long values, two
 * lists, padding and a click callback it captured, so the row can be recomposed with identical
 * arguments. The composer comes from the caller, but the changed bits come from the captured
 * changedFlags, and the incoming int is discarded.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.va.lottery.view.header.compose.LotteryTopAppBarKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentPanelComposable implements Function2 {
    public final Modifier.Companion modifier;
    public final int flags;
    public final long minWidth;
    public final long maxWidth;
    public final long minHeight;
    public final List items;
    public final ArrayList itemList;
    public final PaddingValues padding;
    public final Function1 onClick;
    public final int changedFlags;
    public final int flags2;

    public ContentPanelComposable(Modifier.Companion companion, int i2, long j, long j2, long j3, List list, ArrayList arrayList, PaddingValues paddingValues, Function1 function1, int i3, int i4) {
        this.modifier = companion;
        this.flags = i2;
        this.minWidth = j;
        this.maxWidth = j2;
        this.minHeight = j3;
        this.items = list;
        this.itemList = arrayList;
        this.padding = paddingValues;
        this.onClick = function1;
        this.changedFlags = i3;
        this.flags2 = i4;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        ((Number) obj2).intValue();
        // Sets the lowest bit so the restarted row is forced to run rather than skip.
        // updateChangedFlags then adjusts the rest of the captured bits.
        int o = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ArrayList itemList = this.itemList;
        Function1 function1 = this.onClick;
        int flags2 = this.flags2;
        // The argument order must match TabSelectorRow: the captured values first, then the
        // composer, then the changed bits, with flags2 last as the trailing mask.
        LotteryTopAppBarKt.TabSelectorRow(modifier, flags, minWidth, maxWidth, minHeight, items, itemList, padding, function1, composer, o, flags2);
        return Unit.INSTANCE;
    }
}
