/*
 * Sets the fragment's injectable fields from three providers. The two fields that belong to
 * BaseFragment are set through BaseFragment_MembersInjector, and the analytics field is assigned
 * directly. Either create overload builds an injector; the javax overload adapts each provider
 * first. injectMembers pulls a value from each provider on every call.
 */
package com.va.lottery.feature.retail_locator;

import analytics.Analytics;

import com.va.lottery.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import app.login.ui.LoginRepository;

import npi.NpiWrapper;

public final class RetailLocatorFragment_MembersInjector implements MembersInjector<RetailLocatorFragment> {
    private final dagger.internal.Provider<Analytics> analyticsProvider;
    private final dagger.internal.Provider<LoginRepository> loginRepositoryProvider;
    private final dagger.internal.Provider<NpiWrapper> npiWrapperProvider;

    /**
     * The parameter order differs from the field declaration order, and both create overloads pass
     * arguments in this same order: npiWrapper, loginRepository, analytics.
     */
    public RetailLocatorFragment_MembersInjector(dagger.internal.Provider<NpiWrapper> npiWrapperProvider, dagger.internal.Provider<LoginRepository> loginRepositoryProvider, dagger.internal.Provider<Analytics> analyticsProvider) {
        this.npiWrapperProvider = npiWrapperProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<RetailLocatorFragment> create(dagger.internal.Provider<NpiWrapper> npiWrapperProvider, dagger.internal.Provider<LoginRepository> loginRepositoryProvider, dagger.internal.Provider<Analytics> analyticsProvider) {
        return new RetailLocatorFragment_MembersInjector(npiWrapperProvider, loginRepositoryProvider, analyticsProvider);
    }

    /**
     * Static, so the field can be set without an injector instance; it writes the field directly,
     * so that field must not be private.
     */
    public static void injectAnalytics(RetailLocatorFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    @Override
    public void injectMembers(RetailLocatorFragment instance) {
        // Base class fields are set before the subclass's own field, so the providers' get calls
        // run once each, in this order, on every injectMembers call.
        BaseFragment_MembersInjector.injectNpiWrapper(instance, this.npiWrapperProvider.get());
        BaseFragment_MembersInjector.injectLoginRepository(instance, this.loginRepositoryProvider.get());
        injectAnalytics(instance, this.analyticsProvider.get());
    }

    /**
     * Overload that takes the other provider type and adapts each one through dagger.internal.Providers.a before
     * constructing.
     */
    public static MembersInjector<RetailLocatorFragment> create(javax.inject.Provider<NpiWrapper> npiWrapperProvider, javax.inject.Provider<LoginRepository> loginRepositoryProvider, javax.inject.Provider<Analytics> analyticsProvider) {
        return new RetailLocatorFragment_MembersInjector(dagger.internal.Providers.asDaggerProvider(npiWrapperProvider), dagger.internal.Providers.asDaggerProvider(loginRepositoryProvider), dagger.internal.Providers.asDaggerProvider(analyticsProvider));
    }
}
