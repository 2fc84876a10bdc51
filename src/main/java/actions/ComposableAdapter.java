/*
 * Wraps a call to GameLoadingShimmer as a function of a composer and a changed mask, so the
 * shimmer can be drawn again with the flags captured at construction.
 */
package actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.va.lottery.feature.games.composable.GameLobbyContentKt;

public final class ComposableAdapter implements Function2 {
    public final int flags;

    public ComposableAdapter(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed mask is ignored; the stored flags, with the lowest bit set, go
        // through updateChangedFlags.
        GameLobbyContentKt.GameLoadingShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
