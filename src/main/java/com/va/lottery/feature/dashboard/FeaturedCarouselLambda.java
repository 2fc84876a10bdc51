/*
 * Composable body for the dashboard's featured games carousel. It reads the loading flag and
 * featured list from the shared games state and passes them to the fragment's
 * DashFeaturedCarousel.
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

/** Featured games carousel of the dashboard. */
public final class FeaturedCarouselLambda implements Function2 {
    public final DashboardFragment fragment;
    public final State<DashboardGamesState> state;

    /**
     * The constructor takes the state before the fragment, the reverse of the field order.
     */
    public FeaturedCarouselLambda(State<DashboardGamesState> state, DashboardFragment fragment) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // The body is skipped only when the changed mask has the value-2 bit set and the value-1
        // bit clear, and the composer allows it.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1381397521, changed, -1, "com.va.lottery.feature.dashboard.DashboardFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardFragment.kt:178)");
            }
            // Reading the state during composition makes this group recompose whenever the games
            // state changes.
            boolean isLoading = this.state.getValue().isLoading;
            List<DashboardGameItem> items = this.state.getValue().featured;
            // Passing 0 as the changed mask gives no change information, so DashFeaturedCarousel
            // compares its arguments itself.
            this.fragment.DashFeaturedCarousel(isLoading, items, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
