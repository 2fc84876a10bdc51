package com.va.lottery;

import app.login.ui.SessionRepository2;

import loyalty.ui.LoyaltyDataSource;

import injectors.FieldInjector;

import inject.Provider2;
import inject.InstanceFactory;

import npi.NpiWrapper;

import providers.InjectionProvider;

public final class BaseActivity_MembersInjector implements FieldInjector<BaseActivity> {

    private final Provider2<NpiWrapper> npiWrapperProvider;

    private final Provider2<SessionRepository2> loginRepositoryProvider;

    private final Provider2<LoyaltyDataSource> loyaltyRepositoryProvider;

    /**
     * Only stores the providers. Nothing is fetched until injectMembers runs, so building the
     * injector never builds its dependencies.
     */
    public BaseActivity_MembersInjector(Provider2<NpiWrapper> npiWrapperProvider, Provider2<SessionRepository2> loginRepositoryProvider, Provider2<LoyaltyDataSource> loyaltyRepositoryProvider) {
        this.npiWrapperProvider = npiWrapperProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    }

    /**
     * The static setters assign one field directly, without needing provider instances.
     */
    public static void injectLoyaltyRepository(BaseActivity instance, LoyaltyDataSource loyaltyRepository) {
        instance.loyaltyRepository = loyaltyRepository;
    }

    public static void injectNpiWrapper(BaseActivity instance, NpiWrapper npiWrapper) {
        instance.npiWrapper = npiWrapper;
    }

    public static void injectLoginRepository(BaseActivity instance, SessionRepository2 loginRepository) {
        instance.loginRepository = loginRepository;
    }

    public static FieldInjector<BaseActivity> create(Provider2<NpiWrapper> npiWrapperProvider, Provider2<SessionRepository2> loginRepositoryProvider, Provider2<LoyaltyDataSource> loyaltyRepositoryProvider) {
        return new BaseActivity_MembersInjector(npiWrapperProvider, loginRepositoryProvider, loyaltyRepositoryProvider);
    }

    /**
     * This overload adapts each InjectionProvider through InstanceFactory.fromProvider, so the
     * injector only ever holds Provider2 values.
     */
    public static FieldInjector<BaseActivity> create(InjectionProvider<NpiWrapper> npiWrapperProvider, InjectionProvider<SessionRepository2> loginRepositoryProvider, InjectionProvider<LoyaltyDataSource> loyaltyRepositoryProvider) {
        return new BaseActivity_MembersInjector(InstanceFactory.fromProvider(npiWrapperProvider), InstanceFactory.fromProvider(loginRepositoryProvider), InstanceFactory.fromProvider(loyaltyRepositoryProvider));
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        // Fields are set in this fixed order, with one get per provider per call. If a get throws,
        // the fields after it stay unset.
        injectNpiWrapper(instance, this.npiWrapperProvider.get());
        injectLoginRepository(instance, this.loginRepositoryProvider.get());
        injectLoyaltyRepository(instance, this.loyaltyRepositoryProvider.get());
    }
}
