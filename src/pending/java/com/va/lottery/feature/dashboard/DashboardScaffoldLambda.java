/*
 * Composable body that lays out the dashboard as a Material 3 Scaffold: the top bar is a
 * DashboardHeaderLambda built from the collapsing app bar state, the fragment, the header model
 * and the loyalty state, and the content is a DashboardScreenContent built from the fragment and
 * the same collapsing state. It is skipped when the changed flags' low two bits are 2 and the
 * composer allows skipping.
 */
package com.va.lottery.feature.dashboard;

import app.dashboard2.DashboardHeaderUiModel;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.compose.CollapsingTopAppBarState;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.va.lottery.feature.loyalty.LoyaltyUiState;

public final class DashboardScaffoldLambda implements Function2 {

    public final CollapsingTopAppBarState scaffoldState;
    public final DashboardFragment fragment;
    public final State<DashboardHeaderUiModel> uiState;
    public final State<LoyaltyUiState> loyaltyState;

    public DashboardScaffoldLambda(CollapsingTopAppBarState collapsingTopAppBarState, DashboardFragment dashboardFragment, State<DashboardHeaderUiModel> state, State<? extends LoyaltyUiState> state2) {
        this.scaffoldState = collapsingTopAppBarState;
        this.fragment = dashboardFragment;
        this.uiState = state;
        // Unchecked cast dropping the wildcard; the state is only read, so it holds.
        this.loyaltyState = (State<LoyaltyUiState>) state2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i = ((Number) p2).intValue();
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1185164992, i, -1, "com.va.lottery.feature.dashboard.DashboardFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (DashboardFragment.kt:93)");
            }
            
            // Default mask 509 is binary 111111101: every optional parameter except the top bar
            // (bit 1) takes its default, so the nulls and zeros passed for them are ignored.
            ScaffoldKt.Scaffold_TvnljyQ(
                null,
                ComposableLambdaKt.rememberComposableLambda(-361440764, true, new DashboardHeaderLambda(this.scaffoldState, this.fragment, this.uiState, this.loyaltyState), composer, 54),
                null,
                null, null, 0, 0L, 0L,
                null,
                ComposableLambdaKt.rememberComposableLambda(-1297410097, true, new DashboardScreenContent(fragment, scaffoldState), composer, 54),
                composer, 805306416, 509
            );
            
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
