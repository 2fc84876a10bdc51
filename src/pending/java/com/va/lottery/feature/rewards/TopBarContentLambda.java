/*
 * Draws the scaffold's top bar. It chooses which part of the header collapses from
 * `fragment.useTabs`, keeps two no-argument callbacks built from the fragment across
 * recompositions, and calls `LotteryTopAppBar` with the shared header state. Inside the bar it
 * places a remembered `TabHeaderContent` lambda. The callbacks are rebuilt only when the composer
 * sees a different fragment instance, so recomposition otherwise passes the same callback objects.
 * As in the sibling lambdas, an unchanged, skipping composition keeps its previous output.
 */
package com.va.lottery.feature.rewards;

import actions.MoreSubNavComponent;

import app.ui.actions.TaskDispatcher;
import app.ui.compose.BottomContentState;
import app.ui.compose.CollapsingTopAppBarState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.va.lottery.view.header.compose.LotteryTopAppBarKt;

import kotlin.Unit;

public final class TopBarContentLambda implements Function2 {

    public TopBarContentLambda(
            final RewardsFragment fragment, final CollapsingTopAppBarState headerState
    ) {
        this.fragment = fragment;
        this.headerState = headerState;
    }

    @Override
    public final Object invoke(
            Object p1, Object p2
    ) {
        final Composer composer = (Composer) p1;
        final int i = ((Number) p2).intValue();
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        69799156, i, -1,
                        "com.va.lottery.feature.rewards.RewardsFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RewardsFragment.kt:99)"
                );
            }
            final BottomContentState bottomContentState;
            // With tabs the top content collapses; without tabs the bottom content collapses
            // instead.
            if (fragment.useTabs) {
                bottomContentState = BottomContentState.CollapseTopContent.INSTANCE;
            } else {
                bottomContentState = BottomContentState.CollapseBottomContent.INSTANCE;
            }
            // The callback is created when nothing is stored yet or the fragment instance differs,
            // and is otherwise reused from the slot table.
            composer.startReplaceGroup(1730614384);
            final boolean changedInstance = composer.changedInstance(fragment);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new TaskDispatcher(fragment, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // A separate group key keeps the second remembered callback in its own slot, apart
            // from the first.
            composer.startReplaceGroup(1730619384);
            final boolean changedInstance2 = composer.changedInstance(fragment);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new MoreSubNavComponent(fragment, 4);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.endReplaceGroup();
            // The two remembered values are cast to `Function0` here, so both must be no-argument
            // callbacks.
            LotteryTopAppBarKt.LotteryTopAppBar(
                    false, false, null, bottomContentState,
                    headerState, (Function0) rememberedValue, (Function0) rememberedValue2,
                    null,
                    ComposableLambdaKt.rememberComposableLambda(
                            -171198655, true,
                            new TabHeaderContent(fragment), composer, 54
                    ),
                    null, composer, 100663296, 647
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shared with the callbacks and the tab header; its `useTabs` flag picks the collapse mode.
     */
    public final RewardsFragment fragment;

    /**
     * The same state object the scaffold created, which keeps the bar's collapse in step with the
     * content.
     */
    public final CollapsingTopAppBarState headerState;
}
