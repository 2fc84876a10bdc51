/*
 * Composable lambda that draws the loyalty top app bar with a back button. The title comes from a
 * State, so reading it inside this lambda ties recomposition to title changes. The back-scroll
 * flag is read from the ScrollState it shares with the scrolling content, and the back action and
 * scroll behavior are passed through unchanged.
 */
package app.rewards.pager;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import com.va.lottery.feature.loyalty.LoyaltyReusableComposablesKt;

public final class TopBarContent implements Function2 {

    public final State<String> title;
    public final Function0<Unit> onBack;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final ScrollState scrollState;

    public TopBarContent(TopAppBarScrollBehavior scrollBehavior, State<String> title,
                         Function0<Unit> onBack, ScrollState scrollState) {
        this.scrollBehavior = scrollBehavior;
        this.title = title;
        this.onBack = onBack;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Number) changed).intValue();
        // (flags & 3) == 2 means no input changed and the call was not forced; if the composer is
        // also skipping, the group is reused and nothing is drawn again.
        if ((flags & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // traceEventStart here and traceEventEnd below are both guarded by isTraceInProgress and
        // must stay paired, or the trace sections become unbalanced.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1324419383, flags, -1,
                    "com.va.lottery.feature.rewards.my_rewards.MyRewardsComposable.<anonymous> (MyRewardsComposable.kt:111)");
        }
        String titleText = (String) title.getValue();
        // True once the content has scrolled away from its start, false at the top, so the bar
        // receives the live scroll position on each recomposition.
        Boolean scrollable = this.scrollState.getCanScrollBackward();
        LoyaltyReusableComposablesKt.LoyaltyBackButtonTopAppBar(this.scrollBehavior, titleText, this.onBack, null, false,
                scrollable, c, 0, 24);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
