/*
 * Holds a label, an int iconRes, a click action and changed flags, and on invoke calls
 * BalanceContainerButton with them and the Composer from its first argument; no modifier is
 * captured.
 */
package app.dashboard.composables;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextActionComposable implements Function2 {
    public final /* synthetic */ String text;
    public final /* synthetic */ int iconRes;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ int changed;

    public TextActionComposable(String text, int iconRes, Function0 onClick, int changed) {
        this.text = text;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // ORing 1 into the stored flags forces the button to compose, so 6 becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DashboardHeaderContent.BalanceContainerButton(this.text, this.iconRes, this.onClick, (Composer) p1, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
