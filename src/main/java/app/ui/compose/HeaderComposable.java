/*
 * Restart lambda that calls LotteryTopAppBar again with every argument it captured: two flags, a
 * gradient background, a BottomContentState, a CollapsingTopAppBarState, three click callbacks, a
 * composable content lambda and a title. Holding the full argument list lets the top bar rerun on
 * its own when its scope is invalidated. The changed int passed in is read and dropped.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import com.va.lottery.view.header.compose.LotteryTopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HeaderComposable implements Function2 {
    public final boolean showBack;
    public final boolean showActions;
    public final GradientBackground headerState;
    public final BottomContentState contentState;
    public final CollapsingTopAppBarState sheetState;
    public final Function0 onBack;
    public final Function0 onMenu;
    public final Function0 onAction;
    public final ComposableLambda content;
    public final String title;
    public final int changedFlags;
    public final int contentFlags;

    public HeaderComposable(boolean showBack, boolean showActions, GradientBackground headerState, BottomContentState contentState, CollapsingTopAppBarState sheetState, Function0 onBack, Function0 onMenu, Function0 onAction, ComposableLambda content, String title, int changedFlags, int contentFlags) {
        this.showBack = showBack;
        this.showActions = showActions;
        this.headerState = headerState;
        this.contentState = contentState;
        this.sheetState = sheetState;
        this.onBack = onBack;
        this.onMenu = onMenu;
        this.onAction = onAction;
        this.content = content;
        this.title = title;
        this.changedFlags = changedFlags;
        this.contentFlags = contentFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Sets the lowest bit to force the rerun and lets updateChangedFlags adjust the captured
        // bits. contentFlags goes through unchanged as the trailing mask.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String backOrClose = this.title;
        int contentFlags = this.contentFlags;
        // The content is cast to Function3 because the top bar takes it as a three-argument
        // composable. The title comes after the callbacks and content, followed by the composer
        // and both bit values.
        LotteryTopAppBarKt.LotteryTopAppBar(this.showBack, this.showActions, this.headerState, this.contentState, this.sheetState, this.onBack, this.onMenu, this.onAction, (Function3) this.content, backOrClose, composer, changed, contentFlags);
        return Unit.INSTANCE;
    }
}
