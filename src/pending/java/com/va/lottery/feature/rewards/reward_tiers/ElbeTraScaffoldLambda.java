/*
 * Renders the reward tiers screen as a Compose Scaffold. It gets one app bar state, then builds
 * the top bar slot from ElbeTraTopBarLambda and the content slot from ElbeTraContentLambda, and
 * both share that state and the fragment. The group is skipped entirely when the change flags and
 * the composer allow it.
 */
package com.va.lottery.feature.rewards.reward_tiers;

import app.ui.compose.CollapsingTopAppBarState;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import com.va.lottery.view.header.compose.LotteryTopAppBarKt;

// Scaffold of the reward tiers screen: top app bar and content share one app bar state.
public final class ElbeTraScaffoldLambda implements Function2 {
    /**
     * Captured so that both slot lambdas can reach the fragment.
     */
    public final ElbeTraFragment fragment;

    public ElbeTraScaffoldLambda(ElbeTraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object obj2) {
        Composer composer2 = (Composer) composer;
        // The second argument carries Compose change flags for this call.
        int intValue = ((Number) obj2).intValue();
        // When the low two bits equal 2 and the composer reports skipping, nothing is emitted and
        // the previous output is kept.
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Trace start and end are called only while a trace is active, so they always come in
            // matched pairs.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(341361897, intValue, -1, "com.va.lottery.feature.rewards.reward_tiers.ElbeTraFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (ElbeTraFragment.kt:72)");
            }
            // This single state object goes to both the top bar and the content, so both read the
            // same app bar state.
            CollapsingTopAppBarState rememberTopAppBarState = LotteryTopAppBarKt.rememberTopAppBarState(composer2);
            ElbeTraFragment fragment = this.fragment;
            // The top bar key is the same one ElbeTraTopBarLambda traces with. Both slot
            // lambdas capture this fragment.
            ScaffoldKt.Scaffold_TvnljyQ(null, ComposableLambdaKt.rememberComposableLambda(-1329816667, true, new ElbeTraTopBarLambda(rememberTopAppBarState, fragment), composer2, 54), null, null, null, 0, 0L, 0L, null, new ElbeTraContentLambda(rememberTopAppBarState, fragment).getContent(), composer2, 805306416, 509);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The Function2 contract needs an Object result, so Unit stands for no value.
        return Unit.INSTANCE;
    }
}
