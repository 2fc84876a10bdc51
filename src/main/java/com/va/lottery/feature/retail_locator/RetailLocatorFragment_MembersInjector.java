package com.va.lottery.feature.retail_locator;

import analytics.Analytics;

import com.va.lottery.BaseFragment_MembersInjector;

import login.LoginRepository;

import npi.NpiWrapper;

/**
 * Fills the injected fields of the fragment from providers held by this injector.
 */
public final class RetailLocatorFragment_MembersInjector implements P3.a_2<RetailLocatorFragment> {
    private final a4.d_2<Analytics> analyticsProvider;
    private final a4.d_2<LoginRepository> loginRepositoryProvider;
    private final a4.d_2<NpiWrapper> npiWrapperProvider;

    public RetailLocatorFragment_MembersInjector(a4.d_2<NpiWrapper> npiWrapperProvider, a4.d_2<LoginRepository> loginRepositoryProvider, a4.d_2<Analytics> analyticsProvider) {
        this.npiWrapperProvider = npiWrapperProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static P3.a_2<RetailLocatorFragment> create(a4.d_2<NpiWrapper> npiWrapperProvider, a4.d_2<LoginRepository> loginRepositoryProvider, a4.d_2<Analytics> analyticsProvider) {
        return new RetailLocatorFragment_MembersInjector(npiWrapperProvider, loginRepositoryProvider, analyticsProvider);
    }

    public static void injectAnalytics(RetailLocatorFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    @Override
    public void injectMembers(RetailLocatorFragment instance) {
        // Base-class fields are set first, then this class's own field. Each provider is queried
        // on every call, so scoping is left to the provider.
        BaseFragment_MembersInjector.injectNpiWrapper(instance, this.npiWrapperProvider.get());
        BaseFragment_MembersInjector.injectLoginRepository(instance, this.loginRepositoryProvider.get());
        injectAnalytics(instance, this.analyticsProvider.get());
    }

    /**
     * Overload that takes the other provider type and adapts each one through a4.e_2.a before
     * constructing.
     */
    public static P3.a_2<RetailLocatorFragment> create(w4.a_2<NpiWrapper> npiWrapperProvider, w4.a_2<LoginRepository> loginRepositoryProvider, w4.a_2<Analytics> analyticsProvider) {
        return new RetailLocatorFragment_MembersInjector(a4.e_2.a(npiWrapperProvider), a4.e_2.a(loginRepositoryProvider), a4.e_2.a(analyticsProvider));
    }
}
