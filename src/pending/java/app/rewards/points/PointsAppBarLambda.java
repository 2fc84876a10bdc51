/*
 * Composable slot body that draws a top app bar through topAppBar, passing in the scroll behavior,
 * the back navigation callback and whether the list can scroll backward.
 */
package app.rewards.points;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.va.lottery.feature.loyalty.LoyaltyReusableComposablesKt;

import kotlin.Unit;

public final class PointsAppBarLambda implements Function2 {
    public final LazyListState listState;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final Function0<Unit> onNavigateBack;

    /**
     * The parameters come in a different order from the field declarations: scroll behavior, back
     * callback, then list state.
     */
    public PointsAppBarLambda(
            TopAppBarScrollBehavior scrollBehavior,
            Function0<Unit> onNavigateBack,
            LazyListState listState
    ) {
        this.scrollBehavior = scrollBehavior;
        this.onNavigateBack = onNavigateBack;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int i = ((Number) p1).intValue();
        // When the low two bits of the flags equal 2 and the composer allows skipping, the group
        // is skipped and nothing is drawn; otherwise the bar is emitted.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-67229886, i, -1, "com.va.lottery.feature.rewards.points_history.PointsHistoryComposable.<anonymous> (PointsHistoryComposable.kt:108)");
            }

            TopAppBarScrollBehavior scrollBehavior = this.scrollBehavior;
            // This is read on every run, so the value passed follows the list's current scroll
            // position.
            Boolean canScroll = this.listState.getCanScrollBackward();

            LoyaltyReusableComposablesKt.topAppBar(scrollBehavior, null, this.onNavigateBack, null, false, canScroll, composer, 0, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
