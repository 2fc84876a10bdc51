/*
 * Composable body that shows or hides an animated error area for a
 * ChooseZenvodexGamePhoneFragment. On each invocation, unless Compose lets it skip, it reads the
 * held error State and wraps a PhoneErrorContent lambda in AnimatedVisibility. The content appears
 * while the state holds an error and animates out when the state becomes null.
 */
package com.va.lottery.feature.pelmeren.create;

import kotlin.jvm.functions.Function2;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.va.lottery.view.errors.ErrorViewType;

import kotlin.Unit;

public final class PhoneErrorVisibilityContent implements Function2 {
    public final State<ErrorViewType> errorState;
    public final ChooseZenvodexGamePhoneFragment fragment;

    public PhoneErrorVisibilityContent(State<? extends ErrorViewType> state, ChooseZenvodexGamePhoneFragment chooseZenvodexGamePhoneFragment) {
        // The cast narrows the wildcard type so the value can be read as an ErrorViewType; this
        // class only reads the state and never writes it.
        this.errorState = (State<ErrorViewType>) state;
        this.fragment = chooseZenvodexGamePhoneFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Nothing changed and recomposition may be skipped
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(129493521, intValue, -1, "com.va.lottery.feature.pelmeren.create.ChooseZenvodexGamePhoneFragment.onCreateView.<anonymous>.<anonymous> (ChooseZenvodexGamePhoneFragment.kt:64)");
            }
            // The error view is shown only while an error is set
            AnimatedVisibilityKt.AnimatedVisibility(((ErrorViewType) this.errorState.getValue()) != null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1326893335, true, new PhoneErrorContent(this.errorState, this.fragment), composer, 54), composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
