/*
 * Repeats one of two composables from three stored objects, chosen by kind, and both branches
 * forward the stored flags with the lowest bit set through updateChangedFlags. Kind 0 calls
 * GameListItem with first as a GamesUiModel, second as a Function1 and third as a
 * Modifier.Companion. Any other kind calls ScratcherDemoScreen with first and second as strings
 * and third as a Function0.
 */
package actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.ui.lambdas.GamesUiModel;
import com.va.lottery.feature.games.scratchers.ScratcherDemoComposableKt;

public final class ScratcherComposable implements Function2 {
    public final int kind;
    public final int flags;
    public final Object first;
    public final Object second;
    public final Object third;

    public ScratcherComposable(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentKind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (currentKind) {
            case 0:
                changed.getClass();
                // The casts depend on kind, so objects stored for the other branch throw
                // ClassCastException here.
                GameListItemKt.GameListItem((GamesUiModel) this.first, (Function1) this.second, (Modifier.Companion) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                changed.intValue();
                // ScratcherDemoScreen takes its arguments in a different order: the flags come
                // first, and the composer sits between the Function0 and the two strings.
                ScratcherDemoComposableKt.ScratcherDemoScreen(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), (Function0) this.third, composer, (String) this.first, (String) this.second);
                return Unit.INSTANCE;
        }
    }
}
