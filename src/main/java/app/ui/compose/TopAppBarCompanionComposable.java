/*
 * Keeps the modifier, content callback and change mask of one BackButton call, and replays that
 * call with the same values when Compose invokes it with a Composer.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.va.lottery.view.header.compose.LotteryTopAppBarKt;

// Recomposition callback; re-invokes the composable with updated change flags.
public final class TopAppBarCompanionComposable implements Function2 {

    public final Modifier.Companion modifier;

    public final Function0 content;

    /**
     * The mask from the original call; invoke sets its low bit, so a stored 0 reaches BackButton
     * as updateChangedFlags(1).
     */
    public final int changedFlags;

    public TopAppBarCompanionComposable(Modifier.Companion modifier, Function0 content, int changedFlags) {
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object _changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) _changed).intValue();
        // The trailing 0 is a separate int argument that every replay passes as zero. It is not
        // derived from changedFlags.
        LotteryTopAppBarKt.BackButton(this.modifier, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
