/*
 * Makes a PriroNiaViewModel on each get(). It resolves all five providers and passes the results
 * to newInstance. Nothing is cached here, so the lifetime of each dependency comes from its
 * provider. The SavedStateHandle provider therefore decides which saved state each new view model
 * receives. The two create overloads differ only in the provider type they accept.
 */
package com.va.lottery.feature.ticket_scanner;

import loyalty.ui.LoyaltyDataSource;

import dagger.internal.Provider;
import dagger.internal.Providers;

import androidx.lifecycle.SavedStateHandle;

import app.prironia.PriroNiaRepository;

import analytics.Analytics;

import app.util.random.DataStore;

/**
 * Builds a PriroNiaViewModel from its repositories, analytics, the data store and the
 * SavedStateHandle.
 */
public final class PriroNiaViewModel_Factory implements Provider<PriroNiaViewModel> {
  /**
   * Passed to the view model as its first constructor argument.
   */
  private final Provider<PriroNiaRepository> priroNiaRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The same DataStore type that PriroNiaFragment_MembersInjector puts into the fragment; whether
   * both get one instance depends on the providers.
   */
  private final Provider<DataStore> datastoreProvider;

  private final Provider<LoyaltyDataSource> loyaltyRepositoryProvider;

  /**
   * Resolved on every get(), so each view model gets whatever handle the provider gives at that
   * moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the five providers; none is called until get().
   */
  public PriroNiaViewModel_Factory(
      Provider<PriroNiaRepository> priroNiaRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<DataStore> datastoreProvider,
      Provider<LoyaltyDataSource> loyaltyRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.priroNiaRepositoryProvider = priroNiaRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.datastoreProvider = datastoreProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PriroNiaViewModel get() {
    // The five providers are called left to right. If any get() throws, no view model is made and
    // the providers already called are not undone.
    return newInstance(priroNiaRepositoryProvider.get(), analyticsProvider.get(), datastoreProvider.get(), loyaltyRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static PriroNiaViewModel_Factory create(
      Provider<PriroNiaRepository> priroNiaRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<DataStore> datastoreProvider,
      Provider<LoyaltyDataSource> loyaltyRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // The first create overload is a plain constructor call, kept next to the javax overload so
    // callers can use either provider type.
    return new PriroNiaViewModel_Factory(priroNiaRepositoryProvider, analyticsProvider, datastoreProvider, loyaltyRepositoryProvider, savedStateHandleProvider);
  }

  public static PriroNiaViewModel_Factory create(
      javax.inject.Provider<PriroNiaRepository> priroNiaRepositoryProvider,
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<DataStore> datastoreProvider,
      javax.inject.Provider<LoyaltyDataSource> loyaltyRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Each javax provider is wrapped with Providers.asDaggerProvider and then forwarded in the
    // same order as the constructor.
    return new PriroNiaViewModel_Factory(Providers.asDaggerProvider(priroNiaRepositoryProvider), Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(datastoreProvider), Providers.asDaggerProvider(loyaltyRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * The argument order must match the PriroNiaViewModel constructor. Callers can build an
   * instance without any providers.
   */
  public static PriroNiaViewModel newInstance(
      PriroNiaRepository priroNiaRepository, Analytics analytics, DataStore datastore,
      LoyaltyDataSource loyaltyRepository, SavedStateHandle savedStateHandle) {
    return new PriroNiaViewModel(priroNiaRepository, analytics, datastore, loyaltyRepository, savedStateHandle);
  }
}
