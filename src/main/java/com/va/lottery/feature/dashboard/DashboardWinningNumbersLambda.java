/*
 * Composable body for the dashboard's winning numbers card: it reads the winning numbers state,
 * remembers an event handler bound to the fragment, and renders WinningNumbersCard with the items,
 * loading flag, error message and selected index. When the changed flags allow it and the composer
 * reports it may skip, the whole body is skipped.
 */
package com.va.lottery.feature.dashboard;

import app.composables.DashboardWinningNumbersUiModel;
import app.dashboard2.DashboardWinningNumbersState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.va.lottery.feature.dashboard.composables.winning_numbers.WinningNumbersCardKtKt;

import java.util.List;

public final class DashboardWinningNumbersLambda implements Function2 {

    public final State<DashboardWinningNumbersState> state;
    public final DashboardFragment fragment;

    public DashboardWinningNumbersLambda(State<DashboardWinningNumbersState> state, DashboardFragment fragment) {
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i = ((Number) p2).intValue();
        // Skips only when the low two bits of the changed flags are 2: i = 2 gives 2 & 3 = 2 and
        // may skip, while i = 3 gives 3 and always runs the body.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing is bracketed: traceEventEnd below runs under the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1363378673, i, -1, "com.va.lottery.feature.dashboard.DashboardFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardFragment.kt:202)");
            }
            
            // Winning numbers card
            List<DashboardWinningNumbersUiModel> items = state.getValue().items;
            // Each getValue() is a snapshot read, so a change to any of these fields recomposes
            // this body.
            boolean isLoading = state.getValue().isLoading;
            String errorMessage = state.getValue().errorMessage;
            int selectedIndex = state.getValue().selectedIndex;

            // The event handler is remembered and only recreated when the fragment instance changes
            composer.startReplaceGroup(1549047740);
            DashboardFragment fragment = this.fragment;
            boolean changedInstance = composer.changedInstance(fragment);
            Object eventHandler = composer.rememberedValue();
            // rememberedValue() returns the Empty sentinel on first composition, so a handler is
            // always created then.
            if (changedInstance || eventHandler == Composer.Companion.getEmpty()) {
                eventHandler = new WinningNumbersEventHandler(fragment);
                composer.updateRememberedValue(eventHandler);
            }
            Function1 onEvent = (Function1) eventHandler;
            composer.endReplaceGroup();
            
            // The modifier is left to its default (mask bit 1).
            WinningNumbersCardKtKt.WinningNumbersCard(
                null, 
                items, 
                isLoading, 
                errorMessage, 
                selectedIndex,
                onEvent,
                composer, 
                0,
                1
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
