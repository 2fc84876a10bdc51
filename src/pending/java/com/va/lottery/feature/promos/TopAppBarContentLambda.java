/*
 * Draws the area under the promos top app bar from the loading state and the header model. While
 * loading, this area is drawn even before any header model exists, and the title and subtitle then
 * reach TopAppBarBottomContent as null. When loading is false and the model is null, nothing is
 * drawn.
 */
package com.va.lottery.feature.promos;

import kotlin.jvm.functions.Function3;

import app.ui.PromosListHeaderUIModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.Unit;

public final class TopAppBarContentLambda implements Function3 {
    public final PromosFragment fragment;
    public final State<Boolean> loadingState;
    public final State<PromosListHeaderUIModel> titleState;
    
    public TopAppBarContentLambda(PromosFragment promosFragment, State<Boolean> state, State<PromosListHeaderUIModel> state2) {
        this.fragment = promosFragment;
        this.loadingState = state;
        this.titleState = state2;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return invoke(((Number)p1).floatValue(), (Composer)p2, ((Number)p3).intValue());
    }
    
    public final Unit invoke(float value, Composer composer, int changed) {
        // Here the skip test uses the mask 0x11. For example, changed = 0x10 gives 16 and may
        // skip, while 0x11 gives 17 and always runs the body.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-213726569, changed, -1, "com.va.lottery.feature.promos.PromosFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PromosFragment.kt:96)");
            }
            PromosFragment promosFragment = fragment;
            State<Boolean> state = this.loadingState;
            State<PromosListHeaderUIModel> state2 = this.titleState;
            // Either condition is enough: loading with no model yet, or a model that is present
            // while loading is false.
            if (state.getValue().booleanValue() || state2.getValue() != null) {
                PromosListHeaderUIModel promosListHeaderUIModel = state2.getValue();
                String pageTitle = promosListHeaderUIModel == null ? null : promosListHeaderUIModel.pageTitle;
                PromosListHeaderUIModel promosListHeaderUIModel2 = state2.getValue();
                String pageSubtitle = promosListHeaderUIModel2 == null ? null : promosListHeaderUIModel2.pageSubtitle;
                // The title and subtitle each come from a separate getValue, so a null model
                // yields null for both.
                promosFragment.TopAppBarBottomContent(pageTitle, pageSubtitle, state.getValue().booleanValue(), composer, 0, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
