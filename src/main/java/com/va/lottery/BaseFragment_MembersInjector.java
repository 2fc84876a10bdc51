package com.va.lottery;

import app.login.ui.SessionRepository2;

import injectors.FieldInjector;

import inject.Provider2;
import inject.InstanceFactory;

import npi.NpiWrapper;

import providers.InjectionProvider;

public final class BaseFragment_MembersInjector implements FieldInjector<BaseFragment> {

    private final Provider2<NpiWrapper> npiWrapperProvider;

    private final Provider2<SessionRepository2> loginRepositoryProvider;

    /**
     * Only stores the providers. Nothing is resolved until injectMembers runs.
     */
    public BaseFragment_MembersInjector(Provider2<NpiWrapper> npiWrapperProvider, Provider2<SessionRepository2> loginRepositoryProvider) {
        this.npiWrapperProvider = npiWrapperProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
    }

    public static void injectLoginRepository(BaseFragment instance, SessionRepository2 loginRepository) {
        instance.loginRepository = loginRepository;
    }

    public static void injectNpiWrapper(BaseFragment instance, NpiWrapper npiWrapper) {
        instance.npiWrapper = npiWrapper;
    }

    public static FieldInjector<BaseFragment> create(Provider2<NpiWrapper> npiWrapperProvider, Provider2<SessionRepository2> loginRepositoryProvider) {
        return new BaseFragment_MembersInjector(npiWrapperProvider, loginRepositoryProvider);
    }

    /**
     * This overload wraps each InjectionProvider with InstanceFactory.fromProvider, giving the
     * same injector as the Provider2 overload.
     */
    public static FieldInjector<BaseFragment> create(InjectionProvider<NpiWrapper> npiWrapperProvider, InjectionProvider<SessionRepository2> loginRepositoryProvider) {
        return new BaseFragment_MembersInjector(InstanceFactory.fromProvider(npiWrapperProvider), InstanceFactory.fromProvider(loginRepositoryProvider));
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        // The NPI wrapper is set before the login repository. If its provider throws,
        // loginRepository is left untouched.
        injectNpiWrapper(instance, this.npiWrapperProvider.get());
        injectLoginRepository(instance, this.loginRepositoryProvider.get());
    }
}
