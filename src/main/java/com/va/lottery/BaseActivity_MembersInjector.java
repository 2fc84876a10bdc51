/*
 * Fills the npi wrapper, login repository and loyalty repository fields of a BaseActivity. An
 * instance keeps one provider per field. injectMembers asks each provider for a value and hands it
 * to the matching static inject method, which does the assignment. The static inject methods use
 * no injector state, so they can be called alone with a value already at hand. Either create
 * overload builds the injector, and the javax one adapts its providers first.
 */
package com.va.lottery;

import app.login.ui.LoginRepository;

import loyalty.ui.LoyaltyDataSource;

import dagger.MembersInjector;

import dagger.internal.Provider;
import dagger.internal.Providers;

import npi.NpiWrapper;


public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {

    private final Provider<NpiWrapper> npiWrapperProvider;

    private final Provider<LoginRepository> loginRepositoryProvider;

    private final Provider<LoyaltyDataSource> loyaltyRepositoryProvider;

    /**
     * Only stores the providers, so no dependency is created until injectMembers runs.
     */
    public BaseActivity_MembersInjector(Provider<NpiWrapper> npiWrapperProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
        this.npiWrapperProvider = npiWrapperProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    }

    /**
     * Writes the field directly with no null check, so a null argument is stored as is.
     */
    public static void injectLoyaltyRepository(BaseActivity instance, LoyaltyDataSource loyaltyRepository) {
        instance.loyaltyRepository = loyaltyRepository;
    }

    public static void injectNpiWrapper(BaseActivity instance, NpiWrapper npiWrapper) {
        instance.npiWrapper = npiWrapper;
    }

    public static void injectLoginRepository(BaseActivity instance, LoginRepository loginRepository) {
        instance.loginRepository = loginRepository;
    }

    /**
     * Returns a new injector on every call, and nothing is cached here.
     */
    public static MembersInjector<BaseActivity> create(Provider<NpiWrapper> npiWrapperProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
        return new BaseActivity_MembersInjector(npiWrapperProvider, loginRepositoryProvider, loyaltyRepositoryProvider);
    }

    /**
     * This overload adapts each javax.inject.Provider through Providers.asDaggerProvider, so the
     * injector only ever holds Provider values.
     */
    public static MembersInjector<BaseActivity> create(javax.inject.Provider<NpiWrapper> npiWrapperProvider, javax.inject.Provider<LoginRepository> loginRepositoryProvider, javax.inject.Provider<LoyaltyDataSource> loyaltyRepositoryProvider) {
        return new BaseActivity_MembersInjector(Providers.asDaggerProvider(npiWrapperProvider), Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(loyaltyRepositoryProvider));
    }

    /**
     * Each call asks every provider once, in the order npi wrapper, login repository, loyalty
     * repository, and assigns each value before requesting the next. If a provider throws, the
     * fields after it are left unset.
     */
    @Override
    public void injectMembers(BaseActivity instance) {
        injectNpiWrapper(instance, this.npiWrapperProvider.get());
        injectLoginRepository(instance, this.loginRepositoryProvider.get());
        injectLoyaltyRepository(instance, this.loyaltyRepositoryProvider.get());
    }
}
