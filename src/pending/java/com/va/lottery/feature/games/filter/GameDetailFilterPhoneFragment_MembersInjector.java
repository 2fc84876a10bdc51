/*
 * Sets the clock field of a GameDetailFilterPhoneFragment from a stored Clock provider.
 * injectMembers fetches one Clock per call and passes it to the static injectClock, which does the
 * assignment. The create overloads differ only in the provider type they accept.
 */
package com.va.lottery.feature.games.filter;

import dagger.MembersInjector;

import dagger.internal.Provider;
import dagger.internal.Providers;
import datetime.Clock;

public final class GameDetailFilterPhoneFragment_MembersInjector
    implements MembersInjector<GameDetailFilterPhoneFragment> {
  private final Provider<Clock> clockProvider;

  public GameDetailFilterPhoneFragment_MembersInjector(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static MembersInjector<GameDetailFilterPhoneFragment> create(
      Provider<Clock> clockProvider) {
    return new GameDetailFilterPhoneFragment_MembersInjector(clockProvider);
  }

  public static MembersInjector<GameDetailFilterPhoneFragment> create(
      javax.inject.Provider<Clock> clockProvider) {
    // Builds the same injector as the other overload, after passing its argument through Providers.asDaggerProvider.
    return new GameDetailFilterPhoneFragment_MembersInjector(Providers.asDaggerProvider(clockProvider));
  }

  @Override
  public void injectMembers(GameDetailFilterPhoneFragment instance) {
    // The clock is read at injection time rather than when the injector is built, so the injector
    // itself holds only the provider.
    injectClock(instance, clockProvider.get());
  }

  /**
   * Replaces whatever clock the fragment already held, and null is stored unchanged.
   */
  public static void injectClock(GameDetailFilterPhoneFragment instance, Clock clock) {
    instance.clock = clock;
  }
}
