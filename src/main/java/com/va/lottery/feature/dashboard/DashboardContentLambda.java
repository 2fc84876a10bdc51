/*
 * Renders the body of the dashboard top app bar's header in Compose. It reads the header and
 * loyalty states, remembers two click callbacks bound to the fragment, and passes all four to
 * DashboardHeaderContent. DashboardHeaderLambda creates it through rememberComposableLambda and
 * hands it to LotteryTopAppBar as content.
 */
package com.va.lottery.feature.dashboard;

import app.dashboard.composables.DashboardHeaderContent;
import app.dashboard2.DashboardHeaderUiModel;
import com.va.lottery.feature.loyalty.LoyaltyUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

/** Header content of the dashboard top app bar; the first (float) argument is not used. */
public final class DashboardContentLambda implements Function3 {
    public final DashboardFragment fragment;
    public final State<DashboardHeaderUiModel> state;
    public final State<LoyaltyUiState> loyaltyState;

    public DashboardContentLambda(DashboardFragment fragment, State<DashboardHeaderUiModel> state, State<? extends LoyaltyUiState> loyaltyState) {
        this.fragment = fragment;
        this.state = state;
        this.loyaltyState = (State<LoyaltyUiState>) loyaltyState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ((Number) p1).floatValue();
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        // 17 is 16 plus 1, so the body is skipped only when the changed mask has the value-16 bit
        // set and the value-1 bit clear, and the composer allows skipping. For example, changed 16
        // may skip, while changed 17 always runs the body.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1731188369, changed, -1, "com.va.lottery.feature.dashboard.DashboardFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardFragment.kt:107)");
            }
            // Reading both State values during composition subscribes this group to them, so a new
            // header model or loyalty state triggers recomposition.
            DashboardHeaderUiModel dashboardHeaderUiModel = this.state.getValue();
            LoyaltyUiState loyaltyUiState = this.loyaltyState.getValue();
            composer.startReplaceGroup(-1862407605);
            final DashboardFragment dashboardFragment = this.fragment;
            boolean fragmentChanged = composer.changedInstance(dashboardFragment);
            Object firstAction = composer.rememberedValue();
            // The callback is rebuilt on first composition, when the slot still holds the Empty
            // marker, or when a different fragment instance arrives. Otherwise the remembered one
            // is reused, which keeps its identity stable across recompositions.
            if (fragmentChanged || firstAction == Composer.Companion.getEmpty()) {
                // Header login button: opens the login screen.
                firstAction = (Function0<Unit>) () -> {
                    dashboardFragment.launchLoginFragment();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(firstAction);
            }
            Function0 function0 = (Function0) firstAction;
            composer.endReplaceGroup();
            // Each remembered callback sits in its own replace group with its own key, so the two
            // slots never mix. Every startReplaceGroup needs its matching endReplaceGroup.
            composer.startReplaceGroup(-1862405518);
            final DashboardFragment dashboardFragment2 = this.fragment;
            boolean fragmentChanged2 = composer.changedInstance(dashboardFragment2);
            Object secondAction = composer.rememberedValue();
            if (fragmentChanged2 || secondAction == Composer.Companion.getEmpty()) {
                // Shop rewards button: opens redeem points.
                secondAction = (Function0<Unit>) () -> {
                    dashboardFragment2.launchRedeemPointsFragment();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(secondAction);
            }
            Function0 function02 = (Function0) secondAction;
            composer.endReplaceGroup();
            DashboardHeaderContent.DashboardHeaderContent(dashboardHeaderUiModel, loyaltyUiState, function0, function02, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
