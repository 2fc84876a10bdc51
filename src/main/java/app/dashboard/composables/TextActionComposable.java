package app.dashboard.composables;

import app.function.Function2;
import app.function.NoArgFunction;
import app.kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Replays balanceContainerButton with the text, icon resource and click handler captured when this
 * object was built.
 */
public final class TextActionComposable implements Function2 {
    public final /* synthetic */ String text;
    public final /* synthetic */ int iconRes;
    public final /* synthetic */ NoArgFunction onClick;
    public final /* synthetic */ int changed;

    public TextActionComposable(String text, int iconRes, NoArgFunction onClick, int changed) {
        this.text = text;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // app.function.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Bit 0 of changed is set before updateChangedFlags so the replayed call counts as forced.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DashboardHeaderContent.balanceContainerButton(this.text, this.iconRes, this.onClick, (Composer) p1, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
