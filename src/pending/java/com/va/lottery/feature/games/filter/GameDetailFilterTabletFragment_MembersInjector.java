/*
 * Assigns a Clock to the clock field of a GameDetailFilterTabletFragment. injectMembers draws the
 * value from the held provider on each call and delegates to the static injectClock. The
 * javax.inject create overload wraps its argument with Providers.asDaggerProvider before building
 * the same injector.
 */
package com.va.lottery.feature.games.filter;

import dagger.MembersInjector;

import dagger.internal.Provider;
import dagger.internal.Providers;
import datetime.Clock;

public final class GameDetailFilterTabletFragment_MembersInjector
    implements MembersInjector<GameDetailFilterTabletFragment> {
  private final Provider<Clock> clockProvider;

  public GameDetailFilterTabletFragment_MembersInjector(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static MembersInjector<GameDetailFilterTabletFragment> create(
      Provider<Clock> clockProvider) {
    return new GameDetailFilterTabletFragment_MembersInjector(clockProvider);
  }

  public static MembersInjector<GameDetailFilterTabletFragment> create(
      javax.inject.Provider<Clock> clockProvider) {
    // Builds the same injector as the other overload, after passing its argument through Providers.asDaggerProvider.
    return new GameDetailFilterTabletFragment_MembersInjector(Providers.asDaggerProvider(clockProvider));
  }

  @Override
  public void injectMembers(GameDetailFilterTabletFragment instance) {
    // Each injectMembers call queries the provider anew, so repeated injections see whatever that
    // binding returns at that moment.
    injectClock(instance, clockProvider.get());
  }

  /**
   * Plain overwrite of the field, with no check on the previous value or on null.
   */
  public static void injectClock(GameDetailFilterTabletFragment instance, Clock clock) {
    instance.clock = clock;
  }
}
