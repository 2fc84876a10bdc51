/*
 * Page-change handler for the games lobby tab pager: given a page index, it does nothing when that
 * page is already current; otherwise it logs a tap_link analytics event for the target tab,
 * updates the tab colors state and hands the scroll to scrollToPage.
 */
package com.va.lottery.feature.games;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;

import analytics.Analytics;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import kotlin.Unit;

public final class GamesTabPageChangeLambda implements Function1 {

    public final PagerState pagerState;
    public final List tabs;
    public final Analytics analytics;
    public final CoroutineScope scope;
    public final MutableState tabColors;
    public final Function0 onPageChanged;

    public GamesTabPageChangeLambda(List list, Function0 noArgFunction,
        Analytics analytics, CoroutineScope coroutineScope, PagerState pagerState,
        MutableState mutableState) {
      this.pagerState = pagerState;
      this.tabs = list;
      this.analytics = analytics;
      this.scope = coroutineScope;
      this.tabColors = mutableState;
      this.onPageChanged = noArgFunction;
    }

  @Override
  public final Object invoke(Object p0) {
    // The argument must be a non-null Integer and a valid index into tabs, whose elements must be
    // GamesLobbyTab.
    int it = (Integer) p0;
    if (this.pagerState.getCurrentPage() != it) {
        Pair[] pairs = new Pair[4];
        List tabList = this.tabs;
        GamesLobbyTab targetTab = (GamesLobbyTab) tabList.get(it);
        String title = targetTab.getFunnelName();
        // Both link fields carry the funnel name: for a funnel name x, link_tapped and
        // link_tapped_text are both x, with link_type subnav and method tap.
        pairs[0] = new Pair<>("link_tapped", title);
        pairs[1] = new Pair<>("link_tapped_text", title);
        pairs[2] = new Pair<>("link_type", "subnav");
        pairs[3] = new Pair<>("method", "tap");

        Map params = kotlin.collections.MapsKt.mapOf(pairs);
        this.analytics.trackEvent("tap_link", params);

        List<Color> colors = ((GamesLobbyTab) tabList.get(this.pagerState.getCurrentPage())).getColors();
        this.tabColors.setValue(colors);
        ScrollToPageKt.scrollToPage(this.scope, this.onPageChanged, this.pagerState, it);
      }

    return Unit.INSTANCE;
  }
}
