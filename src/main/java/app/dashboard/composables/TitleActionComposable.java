/*
 * Stores a modifier, a title, action text, a click action and changed flags, and on invoke renders
 * DashboardGreeting with them, using the Composer from the first argument and returning Unit.
 */
package app.dashboard.composables;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class TitleActionComposable implements Function2 {
    /**
     * Typed as Modifier.Companion, so only the empty default modifier can be held.
     */
    public final /* synthetic */ Modifier.Companion modifier;
    public final /* synthetic */ String title;
    public final /* synthetic */ String actionText;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ int changed;

    public TitleActionComposable(Modifier.Companion modifier, String title, String actionText, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.actionText = actionText;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // title and actionText share a type, so swapping them would still compile; the last
        // argument is a fixed 0.
        DashboardHeaderContent.DashboardGreeting(this.modifier, this.title, this.actionText, this.onClick, (Composer) p1, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
