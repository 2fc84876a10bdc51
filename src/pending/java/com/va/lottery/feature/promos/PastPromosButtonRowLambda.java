/*
 * Composable body that renders PromosFragment's past promos button row with a click callback that
 * is remembered across recompositions. The callback is an ActionCallback built from the fragment
 * and the compose view. It is created once and rebuilt only when either of those instances
 * changes.
 */
package com.va.lottery.feature.promos;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.ComposeView;

import app.pelmeren.ui.ActionCallback;

import kotlin.Unit;

public final class PastPromosButtonRowLambda implements Function2 {
    public final PromosFragment fragment;
    public final ComposeView composeView;

    public PastPromosButtonRowLambda(PromosFragment fragment, ComposeView composeView) {
        this.fragment = fragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skip recomposition when nothing changed
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(3155450, changed, -1, "com.va.lottery.feature.promos.PromosFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PromosFragment.kt:149)");
            }
            // The replace group scopes the remembered slot, so rememberedValue and
            // updateRememberedValue read and write the same slot on each pass.
            composer.startReplaceGroup(-1353473632);
            PromosFragment fragment = this.fragment;
            boolean changedInstance = composer.changedInstance(fragment);
            ComposeView composeView = this.composeView;
            // A non-short-circuit | makes both changedInstance calls run on every pass; each one
            // records its input in the composer for the next comparison.
            boolean invalid = changedInstance | composer.changedInstance(composeView);
            Object rememberedValue = composer.rememberedValue();
            // Empty means the slot has never been filled, as happens on first composition.
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionCallback(1, fragment, composeView);
                composer.updateRememberedValue(rememberedValue);
            }
            M4.a_2 onClick = (M4.a_2) rememberedValue;
            composer.endReplaceGroup();
            fragment.PastPromosButtonRow(null, onClick, composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
