/*
 * Builds a GameVisibilityService from a feature flag repository and a clock, each drawn from its
 * own provider when get is called.
 */
package com.va.lottery.data.domain.game;

import dagger.internal.Provider;
import dagger.internal.Providers;

import com.va.lottery.feature_flags.FeatureFlagRepository;

import datetime.Clock;

public final class GameVisibilityService_Factory implements Provider<GameVisibilityService> {
  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  private final Provider<Clock> clockProvider;

  public GameVisibilityService_Factory(Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<Clock> clockProvider) {
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public GameVisibilityService get() {
    // Both providers are queried on every get, so each call yields a new service built from
    // whatever instances they hand out at that moment.
    return newInstance(featureFlagRepositoryProvider.get(), clockProvider.get());
  }

  public static GameVisibilityService_Factory create(
      javax.inject.Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      javax.inject.Provider<Clock> clockProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, then builds the factory
    // the same way as the other overload.
    return new GameVisibilityService_Factory(Providers.asDaggerProvider(featureFlagRepositoryProvider),
        Providers.asDaggerProvider(clockProvider));
  }

  public static GameVisibilityService_Factory create(
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<Clock> clockProvider) {
    return new GameVisibilityService_Factory(featureFlagRepositoryProvider, clockProvider);
  }

  public static GameVisibilityService newInstance(FeatureFlagRepository featureFlagRepository,
      Clock clock) {
    // The argument order, repository then clock, must match the GameVisibilityService constructor.
    return new GameVisibilityService(featureFlagRepository, clock);
  }
}
