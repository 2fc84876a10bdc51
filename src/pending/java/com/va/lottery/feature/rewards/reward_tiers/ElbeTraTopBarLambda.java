/*
 * Draws the reward tiers top app bar. It passes LotteryTopAppBar the shared app bar state, a
 * collapse-bottom-content mode, the header from ElbeTraComposables and a click callback. The
 * callback is a TaskDispatcher kept in the composer's remembered slot, created again only when the
 * fragment instance changes.
 */
package com.va.lottery.feature.rewards.reward_tiers;

import app.ui.compose.CollapsingTopAppBarState;

import app.ui.compose.BottomContentState;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import app.ui.actions.TaskDispatcher;

import app.elbetra.ElbeTraComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import com.va.lottery.view.header.compose.LotteryTopAppBarKt;

// Top app bar of the reward tiers screen.
public final class ElbeTraTopBarLambda implements Function2 {
    /**
     * The same state the scaffold passes to the content lambda, which keeps the bar and the
     * content in sync.
     */
    public final CollapsingTopAppBarState appBarState;
    public final ElbeTraFragment fragment;

    public ElbeTraTopBarLambda(CollapsingTopAppBarState collapsingTopAppBarState, ElbeTraFragment fragment) {
        this.appBarState = collapsingTopAppBarState;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the whole bar when the flags' low two bits are 2 and the composer may skip.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1329816667, intValue, -1, "com.va.lottery.feature.rewards.reward_tiers.ElbeTraFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ElbeTraFragment.kt:76)");
            }
            // Fixes the bar's bottom content to its collapsed mode for this screen.
            BottomContentState.CollapseBottomContent collapseBottomContent = BottomContentState.CollapseBottomContent.INSTANCE;
            // The replace group scopes the remembered slot below; it must be closed by
            // endReplaceGroup before the bar is drawn.
            composer.startReplaceGroup(178001618);
            ElbeTraFragment fragment = this.fragment;
            boolean changedInstance = composer.changedInstance(fragment);
            Object value = composer.rememberedValue();
            // A new dispatcher is built when the fragment is a different instance or the slot is
            // empty on first composition; otherwise the stored one is reused across
            // recompositions.
            if (changedInstance || value == Composer.Companion.getEmpty()) {
                value = new TaskDispatcher(fragment, 8);
                composer.updateRememberedValue(value);
            }
            // Closing the group here keeps the composer's slot table balanced before the top bar
            // call adds its own groups.
            composer.endReplaceGroup();
            // The remembered value is cast to Function0, so TaskDispatcher must implement it or a
            // ClassCastException follows.
            LotteryTopAppBarKt.LotteryTopAppBar(false, false, null, collapseBottomContent, this.appBarState, null, null, (Function0) value, ElbeTraComposables.headerLambda, null, composer, 100666368, 615);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
