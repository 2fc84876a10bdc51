/*
 * Composable body that draws the upper row of the top bar by calling AppBarTopContent with two
 * captured flags and three click callbacks. When Compose says this group may be skipped, the
 * earlier output is kept. Otherwise the call is wrapped in trace events that run only while
 * tracing is active.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.va.lottery.view.header.compose.LotteryTopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopAppBarContentComposable implements Function2 {
    public final boolean showBack;
    public final boolean showMenu;
    public final Function0<Unit> onBack;
    public final Function0<Unit> onMenu;
    public final Function0<Unit> onAction;

    public TopAppBarContentComposable(boolean showBack, boolean z, Function0<Unit> noArgFunction, Function0<Unit> noArgFunction2, Function0<Unit> noArgFunction3) {
        this.showBack = showBack;
        this.showMenu = z;
        this.onBack = noArgFunction;
        this.onMenu = noArgFunction2;
        this.onAction = noArgFunction3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // When the low two bits equal 2 and the composer is skipping, nothing forces a rerun, so
        // the earlier output is reused.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A trace is started only if one is already in progress, and the matching end call
            // sits behind the same check, so start and end stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1686138257, changed, -1, "com.va.lottery.view.header.compose.LotteryTopAppBar.<anonymous>.<anonymous>.<anonymous> (LotteryTopAppBar.kt:329)");
            }
            // Only the back flag and back callback are copied to locals; the other values are read
            // straight from the fields.
            boolean backOrClose = this.showBack;
            Function0<Unit> onBack = this.onBack;
            // Passes a null modifier and changed bits of 0. With 0, the callee has no change hints
            // and compares each argument itself.
            // The view model is left to its default (mask bit 1).
            LotteryTopAppBarKt.AppBarTopContent(null, backOrClose, this.showMenu, onBack, this.onMenu, this.onAction, composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
