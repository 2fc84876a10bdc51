/*
 * Composable body called with a `Composer` and an int of change flags. When the flags show no
 * change and the composer is skipping, it keeps the previous output. Otherwise it remembers one
 * `CollapsingTopAppBarState` and builds a Material3 `Scaffold`; the top bar and the content are
 * two remembered composable lambdas that share that state and the fragment. Trace events bracket
 * the body only while tracing is active.
 */
package com.va.lottery.feature.rewards;

import app.ui.compose.CollapsingTopAppBarState;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.va.lottery.view.header.compose.LotteryTopAppBarKt;

import kotlin.Unit;

public final class ScaffoldContentLambda implements Function2 {

    public ScaffoldContentLambda(final RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(
            Object p1, Object p2
    ) {
        final Composer composer = (Composer) p1;
        final int i = ((Number) p2).intValue();
        // Skips only if the low two flag bits equal 2 and the composer allows it; for example,
        // flags 6 gives 6 & 3 = 2.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -327605968, i, -1,
                        "com.va.lottery.feature.rewards.RewardsFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (RewardsFragment.kt:95)"
                );
            }
            // One state object goes to both the top bar and the content, so both read the same
            // collapse state.
            final CollapsingTopAppBarState scaffoldState = LotteryTopAppBarKt.rememberTopAppBarState(
                    composer);
            // The top bar is remembered under key 69799156, the same key `TopBarContentLambda`
            // uses for its trace event.
            ScaffoldKt.Scaffold_TvnljyQ(
                    null,
                    ComposableLambdaKt.rememberComposableLambda(
                            69799156, true,
                            new TopBarContentLambda(fragment, scaffoldState), composer, 54
                    ),
                    null, null, null, 0,
                    0L, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(
                            1244151551, true,
                            new PaddedScreenContent(fragment, scaffoldState), composer, 54
                    ), composer, 805306416, 509
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Passed to both child lambdas so each can read fragment state such as `useTabs`.
     */
    public final RewardsFragment fragment;
}
