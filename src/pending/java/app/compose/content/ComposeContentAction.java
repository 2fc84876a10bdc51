/*
 * Stores the arguments for one of two composable calls and replays that call with a Composer when
 * invoked. The constructor chosen sets kind, and invoke switches on kind to cast target, slotA and
 * slotB back to the types that constructor stored before calling AnimatedContentFlipper or
 * EarnPointsScreen. Each branch sets the lowest bit of one of the two int fields through
 * updateChangedFlags and returns Unit.
 */
package app.compose.content;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import com.va.lottery.feature.games.animations.AnimatedContentFlipperKt;
import com.va.lottery.feature.rewards.earn_points.EarnPointsScreenKt;
import com.va.lottery.feature.rewards.earn_points.EarnPointsViewModel;

/**
 * Each constructor fixes kind: 0 renders AnimatedContentFlipper, 1 renders EarnPointsScreen. The
 * slots hold different types per kind.
 */
public final class ComposeContentAction implements Function2 {
    /**
     * Only the two constructors assign kind, so it is always 0 or 1; any value other than 0
     * reaches the default branch, which casts to the kind 1 types.
     */
    public final int kind;
    public final boolean flag;
    public final Object target;
    public final Function slotA;
    public final Object slotB;
    public final int flagsA;
    public final int flagsB;

    /**
     * Kind 0 constructor: target holds the Modifier.Companion, and the two ComposableLambda values
     * go into slotA and slotB in argument order.
     */
    public ComposeContentAction(boolean flag, Modifier.Companion companion, int flagsA, ComposableLambda beforeContent, ComposableLambda afterContent, int flagsB) {
        this.kind = 0;
        this.flag = flag;
        this.target = companion;
        this.flagsA = flagsA;
        this.slotA = beforeContent;
        this.slotB = afterContent;
        this.flagsB = flagsB;
    }

    /**
     * Kind 1 constructor: target holds the Function0, slotA the Function1 and slotB the view
     * model, while flagsA and flagsB keep their argument order.
     */
    public ComposeContentAction(boolean flag, Function0 noArgFunction, Function1 function1, EarnPointsViewModel earnPointsViewModel, int flagsA, int flagsB) {
        this.kind = 1;
        this.flag = flag;
        this.target = noArgFunction;
        this.slotA = function1;
        this.slotB = earnPointsViewModel;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).getClass();

                boolean isVisible  = this.flag;
                // These casts line up with what the kind 0 constructor stored, since the fields
                // are final and kind 0 is set only there.
                Modifier.Companion modifier  = (Modifier.Companion) this.target;
                ComposableLambda beforeContent  = (ComposableLambda) this.slotA;
                ComposableLambda afterContent  = (ComposableLambda) this.slotB;
                // In kind 0, flagsB carries the changed bits and flagsA is passed as a plain
                // argument. In Compose the lowest changed bit forces recomposition when the
                // restart reruns.
                int labels  = RecomposeScopeImplKt.updateChangedFlags(this.flagsB | 1);
                AnimatedContentFlipperKt.AnimatedContentFlipper(isVisible, modifier, this.flagsA, beforeContent, afterContent, composer, labels);
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).getClass();

                boolean isVisible = this.flag;

                Function0 onBackClick  = (Function0) this.target;
                Function1 callback  = (Function1) this.slotA;
                EarnPointsViewModel viewModel  = (EarnPointsViewModel) this.slotB;

                // The roles are swapped here: flagsA gets the forced bit and flagsB is passed
                // through unchanged.
                int labels = RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
                // The view model goes in fourth position, after both callbacks, and flagsB is
                // passed last, after the composer and the adjusted flags.
                EarnPointsScreenKt.EarnPointsScreen(isVisible, onBackClick, callback, viewModel, composer, labels, this.flagsB);
                return Unit.INSTANCE;
            }
        }
    }
}
