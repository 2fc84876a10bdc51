/*
 * Captures the six arguments of one AccountInfoRow call plus its change mask, and replays them in
 * the same order when Compose invokes this with a Composer. The flags value passed to invoke is
 * unboxed but not forwarded.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.va.lottery.view.header.compose.AuthState;
import com.va.lottery.view.header.compose.LotteryTopAppBarKt;

// Recomposition callback; re-invokes the composable with updated change flags.
public final class TopAppBarModifierComposable implements Function2 {

    public final Modifier modifier;

    public final AuthState state;

    public final boolean enabled;

    public final boolean expanded;

    public final Function0 firstAction;

    public final Function0 secondAction;

    /**
     * Mask from the original call. Invoke ORs in 1 before updateChangedFlags, so stored flags 4
     * become updateChangedFlags(5).
     */
    public final int changedFlags;

    public TopAppBarModifierComposable(Modifier modifier, AuthState state, boolean enabled, boolean expanded, Function0 firstAction, Function0 secondAction, int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.expanded = expanded;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object _changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) _changed).intValue();
        // Arguments are forwarded in constructor order. Swapping enabled with expanded, or
        // firstAction with secondAction, would still compile because each pair shares a type, but
        // it would change what the row does.
        LotteryTopAppBarKt.AccountInfoRow(this.modifier, this.state, this.enabled, this.expanded, this.firstAction, this.secondAction, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
