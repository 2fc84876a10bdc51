/*
 * Fills the injected fields of a PriroNiaFragment from five providers. injectMembers resolves each
 * provider once per call. The two fields declared in BaseFragment go through
 * BaseFragment_MembersInjector, and the three fragment fields go through the static helpers below.
 * A new instance is made for each create call, and the only state it holds is the provider set.
 */
package com.va.lottery.feature.ticket_scanner;

import app.login.ui.LoginRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import npi.NpiWrapper;

import analytics.Analytics;

import app.util.random.DataStore;

import com.google.android.play.core.review.ReviewManager;
import com.va.lottery.BaseFragment_MembersInjector;

/**
 * Sets the injected fields of PriroNiaFragment from five providers, including the fields
 * declared in BaseFragment.
 */
public final class PriroNiaFragment_MembersInjector implements MembersInjector<PriroNiaFragment> {
  /**
   * All five providers are held unresolved; get() runs only inside injectMembers, so each
   * injection may receive new objects, depending on each provider's scope.
   */
  private final Provider<NpiWrapper> npiWrapperProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ReviewManager> reviewManagerProvider;

  private final Provider<DataStore> datastoreProvider;

  public PriroNiaFragment_MembersInjector(
      Provider<NpiWrapper> npiWrapperProvider, Provider<LoginRepository> loginRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ReviewManager> reviewManagerProvider,
      Provider<DataStore> datastoreProvider) {
    // Every parameter has a distinct type, so passing arguments in the wrong order fails to
    // compile rather than miswiring a field.
    this.npiWrapperProvider = npiWrapperProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.reviewManagerProvider = reviewManagerProvider;
    this.datastoreProvider = datastoreProvider;
  }

  public static MembersInjector<PriroNiaFragment> create(
      Provider<NpiWrapper> npiWrapperProvider, Provider<LoginRepository> loginRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ReviewManager> reviewManagerProvider,
      Provider<DataStore> datastoreProvider) {
    return new PriroNiaFragment_MembersInjector(npiWrapperProvider, loginRepositoryProvider, analyticsProvider, reviewManagerProvider, datastoreProvider);
  }

  /**
   * Overload for javax.inject providers: each one is wrapped by Providers.asDaggerProvider, and
   * the result behaves like the Dagger-provider overload.
   */
  public static MembersInjector<PriroNiaFragment> create(
      javax.inject.Provider<NpiWrapper> npiWrapperProvider,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<ReviewManager> reviewManagerProvider,
      javax.inject.Provider<DataStore> datastoreProvider) {
    return new PriroNiaFragment_MembersInjector(Providers.asDaggerProvider(npiWrapperProvider), Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(reviewManagerProvider), Providers.asDaggerProvider(datastoreProvider));
  }

  @Override
  public void injectMembers(PriroNiaFragment instance) {
    // The base-class fields are set first, then the fields of PriroNiaFragment. There is no null
    // check, so a provider that returns null leaves that field null.
    BaseFragment_MembersInjector.injectNpiWrapper(instance, npiWrapperProvider.get());
    BaseFragment_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    // These three calls use the helpers below, which can also be called directly to set one field
    // without the providers.
    injectAnalytics(instance, analyticsProvider.get());
    injectReviewManager(instance, reviewManagerProvider.get());
    injectDatastore(instance, datastoreProvider.get());
  }

  /**
   * These assign the field directly, so analytics, reviewManager and datastore cannot be private
   * in PriroNiaFragment.
   */
  public static void injectAnalytics(PriroNiaFragment instance, Analytics analytics) {
    // Overwrites any earlier value, so a second injectMembers call replaces all three fields with
    // fresh provider results.
    instance.analytics = analytics;
  }

  public static void injectReviewManager(PriroNiaFragment instance, ReviewManager reviewManager) {
    instance.reviewManager = reviewManager;
  }

  public static void injectDatastore(PriroNiaFragment instance, DataStore datastore) {
    instance.datastore = datastore;
  }
}
