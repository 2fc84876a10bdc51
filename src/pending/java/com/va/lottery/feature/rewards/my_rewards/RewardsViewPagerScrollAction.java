/*
 * Holds a pager state, a coroutine scope and a RewardsViewPagerTabTitles value, and on invoke
 * starts one coroutine in that scope running a block built from the pager state and tab titles.
 * invoke returns Unit.INSTANCE right after launch, without waiting for the block.
 */
package com.va.lottery.feature.rewards.my_rewards;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.pager.PagerState;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

public final class RewardsViewPagerScrollAction implements M4.a_2 {
  public final PagerState pagerState;

  public final CoroutineScope scope;

  public final RewardsViewPagerTabTitles tabTitles;

  public RewardsViewPagerScrollAction(CoroutineScope coroutineScope, PagerState pagerState,
      RewardsViewPagerTabTitles tabTitles) {
    this.scope = coroutineScope;
    this.pagerState = pagerState;
    this.tabTitles = tabTitles;
  }

  @Override
  public final Object invoke() {
    // The block's last constructor argument is null; the block does nothing until launch starts
    // it.
    RewardsViewPagerKt$RewardsViewPager$1$2$1$1$1$1 block = new RewardsViewPagerKt$RewardsViewPager$1$2$1$1$1$1(pagerState,
            tabTitles, null);
    // Launches with EmptyCoroutineContext and CoroutineStart.DEFAULT, so the coroutine runs on the
    // scope's own context and is scheduled at once.
    BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    return Unit.INSTANCE;
  }
}
