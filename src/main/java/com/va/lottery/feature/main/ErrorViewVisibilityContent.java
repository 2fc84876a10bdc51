/*
 * Draws the main screen's error view as a Compose content lambda that takes a Composer and a
 * change mask. On each call it either skips the group or wraps the error content in
 * AnimatedVisibility, shown while the observed ErrorViewType state holds a non-null value and
 * hidden once it becomes null. The same state and activity are passed to errorViewAnimationContent
 * to build the animated content.
 */
package com.va.lottery.feature.main;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.va.lottery.view.errors.ErrorViewType;

import kotlin.Unit;

public final class ErrorViewVisibilityContent implements Function2 {
    public final State<ErrorViewType> errorViewState;
    public final MainActivity mainActivity;

    public ErrorViewVisibilityContent(State<? extends ErrorViewType> state, MainActivity mainActivity) {
        this.errorViewState = (State<ErrorViewType>) state;
        this.mainActivity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int num = ((Number) changedArg).intValue();
        // recompose unless the inputs are unchanged and skipping is allowed
        if ((num & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1933420458, num, -1, "com.va.lottery.feature.main.MainActivity.setupErrorView.<anonymous>.<anonymous> (MainActivity.kt:203)");
            }
            State<ErrorViewType> state = this.errorViewState;
            AnimatedVisibilityKt.AnimatedVisibility(state.getValue() != null, null, null, null, null, (Function3) ErrorViewAnimationContentKt.errorViewAnimationContent(state, this.mainActivity), composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
