package com.va.lottery.feature.games.filter;

import dagger.MembersInjector;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GameDetailFilterPhoneFragment_MembersInjector
    implements MembersInjector<GameDetailFilterPhoneFragment> {
  private final Provider<p2.a_2> clockProvider;

  public GameDetailFilterPhoneFragment_MembersInjector(Provider<p2.a_2> clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static MembersInjector<GameDetailFilterPhoneFragment> create(
      Provider<p2.a_2> clockProvider) {
    return new GameDetailFilterPhoneFragment_MembersInjector(clockProvider);
  }

  public static MembersInjector<GameDetailFilterPhoneFragment> create(
      z4.a_2<p2.a_2> clockProvider) {
    // Builds the same injector as the other overload, after passing its argument through Providers.asDaggerProvider.
    return new GameDetailFilterPhoneFragment_MembersInjector(Providers.asDaggerProvider(clockProvider));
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
