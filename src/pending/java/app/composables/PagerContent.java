/*
 * Holds the arguments of one of two composable calls and replays that call against a Composer. The
 * Modifier, List, PaddingValues and PagerState constructor draws the game selector row. The
 * constructor taking an androidx.lifecycle.u and a Function1 forwards to LifecycleEffectKt.b. The
 * fields state and padding hold different types in each mode, so kind and field contents must stay
 * paired as the constructors set them.
 */
package app.composables;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.va.lottery.feature.dashboard.composables.winning_numbers.WinningNumbersCardKt;

import java.util.List;

public final class PagerContent implements Function2 {

    // 0: game selector row, 1: lifecycle effect
    public final int kind;
    public final Object items;
    public final Object arg1;

    public final int changed;
    public final Object state,padding;

    public final int changedFlags;


    public PagerContent(
            Object arg1,
            Object items,
            androidx.lifecycle.u arg2,
            Function1 state,
            int changed,
            int changedFlags) {
        // Here padding holds the androidx.lifecycle.u value and state holds the Function1,
        // matching the casts in the kind 1 branch.
        kind = 1;
        this.arg1 = arg1;
        this.items = items;
        this.padding = arg2;
        this.state = state;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    public PagerContent(
            Modifier arg1,
            List items,
            PaddingValues padding,
            int changed,
            PagerState state,
            int changedFlags) {
        kind=0;
        this.arg1 = arg1;
        this.items = items;
        this.padding = padding;
        this.changed = changed;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changeFlags) {
        switch (kind) {
            case 1:
                // The composer and the raw Integer are forwarded unchanged, and whatever b returns
                // is returned instead of Unit.
                return LifecycleEffectKt.b(
                        this.arg1,
                        this.items,
                        (androidx.lifecycle.u) this.padding,
                        (Function1) this.state,
                        this.changed,
                        this.changedFlags,
                        (Composer) composerObject,
                        (Integer) changeFlags);
            // Any kind other than 1 lands here, although the constructors only produce 0 or 1.
            default:
                Composer composer = (Composer) composerObject;
                ((Integer) changeFlags).getClass();
                // changed is passed through as a plain argument. Only changedFlags gets bit 0 set
                // (6 becomes 7) before updateChangedFlags.
                WinningNumbersCardKt.drawGameSelectorRow(
                        (Modifier) arg1,
                        (List) items,
                        (PaddingValues) padding,
                        changed,
                        (PagerState) state,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

}
