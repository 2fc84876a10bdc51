package com.va.lottery.feature.promos;

import providers.InstanceFactory;
import providers.Provider2;
import colors.ColorResources;
import app.login.ui.SessionRepository2;
import app.ui.PromosRepository;
import androidx.lifecycle.SavedStateHandle;
import resources.StringResources;
import analytics.Analytics;
import injection.InjectionProvider;

/**
 * Builds a new PromoDetailViewModel on each get(). Nothing is cached here, so every caller gets
 * its own instance.
 */
public final class PromoDetailViewModel_Factory implements Provider2 {
    private final Provider2<PromosRepository> promoRepositoryProvider;
    private final Provider2<SessionRepository2> loginRepositoryProvider;
    private final Provider2<ColorResources> colorResourcesProvider;
    private final Provider2<StringResources> stringResourcesProvider;
    private final Provider2<Analytics> analyticsProvider;
    private final Provider2<SavedStateHandle> savedStateHandleProvider;

    public PromoDetailViewModel_Factory(Provider2<PromosRepository> promoRepositoryProvider, Provider2<SessionRepository2> loginRepositoryProvider, Provider2<ColorResources> colorResourcesProvider, Provider2<StringResources> stringResourcesProvider, Provider2<Analytics> analyticsProvider, Provider2<SavedStateHandle> savedStateHandleProvider) {
        this.promoRepositoryProvider = promoRepositoryProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.colorResourcesProvider = colorResourcesProvider;
        this.stringResourcesProvider = stringResourcesProvider;
        this.analyticsProvider = analyticsProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    /**
     * Reads each provider exactly once per call. Whether a dependency is shared or new each time
     * is decided by its provider, not here.
     */
    @Override
    public PromoDetailViewModel get() {
        return newInstance(promoRepositoryProvider.get(), loginRepositoryProvider.get(), colorResourcesProvider.get(), stringResourcesProvider.get(), analyticsProvider.get(), savedStateHandleProvider.get());
    }

    /**
     * Overload for InjectionProvider arguments. Each one is adapted with InstanceFactory.create
     * and then stored like the Provider2 overload.
     */
    public static PromoDetailViewModel_Factory create(InjectionProvider<PromosRepository> promoRepositoryProvider, InjectionProvider<SessionRepository2> loginRepositoryProvider, InjectionProvider<ColorResources> colorResourcesProvider, InjectionProvider<StringResources> stringResourcesProvider, InjectionProvider<Analytics> analyticsProvider, InjectionProvider<SavedStateHandle> savedStateHandleProvider) {
        return new PromoDetailViewModel_Factory(InstanceFactory.create(promoRepositoryProvider), InstanceFactory.create(loginRepositoryProvider), InstanceFactory.create(colorResourcesProvider), InstanceFactory.create(stringResourcesProvider), InstanceFactory.create(analyticsProvider), InstanceFactory.create(savedStateHandleProvider));
    }

    /**
     * Stores the given providers unchanged and resolves nothing until get() is called.
     */
    public static PromoDetailViewModel_Factory create(Provider2<PromosRepository> promoRepositoryProvider, Provider2<SessionRepository2> loginRepositoryProvider, Provider2<ColorResources> colorResourcesProvider, Provider2<StringResources> stringResourcesProvider, Provider2<Analytics> analyticsProvider, Provider2<SavedStateHandle> savedStateHandleProvider) {
        return new PromoDetailViewModel_Factory(promoRepositoryProvider, loginRepositoryProvider, colorResourcesProvider, stringResourcesProvider, analyticsProvider, savedStateHandleProvider);
    }

    /**
     * Builds the view model from values that are already resolved, without touching any provider.
     * The argument order must follow the PromoDetailViewModel constructor.
     */
    public static PromoDetailViewModel newInstance(PromosRepository promoRepository, SessionRepository2 loginRepository, ColorResources colorResources, StringResources stringResources, Analytics analytics, SavedStateHandle savedStateHandle) {
        return new PromoDetailViewModel(promoRepository, loginRepository, colorResources, stringResources, analytics, savedStateHandle);
    }
}
