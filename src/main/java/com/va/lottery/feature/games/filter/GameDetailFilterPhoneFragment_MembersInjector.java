package com.va.lottery.feature.games.filter;

import S3.a_2;

import d4.d_2;
import d4.e_2;

public final class GameDetailFilterPhoneFragment_MembersInjector
    implements a_2<GameDetailFilterPhoneFragment> {
  private final d_2<p2.a_2> clockProvider;

  public GameDetailFilterPhoneFragment_MembersInjector(d_2<p2.a_2> clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static a_2<GameDetailFilterPhoneFragment> create(
      d_2<p2.a_2> clockProvider) {
    return new GameDetailFilterPhoneFragment_MembersInjector(clockProvider);
  }

  public static a_2<GameDetailFilterPhoneFragment> create(
      z4.a_2<p2.a_2> clockProvider) {
    // Builds the same injector as the other overload, after passing its argument through e_2.a.
    return new GameDetailFilterPhoneFragment_MembersInjector(e_2.a(clockProvider));
  }

  @Override
  public void injectMembers(GameDetailFilterPhoneFragment instance) {
    // The clock provider is read on every injection; this injector holds no clock itself.
    injectClock(instance, clockProvider.get());
  }

  public static void injectClock(GameDetailFilterPhoneFragment instance, p2.a_2 clock) {
    // Replaces any clock already set, with no null check.
    instance.clock = clock;
  }
}
