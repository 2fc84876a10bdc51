/*
 * Composable body of the games header: it reads the current page, takes that tab's first color,
 * resolves every tab title, and draws TabSelectorRow with a remembered GamesTabPageChangeLambda as
 * the page-change callback. GamesScreenLambda creates it with its own captures and wraps it in a
 * remembered composable lambda.
 */
package app.ui.lambdas;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import com.va.lottery.feature.games.GamesLobbyTab;
import com.va.lottery.feature.games.GamesTabPageChangeLambda;
import com.va.lottery.view.header.compose.LotteryTopAppBarKt;

import analytics.Analytics;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GamesHeaderContent implements Function3 {
    /**
     * Holds the Analytics instance, which is both a remember key and a GamesTabPageChangeLambda
     * argument.
     */
    public final Analytics navigator;
    /**
     * Holds the color state, passed only to GamesTabPageChangeLambda.
     */
    public final MutableState<List<Color>> onTabChanged;
    public final Function0<Unit> pagerState;
    public final kotlinx.coroutines.CoroutineScope repository;
    public final PagerState tabColors;
    public final List tabs;

    /**
     * Values are stored by position, not by name. pagerState holds the Function0, tabColors the
     * PagerState, repository the kotlinx.coroutines.CoroutineScope and tabs the lobby state.
     */
    public GamesHeaderContent(List lobbyState, Function0 noArgFunction, Analytics analytics, kotlinx.coroutines.CoroutineScope coroutineScope, PagerState pagerState, MutableState mutableState) {
        this.tabs = lobbyState;
        this.pagerState = noArgFunction;
        this.navigator = analytics;
        this.repository = coroutineScope;
        this.tabColors = pagerState;
        this.onTabChanged = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj).floatValue();
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        // Skips the whole body when the change bits allow it and the composer is skipping;
        // example: flags 16 give 16 & 17 = 16, so it may skip, while 17 gives 17 and always runs.
        if ((iIntValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1368989574, iIntValue, -1, "com.va.lottery.feature.games.GamesScreen.<anonymous>.<anonymous> (GamesScreen.kt:92)");
            }
            PagerState pagerState = this.tabColors;
            // The current page indexes tabs, so it must stay below the tab count; example: page 2
            // picks the third tab's first color.
            int currentPage = pagerState.getCurrentPage();
            int currentPage2 = pagerState.getCurrentPage();
            List lobbyState = this.tabs;
            long jW = ((GamesLobbyTab) lobbyState.get(currentPage2)).getFirstColorValue();
            composer.startReplaceGroup(809501575);
            // One resolved title per tab, in tab order; the capacity is the tab count, or 10 if
            // tabs is not a Collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(lobbyState, 10));
            Iterator it = lobbyState.iterator();
            while (it.hasNext()) {
                arrayList.add(StringResources_androidKt.stringResource(((GamesLobbyTab) it.next()).getTitleRes(), composer, 0));
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(809506531);
            // The non-short-circuit | makes every changed call run and record its input, so each
            // key stays current even when an earlier one already changed.
            boolean zChanged = composer.changed(pagerState) | composer.changedInstance(lobbyState) | composer.changedInstance(this.navigator) | composer.changedInstance(this.repository) | composer.changed(this.pagerState);
            Object objRememberedValue = composer.rememberedValue();
            // A new callback is built on first composition, when the slot holds Empty, or when any
            // key changed; otherwise the stored one is reused.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                GamesTabPageChangeLambda pageChangeLambda = new GamesTabPageChangeLambda(this.tabs, this.pagerState, this.navigator, this.repository, this.tabColors, this.onTabChanged);
                composer.updateRememberedValue(pageChangeLambda);
                objRememberedValue = pageChangeLambda;
            }
            Function1 function1 = (Function1) objRememberedValue;
            composer.endReplaceGroup();
            LotteryTopAppBarKt.TabSelectorRow(null, currentPage, jW, 0L, 0L, arrayList, null, null, function1, composer, 0, 217);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
