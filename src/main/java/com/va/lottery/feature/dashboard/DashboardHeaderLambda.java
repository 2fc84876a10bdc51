/*
 * Draws the dashboard's collapsing top app bar in Compose. On each recomposition it derives two
 * visibility flags from the collapse progress, remembers login and scanner callbacks bound to the
 * fragment, and wraps DashboardContentLambda as the bar's content. It then passes all of this,
 * with the current title, to LotteryTopAppBar. The fragment and states it holds are shared with
 * that content lambda.
 */
package com.va.lottery.feature.dashboard;

import app.dashboard2.DashboardHeaderUiModel;
import com.va.lottery.feature.ticket_scanner.PriroNiaFragment;
import app.ui.compose.BottomContentState;
import app.ui.compose.CollapsingTopAppBarState;
import com.va.lottery.feature.loyalty.LoyaltyUiState;
import com.va.lottery.view.header.compose.LotteryTopAppBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Dashboard top app bar whose visible parts follow the collapse progress. */
public final class DashboardHeaderLambda implements Function2 {
    public final CollapsingTopAppBarState progress;
    public final DashboardFragment fragment;
    public final State<DashboardHeaderUiModel> state;
    public final State<LoyaltyUiState> loyaltyState;

    public DashboardHeaderLambda(CollapsingTopAppBarState progress, DashboardFragment fragment, State<DashboardHeaderUiModel> state, State<? extends LoyaltyUiState> loyaltyState) {
        this.progress = progress;
        this.fragment = fragment;
        this.state = state;
        this.loyaltyState = (State<LoyaltyUiState>) loyaltyState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // The body is skipped only when the changed mask has the value-2 bit set and the value-1
        // bit clear, and the composer allows it. For example, changed 2 may skip, while changed 3
        // always runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-361440764, changed, -1, "com.va.lottery.feature.dashboard.DashboardFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardFragment.kt:95)");
            }
            // The two flags differ only when progress exceeds 1. At 0.5 both are true, at 1.0 both
            // are false, and at 1.2 the first is true while the second is false. Each read of the
            // progress State subscribes this group to it.
            boolean isTopContentVisible = ((Number) this.progress.collapseProgress.getValue()).floatValue() != 1.0f;
            boolean isExternalTopVisible = ((Number) this.progress.collapseProgress.getValue()).floatValue() < 1.0f;
            BottomContentState.CollapseBottomContent currentBottomState = BottomContentState.CollapseBottomContent.INSTANCE;
            composer.startReplaceGroup(1053927088);
            final DashboardFragment dashboardFragment = this.fragment;
            boolean fragmentChanged = composer.changedInstance(dashboardFragment);
            Object firstAction = composer.rememberedValue();
            // The callback is rebuilt on first composition, when the slot holds the Empty marker,
            // or when the fragment instance changes. Otherwise the remembered instance is reused,
            // so LotteryTopAppBar sees a stable callback.
            if (fragmentChanged || firstAction == Composer.Companion.getEmpty()) {
                // Login button: opens the login screen.
                firstAction = (Function0<Unit>) () -> {
                    dashboardFragment.launchLoginFragment();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(firstAction);
            }
            Function0 function0 = (Function0) firstAction;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1053932088);
            final DashboardFragment dashboardFragment2 = this.fragment;
            boolean fragmentChanged2 = composer.changedInstance(dashboardFragment2);
            Object secondAction = composer.rememberedValue();
            if (fragmentChanged2 || secondAction == Composer.Companion.getEmpty()) {
                // Scanner button: opens the ticket scanner.
                secondAction = (Function0<Unit>) () -> {
                    // Opens the scanner in ticket validation mode with a null second argument.
                    dashboardFragment2.launchPriroNiaFragment(PriroNiaFragment.ScannerMode.TICKET_VALIDATION_MODE, null);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(secondAction);
            }
            Function0 function02 = (Function0) secondAction;
            composer.endReplaceGroup();
            // rememberComposableLambda keeps one ComposableLambda in the slot table across
            // recompositions and updates it with the newly built DashboardContentLambda, so the
            // content always sees the current fragment and states.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1731188369, true, new DashboardContentLambda(this.fragment, this.state, this.loyaltyState), composer, 54);
            // The title is read from the header state on each recomposition, so a new title
            // redraws the bar.
            String title = this.state.getValue().title;
            LotteryTopAppBarKt.LotteryTopAppBar(isTopContentVisible, isExternalTopVisible, null, currentBottomState, this.progress, function0, function02, null, (kotlin.jvm.functions.Function3) content, title, composer, 100666368, 132);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
