/*
 * Captures the view model, two booleans, three callbacks and change mask of one AppBarTopContent
 * call, and replays them unchanged when Compose invokes this with a Composer. The flags value
 * passed to invoke is unboxed but not forwarded.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.va.lottery.view.header.compose.LotteryTopAppBarKt;
import com.va.lottery.view.header.compose.LotteryTopAppBarViewModel;

// Recomposition callback; re-invokes the composable with updated change flags.
public final class TopAppBarViewModelComposable implements Function2 {

    public final LotteryTopAppBarViewModel viewModel;

    public final boolean enabled;

    public final boolean expanded;

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final Function0 thirdAction;

    /**
     * Mask from the original call. Invoke ORs in 1 before updateChangedFlags, so stored flags 2
     * become updateChangedFlags(3).
     */
    public final int changedFlags;

    public TopAppBarViewModelComposable(LotteryTopAppBarViewModel viewModel, boolean enabled, boolean expanded, Function0 firstAction, Function0 secondAction, Function0 thirdAction, int changedFlags) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.expanded = expanded;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object _changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) _changed).intValue();
        // The three callbacks keep their first, second, third order, which matters because they
        // share one type. The trailing 0 is a separate int argument that every replay passes as
        // zero.
        LotteryTopAppBarKt.AppBarTopContent(this.viewModel, this.enabled, this.expanded, this.firstAction, this.secondAction, this.thirdAction, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
