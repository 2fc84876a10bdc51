/*
 * Fills the npi wrapper and login repository fields of a BaseFragment. Its two stored providers
 * are read in injectMembers, and each value goes to a static inject method that assigns the field.
 * Those methods can also be used alone with a ready value. The javax create overload adapts its
 * providers and then builds the same injector.
 */
package com.va.lottery;

import app.login.ui.LoginRepository;

import dagger.MembersInjector;

import dagger.internal.Provider;
import dagger.internal.Providers;

import npi.NpiWrapper;


public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {

    private final Provider<NpiWrapper> npiWrapperProvider;

    private final Provider<LoginRepository> loginRepositoryProvider;

    /**
     * Providers are only stored here and are not called until injectMembers.
     */
    public BaseFragment_MembersInjector(Provider<NpiWrapper> npiWrapperProvider, Provider<LoginRepository> loginRepositoryProvider) {
        this.npiWrapperProvider = npiWrapperProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
    }

    /**
     * Assigns the field directly, with no null check.
     */
    public static void injectLoginRepository(BaseFragment instance, LoginRepository loginRepository) {
        instance.loginRepository = loginRepository;
    }

    public static void injectNpiWrapper(BaseFragment instance, NpiWrapper npiWrapper) {
        instance.npiWrapper = npiWrapper;
    }

    public static MembersInjector<BaseFragment> create(Provider<NpiWrapper> npiWrapperProvider, Provider<LoginRepository> loginRepositoryProvider) {
        return new BaseFragment_MembersInjector(npiWrapperProvider, loginRepositoryProvider);
    }

    /**
     * This overload wraps each javax.inject.Provider with Providers.asDaggerProvider, giving the
     * same injector as the Provider overload.
     */
    public static MembersInjector<BaseFragment> create(javax.inject.Provider<NpiWrapper> npiWrapperProvider, javax.inject.Provider<LoginRepository> loginRepositoryProvider) {
        return new BaseFragment_MembersInjector(Providers.asDaggerProvider(npiWrapperProvider), Providers.asDaggerProvider(loginRepositoryProvider));
    }

    /**
     * The npi wrapper is requested and assigned before the login repository. If the first get
     * throws, neither field is set.
     */
    @Override
    public void injectMembers(BaseFragment instance) {
        injectNpiWrapper(instance, this.npiWrapperProvider.get());
        injectLoginRepository(instance, this.loginRepositoryProvider.get());
    }
}
