package com.va.lottery.feature.rewards.my_rewards;

import W4.u;

import androidx.compose.foundation.pager.PagerState;

import kotlinx.coroutines.c_2;

import y4.o_2;

public final class RewardsViewPagerScrollAction implements M4.a_2 {
  public final PagerState pagerState;

  public final u scope;

  public final RewardsViewPagerTabTitles tabTitles;

  public RewardsViewPagerScrollAction(u coroutineScope, PagerState pagerState,
      RewardsViewPagerTabTitles tabTitles) {
    this.scope = coroutineScope;
    this.pagerState = pagerState;
    this.tabTitles = tabTitles;
  }

  @Override
  public final Object invoke() {
    // Every call creates a fresh block holding the pager state and tab titles, then hands it to
    // the scope captured at construction.
    RewardsViewPagerKt$RewardsViewPager$1$2$1$1$1$1 block = new RewardsViewPagerKt$RewardsViewPager$1$2$1$1$1$1(pagerState,
            tabTitles, null);
    c_2.c(this.scope, null, null, block, 3);
    return o_2.a;
  }
}
