/*
 * Composable body for the dashboard's recent games card. It reads the loading flag and recent list
 * from the shared games state and passes them to the fragment's RecentGamesCard.
 */
package com.va.lottery.feature.dashboard;

import app.dashboard.DashboardGameItem;
import app.dashboard2.DashboardGamesState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import java.util.List;

/** Recent games card of the dashboard. */
public final class RecentGamesCardLambda implements Function2 {
    public final DashboardFragment fragment;
    public final State<DashboardGamesState> state;

    /**
     * The state comes first here, unlike the field order.
     */
    public RecentGamesCardLambda(State<DashboardGamesState> state, DashboardFragment fragment) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // A changed mask of 2 lets the composer skip this pass when it allows skipping, while a
        // mask of 3 always runs the body.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2138474224, changed, -1, "com.va.lottery.feature.dashboard.DashboardFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardFragment.kt:195)");
            }
            // Both values come from the current games state. Reading it here ties this group's
            // recomposition to that state.
            boolean isLoading = this.state.getValue().isLoading;
            List<DashboardGameItem> items = this.state.getValue().recent;
            // A changed mask of 0 carries no change information, so RecentGamesCard checks its
            // arguments itself.
            this.fragment.RecentGamesCard(isLoading, items, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
