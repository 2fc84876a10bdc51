/*
 * Builds a Material 3 Scaffold for the held MoreFragment when Compose invokes it with a composer
 * and change flags, unless Compose lets it skip. Both slot lambdas passed to the Scaffold are
 * built from the same fragment. It returns Unit because the Kotlin function type must return a
 * value.
 */
package com.va.lottery.feature.more;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public final class MoreScreenContent2 implements Function2 {
    public final MoreFragment fragment;

    public MoreScreenContent2(MoreFragment moreFragment) {
        this.fragment = moreFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Nothing changed and recomposition may be skipped
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing calls come in pairs: traceEventEnd runs only when tracing is still in
            // progress, which is checked again after the Scaffold.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1645983477, intValue, -1, "com.va.lottery.feature.more.MoreFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (MoreFragment.kt:61)");
            }
            // rememberComposableLambda keys each slot lambda, so the same lambda object is reused
            // across recompositions; both slot lambdas wrap this.fragment.
            ScaffoldKt.Scaffold_TvnljyQ(null, ComposableLambdaKt.rememberComposableLambda(-1068319055, true, new MoreFragmentContentLambda(this.fragment), composer, 54), null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(-1657797562, true, new MoreScreenContent(this.fragment), composer, 54), composer, 805306416, 509);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
