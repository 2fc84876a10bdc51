/*
 * Repeats ShimmerTextLine with three stored float arguments and the given composer, passing the
 * stored flags with the lowest bit set through updateChangedFlags. The caller's changed argument
 * is unboxed and otherwise ignored.
 */
package actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.va.lottery.feature.games.composable.GameLobbyContentKt;

public final class ComposableMeasure implements Function2 {
    public final int flags;
    public final float first;
    public final float second;
    public final float third;

    /**
     * The floats are forwarded in constructor order as ShimmerTextLine's first three arguments.
     */
    public ComposableMeasure(float first, float second, float third, int flags) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        GameLobbyContentKt.ShimmerTextLine(this.first, this.second, this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
