/*
 * Captures one FlippingScratchCard call's arguments so Compose can replay that call when its scope
 * is recomposed.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.va.lottery.feature.games.scratchers.ScratcherDemoComposableKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart callback for recomposition of the flipping scratch card.
public final class ScratcherDemoLambda implements Function2 {
    /**
     * Passed back unchanged, so the replayed card sees the same painter, list and modifier
     * references.
     */
    public final Painter firstPainter;
    public final Painter secondPainter;
    public final List items;
    public final Modifier modifier;
    /**
     * Changed bitmask from the original call, reused on every replay.
     */
    public final int changed;

    public ScratcherDemoLambda(Painter firstPainter, Painter secondPainter, List items, Modifier modifier, int changed) {
        this.firstPainter = firstPainter;
        this.secondPainter = secondPainter;
        this.items = items;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming int is only null-checked. The stored mask, with bit 0 forced on, drives the
        // replay; for example, 0b0110 becomes 0b0111 before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ScratcherDemoComposableKt.FlippingScratchCard(this.firstPainter, this.secondPainter, this.items, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
