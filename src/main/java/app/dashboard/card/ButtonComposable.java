/*
 * Captures a modifier, button text, click action and two flag ints, and on invoke renders
 * ViewMoreContentButton with them, using the Composer passed as the first argument and returning
 * Unit.
 */
package app.dashboard.card;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ButtonComposable implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ String text;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    public ButtonComposable(Modifier modifier, String text, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Bit 0 is set on the stored flags to mark the call as forced, so 0 becomes 1, while the
        // defaults mask is passed on untouched as the last argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DashboardCardKt.ViewMoreContentButton(this.modifier, this.text, this.onClick, (Composer) p1, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
