/*
 * Composable body for the dashboard's rewards and promos card. It reads the loading flag and item
 * list from the rewards state and passes them to the fragment's RewardsAndPromosCard.
 */
package com.va.lottery.feature.dashboard;

import app.dashboard.DashboardItem;
import app.dashboard2.DashboardRewardsAndPromosState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import java.util.List;

/** Rewards and promos card of the dashboard. */
public final class RewardsCardLambda implements Function2 {
    public final DashboardFragment fragment;
    public final State<DashboardRewardsAndPromosState> state;

    /**
     * The state parameter precedes the fragment, the reverse of the field order.
     */
    public RewardsCardLambda(State<DashboardRewardsAndPromosState> state, DashboardFragment fragment) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // The body is skipped only when the changed mask has the value-2 bit set and the value-1
        // bit clear, and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(102694381, changed, -1, "com.va.lottery.feature.dashboard.DashboardFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardFragment.kt:188)");
            }
            // Reading the rewards state during composition makes this group recompose when it
            // changes.
            boolean isLoading = this.state.getValue().isLoading;
            List<DashboardItem> items = this.state.getValue().items;
            // Passing 0 as the changed mask leaves RewardsAndPromosCard to compare its arguments
            // itself.
            this.fragment.RewardsAndPromosCard(isLoading, items, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
