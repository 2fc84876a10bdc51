/*
 * Produces PromosViewModel instances from five providers: a repository, color and string
 * resources, analytics and a data store. get resolves all five on every call and forwards them in
 * constructor order to newInstance, so each call builds a separate view model. The two create
 * overloads only differ in whether the providers need adapting first.
 */
package com.va.lottery.feature.promos;

import dagger.internal.Providers;
import dagger.internal.Provider;
import colors.ColorResources;
import app.ui.PromosRepository;
import app.util.random.DataStore;
import resources.StringResources;
import analytics.Analytics;

public final class PromosViewModel_Factory implements Provider {
    private final Provider<PromosRepository> promoRepositoryProvider;
    private final Provider<ColorResources> colorResourcesProvider;
    private final Provider<StringResources> stringResourcesProvider;
    private final Provider<Analytics> analyticsProvider;
    /**
     * Like the other providers, this one is read on every get rather than once at construction.
     */
    private final Provider<DataStore> datastoreProvider;

    /**
     * The order here, in both create overloads and in newInstance must stay aligned. All five
     * element types differ, so a swap is caught at compile time.
     */
    public PromosViewModel_Factory(Provider<PromosRepository> promoRepositoryProvider, Provider<ColorResources> colorResourcesProvider, Provider<StringResources> stringResourcesProvider, Provider<Analytics> analyticsProvider, Provider<DataStore> datastoreProvider) {
        this.promoRepositoryProvider = promoRepositoryProvider;
        this.colorResourcesProvider = colorResourcesProvider;
        this.stringResourcesProvider = stringResourcesProvider;
        this.analyticsProvider = analyticsProvider;
        this.datastoreProvider = datastoreProvider;
    }

    @Override
    public PromosViewModel get() {
        // The arguments are evaluated left to right, so the repository provider is asked first and
        // the data store provider last.
        return newInstance(promoRepositoryProvider.get(), colorResourcesProvider.get(), stringResourcesProvider.get(), analyticsProvider.get(), datastoreProvider.get());
    }

    /**
     * Overload taking javax.inject.Provider arguments. Each one is wrapped with Providers.asDaggerProvider
     * before it is stored.
     */
    public static PromosViewModel_Factory create(javax.inject.Provider<PromosRepository> promoRepositoryProvider, javax.inject.Provider<ColorResources> colorResourcesProvider, javax.inject.Provider<StringResources> stringResourcesProvider, javax.inject.Provider<Analytics> analyticsProvider, javax.inject.Provider<DataStore> datastoreProvider) {
        return new PromosViewModel_Factory(Providers.asDaggerProvider(promoRepositoryProvider), Providers.asDaggerProvider(colorResourcesProvider), Providers.asDaggerProvider(stringResourcesProvider), Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(datastoreProvider));
    }

    /**
     * Keeps the given providers unchanged.
     */
    public static PromosViewModel_Factory create(Provider<PromosRepository> promoRepositoryProvider, Provider<ColorResources> colorResourcesProvider, Provider<StringResources> stringResourcesProvider, Provider<Analytics> analyticsProvider, Provider<DataStore> datastoreProvider) {
        return new PromosViewModel_Factory(promoRepositoryProvider, colorResourcesProvider, stringResourcesProvider, analyticsProvider, datastoreProvider);
    }

    /**
     * Builds a view model directly from resolved values, for callers that hold no providers.
     */
    public static PromosViewModel newInstance(PromosRepository promoRepository, ColorResources colorResources, StringResources stringResources, Analytics analytics, DataStore datastore) {
        return new PromosViewModel(promoRepository, colorResources, stringResources, analytics, datastore);
    }
}
