/*
 * Composable content of the games screen's top app bar: it combines the color state with the
 * current tab's colors into a GradientBackground, remembers a composable wrapping
 * GamesHeaderContent, and passes both to LotteryTopAppBar with the collapse state and two
 * callbacks.
 */
package app.ui.lambdas;

import app.ui.compose.BottomContentState;
import app.ui.compose.CollapsingTopAppBarState;
import app.ui.compose.GradientBackground;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import com.va.lottery.feature.games.GamesLobbyTab;
import com.va.lottery.view.header.compose.LotteryTopAppBarKt;

import analytics.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class GamesScreenLambda implements Function2 {
    public final List colorScheme;
    public final CollapsingTopAppBarState onFilterClick;
    public final Function0<Unit> onSortClick;
    public final MutableState<List<Color>> onTabChanged;
    public final Function0<Unit> pagerState;
    public final kotlinx.coroutines.CoroutineScope repository;
    public final Analytics tabColors;
    public final PagerState tabs;
    public final Function0<Unit> navigator;

    /**
     * Field names do not match contents: colorScheme holds the lobby tabs, tabs the PagerState,
     * onFilterClick the CollapsingTopAppBarState, tabColors the Analytics, and the three Function0
     * arguments land in onSortClick, pagerState and navigator in that order.
     */
    public GamesScreenLambda(List lobbyState, PagerState pagerState, CollapsingTopAppBarState collapsingTopAppBarState, Function0 noArgFunction, Function0 noArgFunction2, MutableState mutableState, Analytics analytics, kotlinx.coroutines.CoroutineScope coroutineScope, Function0 noArgFunction3) {
        this.colorScheme = lobbyState;
        this.tabs = pagerState;
        this.onFilterClick = collapsingTopAppBarState;
        this.onSortClick = noArgFunction;
        this.pagerState = noArgFunction2;
        this.onTabChanged = mutableState;
        this.tabColors = analytics;
        this.repository = coroutineScope;
        this.navigator = noArgFunction3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Skips when the change bits allow it and the composer is skipping; example: flags 2 give
        // 2 & 3 = 2, so it may skip, while 3 always runs.
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1575560659, iIntValue, -1, "com.va.lottery.feature.games.GamesScreen.<anonymous> (GamesScreen.kt:82)");
            }
            BottomContentState.CollapseTopContent collapseTopContent = BottomContentState.CollapseTopContent.INSTANCE;
            List<Color> value = this.onTabChanged.getValue();
            PagerState pagerState = this.tabs;
            // The current page must be a valid index into the lobby tabs; the color state goes
            // first and this tab's colors second.
            List<Color> list = ((GamesLobbyTab) this.colorScheme.get(pagerState.getCurrentPage())).getColors();
            GradientBackground background = new GradientBackground(value, list);
            // Remembered so recompositions keep one lambda instance and only refresh its captures;
            // the header gets navigator as its Function0, not onSortClick or pagerState.
            ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-1368989574, true, new GamesHeaderContent(this.colorScheme, this.navigator, this.tabColors, this.repository, pagerState, this.onTabChanged), composer, 54);
            LotteryTopAppBarKt.LotteryTopAppBar(false, false, background, collapseTopContent, this.onFilterClick, this.onSortClick, this.pagerState, null, (kotlin.jvm.functions.Function3) composableLambdaRememberComposableLambda, null, composer, 100666368, 643);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
