/*
 * Builds a PromoDetailViewModel from six dependencies that are held as providers. get asks every
 * provider for a fresh value and passes the values, in constructor order, to newInstance, which is
 * the only place the constructor is called. Nothing is cached, so each get yields a new view
 * model. The two create overloads differ only in the provider type they accept: the javax overload
 * adapts each argument before storing it.
 */
package com.va.lottery.feature.promos;

import dagger.internal.Providers;
import dagger.internal.Provider;
import colors.ColorResources;
import app.login.ui.LoginRepository;
import app.ui.PromosRepository;
import androidx.lifecycle.SavedStateHandle;
import resources.StringResources;
import analytics.Analytics;

public final class PromoDetailViewModel_Factory implements Provider {
    private final Provider<PromosRepository> promoRepositoryProvider;
    private final Provider<LoginRepository> loginRepositoryProvider;
    private final Provider<ColorResources> colorResourcesProvider;
    private final Provider<StringResources> stringResourcesProvider;
    private final Provider<Analytics> analyticsProvider;
    /**
     * This provider is asked again on every get, so each view model receives whatever handle the
     * provider yields at that moment.
     */
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    /**
     * The parameter order must match the create overloads and newInstance. The six element types
     * are all distinct, so swapping two arguments fails to compile rather than silently passing
     * the wrong dependency.
     */
    public PromoDetailViewModel_Factory(Provider<PromosRepository> promoRepositoryProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<ColorResources> colorResourcesProvider, Provider<StringResources> stringResourcesProvider, Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
        this.promoRepositoryProvider = promoRepositoryProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.colorResourcesProvider = colorResourcesProvider;
        this.stringResourcesProvider = stringResourcesProvider;
        this.analyticsProvider = analyticsProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public PromoDetailViewModel get() {
        // Java evaluates the arguments left to right, so the repositories are obtained first, then
        // the color and string resources, then analytics, and the saved-state handle comes last.
        return newInstance(promoRepositoryProvider.get(), loginRepositoryProvider.get(), colorResourcesProvider.get(), stringResourcesProvider.get(), analyticsProvider.get(), savedStateHandleProvider.get());
    }

    /**
     * Overload for javax.inject.Provider arguments. Each one is adapted with Providers.asDaggerProvider
     * and then stored like the Provider overload.
     */
    public static PromoDetailViewModel_Factory create(javax.inject.Provider<PromosRepository> promoRepositoryProvider, javax.inject.Provider<LoginRepository> loginRepositoryProvider, javax.inject.Provider<ColorResources> colorResourcesProvider, javax.inject.Provider<StringResources> stringResourcesProvider, javax.inject.Provider<Analytics> analyticsProvider, javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
        return new PromoDetailViewModel_Factory(Providers.asDaggerProvider(promoRepositoryProvider), Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(colorResourcesProvider), Providers.asDaggerProvider(stringResourcesProvider), Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(savedStateHandleProvider));
    }

    /**
     * Stores the given providers as they are, without wrapping them.
     */
    public static PromoDetailViewModel_Factory create(Provider<PromosRepository> promoRepositoryProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<ColorResources> colorResourcesProvider, Provider<StringResources> stringResourcesProvider, Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
        return new PromoDetailViewModel_Factory(promoRepositoryProvider, loginRepositoryProvider, colorResourcesProvider, stringResourcesProvider, analyticsProvider, savedStateHandleProvider);
    }

    /**
     * Lets callers that already hold resolved values build the view model without any provider.
     * The argument order mirrors the constructor call below.
     */
    public static PromoDetailViewModel newInstance(PromosRepository promoRepository, LoginRepository loginRepository, ColorResources colorResources, StringResources stringResources, Analytics analytics, SavedStateHandle savedStateHandle) {
        return new PromoDetailViewModel(promoRepository, loginRepository, colorResources, stringResources, analytics, savedStateHandle);
    }
}
