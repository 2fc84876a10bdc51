/*
 * Fills WinningNumbersFragment's injected fields from three providers. The npi wrapper and login
 * repository are set through BaseFragment's injector helpers, and analytics is written straight to
 * the fragment's own field. The two create overloads accept either Dagger or javax.inject
 * providers; the javax ones are wrapped with Providers.asDaggerProvider first.
 */
package com.va.lottery.feature.winning_numbers;

import analytics.Analytics;

import com.va.lottery.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import app.login.ui.LoginRepository;

import npi.NpiWrapper;

public final class WinningNumbersFragment_MembersInjector implements MembersInjector<WinningNumbersFragment> {
   private final Provider<NpiWrapper> npiWrapperProvider;
   private final Provider<LoginRepository> loginRepositoryProvider;
   private final Provider<Analytics> analyticsProvider;

   public static MembersInjector<WinningNumbersFragment> create(Provider<NpiWrapper> npiWrapperProvider,
         Provider<LoginRepository> loginRepositoryProvider, Provider<Analytics> analyticsProvider) {
      return new WinningNumbersFragment_MembersInjector(npiWrapperProvider, loginRepositoryProvider,
            analyticsProvider);
   }

   public static MembersInjector<WinningNumbersFragment> create(javax.inject.Provider<NpiWrapper> npiWrapperProvider,
         javax.inject.Provider<LoginRepository> loginRepositoryProvider,
         javax.inject.Provider<Analytics> analyticsProvider) {
      return new WinningNumbersFragment_MembersInjector(Providers.asDaggerProvider(npiWrapperProvider),
            Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(analyticsProvider));
   }

   @Override
   public void injectMembers(WinningNumbersFragment instance) {
      // Each provider's get is called once per injection, in this order, and the injector keeps
      // none of the returned instances.
      BaseFragment_MembersInjector.injectNpiWrapper(instance, npiWrapperProvider.get());
      BaseFragment_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
      // Only this field belongs to WinningNumbersFragment itself; the two above come from
      // BaseFragment.
      injectAnalytics(instance, analyticsProvider.get());
   }

   public WinningNumbersFragment_MembersInjector(Provider<NpiWrapper> npiWrapperProvider,
         Provider<LoginRepository> loginRepositoryProvider, Provider<Analytics> analyticsProvider) {
      this.npiWrapperProvider = npiWrapperProvider;
      this.loginRepositoryProvider = loginRepositoryProvider;
      this.analyticsProvider = analyticsProvider;
   }

   /**
    * Static, so the field can be set without an injector instance; it stores whatever value is
    * passed, null included.
    */
   public static void injectAnalytics(WinningNumbersFragment instance, Analytics analytics) {
      instance.analytics = analytics;
   }
}
