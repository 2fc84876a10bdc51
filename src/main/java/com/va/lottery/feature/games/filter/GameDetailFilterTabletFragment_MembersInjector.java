package com.va.lottery.feature.games.filter;

import S3.a_2;

import d4.d_2;
import d4.e_2;

public final class GameDetailFilterTabletFragment_MembersInjector
    implements a_2<GameDetailFilterTabletFragment> {
  private final d_2<p2.a_2> clockProvider;

  public GameDetailFilterTabletFragment_MembersInjector(d_2<p2.a_2> clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static a_2<GameDetailFilterTabletFragment> create(
      d_2<p2.a_2> clockProvider) {
    return new GameDetailFilterTabletFragment_MembersInjector(clockProvider);
  }

  public static a_2<GameDetailFilterTabletFragment> create(
      z4.a_2<p2.a_2> clockProvider) {
    // Builds the same injector as the other overload, after passing its argument through e_2.a.
    return new GameDetailFilterTabletFragment_MembersInjector(e_2.a(clockProvider));
  }

  @Override
  public void injectMembers(GameDetailFilterTabletFragment instance) {
    // Each call takes a fresh value from the clock provider rather than a stored one.
    injectClock(instance, clockProvider.get());
  }

  public static void injectClock(GameDetailFilterTabletFragment instance, p2.a_2 clock) {
    // Overwrites the fragment's clock field, null included.
    instance.clock = clock;
  }
}
