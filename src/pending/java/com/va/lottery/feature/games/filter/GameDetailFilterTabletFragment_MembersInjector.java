package com.va.lottery.feature.games.filter;

import dagger.MembersInjector;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GameDetailFilterTabletFragment_MembersInjector
    implements MembersInjector<GameDetailFilterTabletFragment> {
  private final Provider<p2.a_2> clockProvider;

  public GameDetailFilterTabletFragment_MembersInjector(Provider<p2.a_2> clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static MembersInjector<GameDetailFilterTabletFragment> create(
      Provider<p2.a_2> clockProvider) {
    return new GameDetailFilterTabletFragment_MembersInjector(clockProvider);
  }

  public static MembersInjector<GameDetailFilterTabletFragment> create(
      z4.a_2<p2.a_2> clockProvider) {
    // Builds the same injector as the other overload, after passing its argument through Providers.asDaggerProvider.
    return new GameDetailFilterTabletFragment_MembersInjector(Providers.asDaggerProvider(clockProvider));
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
