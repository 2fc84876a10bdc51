/*
 * Supplies FilterViewModel instances to Dagger on demand. Each get call asks the three stored
 * providers for their values and passes them to newInstance, which runs the view model
 * constructor. The two static create overloads are the ways to build the factory. The javax.inject
 * overload first converts each argument with Providers.asDaggerProvider. Apart from its final
 * provider fields the factory keeps no state, so one instance can serve any number of get calls.
 */
package com.va.lottery.feature.games.filter;

import resources.StringResources;

import analytics.Analytics;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FilterViewModel_Factory implements Provider<FilterViewModel> {
  private final Provider<StringResources> stringResourcesProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FilterViewModel_Factory(Provider<StringResources> stringResourcesProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.stringResourcesProvider = stringResourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FilterViewModel get() {
    // The providers are queried again on every get, in constructor parameter order. Whether two
    // view models share a StringResources or Analytics therefore depends on how each provider was
    // bound, not on this factory.
    return newInstance(stringResourcesProvider.get(), analyticsProvider.get(), savedStateHandleProvider.get());
  }

  public static FilterViewModel_Factory create(
      Provider<StringResources> stringResourcesProvider, Provider<Analytics> analyticsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // The providers are stored as given and are not queried here, so nothing is resolved until the
    // first get.
    return new FilterViewModel_Factory(stringResourcesProvider, analyticsProvider, savedStateHandleProvider);
  }

  public static FilterViewModel_Factory create(
      javax.inject.Provider<StringResources> stringResourcesProvider, javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Same result as the other create once each argument has gone through Providers.asDaggerProvider.
    return new FilterViewModel_Factory(Providers.asDaggerProvider(stringResourcesProvider), Providers.asDaggerProvider(analyticsProvider),
        Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Being static, this lets a caller that already holds resolved values build the view model
   * directly, with no factory instance or providers involved.
   */
  public static FilterViewModel newInstance(StringResources stringResources, Analytics analytics,
      SavedStateHandle savedStateHandle) {
    return new FilterViewModel(stringResources, analytics);
  }
}
