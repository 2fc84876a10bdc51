/*
 * Renders the retail locator's error area as a composable body. It reads the current error from a
 * shared State and uses it to drive an AnimatedVisibility. The error state and the fragment are
 * handed on to ErrorViewAnimatedContent, which supplies the content that animates in and out.
 */
package com.va.lottery.feature.retail_locator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.va.lottery.view.errors.ErrorViewType;

import kotlin.Unit;

public final class RetailLocatorErrorLambda implements Function2 {
    public final State<ErrorViewType> errorState;
    public final RetailLocatorFragment fragment;

    public RetailLocatorErrorLambda(State<? extends ErrorViewType> errorState, RetailLocatorFragment fragment) {
        this.errorState = (State<ErrorViewType>) errorState;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skip recomposition when nothing changed
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and trace end sit behind the same check, so the pair stays balanced.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-101893536, changed, -1, "com.va.lottery.feature.retail_locator.RetailLocatorFragment.onCreateView.<anonymous>.<anonymous> (RetailLocatorFragment.kt:116)");
            }
            State<ErrorViewType> errorState = this.errorState;
            // Reading getValue here subscribes this scope to the state, so setting or clearing the
            // error recomposes it. A null value animates the content out.
            AnimatedVisibilityKt.AnimatedVisibility(errorState.getValue() != null, null, null, null, null, (Function3) new ErrorViewAnimatedContent(errorState, this.fragment).getContent(), composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returns Unit because a composable body produces no value.
        return Unit.INSTANCE;
    }
}
