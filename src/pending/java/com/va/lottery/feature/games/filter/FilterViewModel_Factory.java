package com.va.lottery.feature.games.filter;

import C3.a_2;

import W1.b_2;

import androidx.lifecycle.M_2;

import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each get builds a fresh FilterViewModel; no instance is kept between calls.
 */
public final class FilterViewModel_Factory implements Provider<FilterViewModel> {
  private final Provider<a_2> stringResourcesProvider;

  private final Provider<b_2> analyticsProvider;

  private final Provider<M_2> savedStateHandleProvider;

  public FilterViewModel_Factory(Provider<a_2> stringResourcesProvider,
      Provider<b_2> analyticsProvider, Provider<M_2> savedStateHandleProvider) {
    this.stringResourcesProvider = stringResourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FilterViewModel get() {
    // All three providers are read on every call. The argument order must match newInstance and
    // the FilterViewModel constructor.
    return newInstance(stringResourcesProvider.get(), analyticsProvider.get(), savedStateHandleProvider.get());
  }

  public static FilterViewModel_Factory create(
      Provider<a_2> stringResourcesProvider, Provider<b_2> analyticsProvider,
      Provider<M_2> savedStateHandleProvider) {
    return new FilterViewModel_Factory(stringResourcesProvider, analyticsProvider, savedStateHandleProvider);
  }

  public static FilterViewModel_Factory create(
      z4.a_2<a_2> stringResourcesProvider, z4.a_2<b_2> analyticsProvider,
      z4.a_2<M_2> savedStateHandleProvider) {
    // Same result as the other create once each argument has gone through Providers.asDaggerProvider.
    return new FilterViewModel_Factory(Providers.asDaggerProvider(stringResourcesProvider), Providers.asDaggerProvider(analyticsProvider),
        Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Skips the providers and does no null checks on the values passed in.
   */
  public static FilterViewModel newInstance(a_2 stringResources, b_2 analytics,
      M_2 savedStateHandle) {
    return new FilterViewModel(stringResources, analytics, savedStateHandle);
  }
}
