/*
 * Stores the arguments of one WinningNumbersCard call: modifier, item list, enabled flag, title,
 * selected value and selection callback. It replays them against whichever Composer is supplied on
 * each invoke, returning Unit.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.va.lottery.feature.dashboard.composables.winning_numbers.WinningNumbersCardKtKt;

import java.util.List;

public final class WinningNumbersContent implements Function2 {

    public final Function1 onSelect;
    public final List items;
    public final Modifier.Companion modifier;
    public final int selected;
    public final String title;
    public final int changed;

    public final boolean enabled;

    public WinningNumbersContent(
            Modifier.Companion modifier,
            List items,
            boolean enabled,
            String title,
            int selected,
            Function1 onSelect,
            int changed) {
        this.modifier = modifier;
        this.items = items;
        this.enabled = enabled;
        this.title = title;
        this.selected = selected;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changeFlags) {
        // The Integer argument is cast and getClass is called on it, which fails for null or a
        // non-Integer, but its value never reaches the card.
        Composer composer = (Composer) composerObject;
        ((Integer) changeFlags).getClass();
        // The stored flags go in with bit 0 set (for example, 2 becomes 3) and then pass through
        // updateChangedFlags. 0 is passed as the last argument.
        WinningNumbersCardKtKt.WinningNumbersCard(
                this.modifier,
                this.items,
                this.enabled,
                this.title,
                this.selected,
                this.onSelect,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
