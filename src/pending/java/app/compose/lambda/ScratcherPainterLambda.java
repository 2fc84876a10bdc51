/*
 * Replays one of two six-argument composable calls for a restarted Compose scope: kind 0 re-runs
 * ScratchCardContainer and any other kind re-runs PunchcardCard. The boolean flag and the
 * Function0 action keep their types in both cases. The three leading slots and fourth are untyped
 * and cast according to kind.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.unit.Dp;

import com.va.lottery.feature.games.scratchers.ScratcherDemoComposableKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import zallavex.PunchcardCardComposableKt;

// Restart callback for recomposition; kind selects which composable is invoked again.
public final class ScratcherPainterLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Function0 action;
    /**
     * Holds a Function0 for kind 0 but a boxed Dp for any other kind, so the value passed must
     * match kind.
     */
    public final Object fourth;
    public final int changed;

    /**
     * The order is three objects, flag, action, fourth, then changed and kind.
     */
    public ScratcherPainterLambda(Object first, Object second, Object third, boolean flag, Function0 action, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.action = action;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming int is only unboxed as a null check. The stored mask gets bit 0;
                // for example, 0 becomes 1.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScratcherDemoComposableKt.ScratchCardContainer((Painter) this.first, (Painter) this.second, (List) this.third, this.flag, this.action, (Function0) this.fourth, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The first slot must be exactly Modifier.Companion. The two middle slots are
                // Strings here, rather than painters and a list.
                PunchcardCardComposableKt.PunchcardCard((Modifier.Companion) this.first, (String) this.second, (String) this.third, this.flag, this.action, (Dp) this.fourth, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
