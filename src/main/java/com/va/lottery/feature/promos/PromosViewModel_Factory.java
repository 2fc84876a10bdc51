package com.va.lottery.feature.promos;

import providers.InstanceFactory;
import providers.Provider2;
import colors.ColorResources;
import app.ui.PromosRepository;
import app.util.random.DataStore;
import resources.StringResources;
import analytics.Analytics;
import injection.InjectionProvider;

/**
 * Builds a new PromosViewModel on each get() and keeps no instance between calls.
 */
public final class PromosViewModel_Factory implements Provider2 {
    private final Provider2<PromosRepository> promoRepositoryProvider;
    private final Provider2<ColorResources> colorResourcesProvider;
    private final Provider2<StringResources> stringResourcesProvider;
    private final Provider2<Analytics> analyticsProvider;
    private final Provider2<DataStore> datastoreProvider;

    public PromosViewModel_Factory(Provider2<PromosRepository> promoRepositoryProvider, Provider2<ColorResources> colorResourcesProvider, Provider2<StringResources> stringResourcesProvider, Provider2<Analytics> analyticsProvider, Provider2<DataStore> datastoreProvider) {
        this.promoRepositoryProvider = promoRepositoryProvider;
        this.colorResourcesProvider = colorResourcesProvider;
        this.stringResourcesProvider = stringResourcesProvider;
        this.analyticsProvider = analyticsProvider;
        this.datastoreProvider = datastoreProvider;
    }

    /**
     * Reads each of the five providers once per call. Sharing of the repository, resources,
     * analytics or data store depends on those providers.
     */
    @Override
    public PromosViewModel get() {
        return newInstance(promoRepositoryProvider.get(), colorResourcesProvider.get(), stringResourcesProvider.get(), analyticsProvider.get(), datastoreProvider.get());
    }

    /**
     * Overload taking InjectionProvider arguments. Each one is wrapped with InstanceFactory.create
     * before it is stored.
     */
    public static PromosViewModel_Factory create(InjectionProvider<PromosRepository> promoRepositoryProvider, InjectionProvider<ColorResources> colorResourcesProvider, InjectionProvider<StringResources> stringResourcesProvider, InjectionProvider<Analytics> analyticsProvider, InjectionProvider<DataStore> datastoreProvider) {
        return new PromosViewModel_Factory(InstanceFactory.create(promoRepositoryProvider), InstanceFactory.create(colorResourcesProvider), InstanceFactory.create(stringResourcesProvider), InstanceFactory.create(analyticsProvider), InstanceFactory.create(datastoreProvider));
    }

    public static PromosViewModel_Factory create(Provider2<PromosRepository> promoRepositoryProvider, Provider2<ColorResources> colorResourcesProvider, Provider2<StringResources> stringResourcesProvider, Provider2<Analytics> analyticsProvider, Provider2<DataStore> datastoreProvider) {
        return new PromosViewModel_Factory(promoRepositoryProvider, colorResourcesProvider, stringResourcesProvider, analyticsProvider, datastoreProvider);
    }

    /**
     * Builds the view model from values that are already resolved. The parameter order must match
     * the PromosViewModel constructor.
     */
    public static PromosViewModel newInstance(PromosRepository promoRepository, ColorResources colorResources, StringResources stringResources, Analytics analytics, DataStore datastore) {
        return new PromosViewModel(promoRepository, colorResources, stringResources, analytics, datastore);
    }
}
