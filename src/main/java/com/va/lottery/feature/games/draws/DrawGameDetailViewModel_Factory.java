/*
 * Builds DrawGameDetailViewModel instances for Dagger from seven providers. The constructor and
 * both create overloads only store providers, so nothing is resolved until get() runs. get() asks
 * every provider for a value in the view model's constructor order and passes the results to
 * newInstance. newInstance is the one place that calls the view model constructor, so get() and
 * any caller that already holds the dependencies go through the same path.
 */
package com.va.lottery.feature.games.draws;

import analytics.Analytics;

import androidx.lifecycle.SavedStateHandle;

import colors.ColorResources;

import app.ui.lambdas.GameStatisticsSource;


import app.login.ui.LoginRepository;

import dagger.internal.Providers;
import dagger.internal.Provider;

import resources.StringResources;

import app.util.random.DataStore;

public final class DrawGameDetailViewModel_Factory implements Provider {
    /**
     * The fields are declared alphabetically, but the constructor takes them in a different order:
     * analytics, colors, strings, datastore, login, games, saved state. get() follows the
     * constructor order, not the field order.
     */
    private final Provider<Analytics> analyticsProvider;
    private final Provider<ColorResources> colorResourcesProvider;
    private final Provider<DataStore> datastoreProvider;
    private final Provider<GameStatisticsSource> gamesRepositoryProvider;
    private final Provider<LoginRepository> loginRepositoryProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;
    private final Provider<StringResources> stringResourcesProvider;

    /**
     * Arguments are matched by position. Every parameter has a distinct Provider type, so a
     * misordered call fails to compile rather than binding a provider to the wrong field.
     */
    public DrawGameDetailViewModel_Factory(Provider<Analytics> analyticsProvider, Provider<ColorResources> colorResourcesProvider, Provider<StringResources> stringResourcesProvider, Provider<DataStore> datastoreProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<GameStatisticsSource> gamesRepositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
        this.analyticsProvider = analyticsProvider;
        this.colorResourcesProvider = colorResourcesProvider;
        this.stringResourcesProvider = stringResourcesProvider;
        this.datastoreProvider = datastoreProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.gamesRepositoryProvider = gamesRepositoryProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    /**
     * Equivalent to calling the constructor, with the same argument order.
     */
    public static DrawGameDetailViewModel_Factory create(Provider<Analytics> analyticsProvider, Provider<ColorResources> colorResourcesProvider, Provider<StringResources> stringResourcesProvider, Provider<DataStore> datastoreProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<GameStatisticsSource> gamesRepositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
        return new DrawGameDetailViewModel_Factory(analyticsProvider, colorResourcesProvider, stringResourcesProvider, datastoreProvider, loginRepositoryProvider, gamesRepositoryProvider, savedStateHandleProvider);
    }

    /**
     * Adapts every javax.inject.Provider with Providers.asDaggerProvider. Arguments pass straight
     * through, so the order shown in the signature is the order the constructor receives.
     */
    public static DrawGameDetailViewModel_Factory create(javax.inject.Provider<Analytics> analyticsProvider, javax.inject.Provider<ColorResources> colorResourcesProvider, javax.inject.Provider<StringResources> stringResourcesProvider, javax.inject.Provider<DataStore> datastoreProvider, javax.inject.Provider<LoginRepository> loginRepositoryProvider, javax.inject.Provider<GameStatisticsSource> gamesRepositoryProvider, javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
        return new DrawGameDetailViewModel_Factory(Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(colorResourcesProvider), Providers.asDaggerProvider(stringResourcesProvider), Providers.asDaggerProvider(datastoreProvider), Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(gamesRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider));
    }

    /**
     * Builds the view model directly from values that are already resolved. No checks are made
     * here, so a null argument reaches the view model constructor unchanged.
     */
    public static DrawGameDetailViewModel newInstance(Analytics analytics, ColorResources colorResources, StringResources stringResources, DataStore datastore, LoginRepository loginRepository, GameStatisticsSource gamesRepository, SavedStateHandle savedStateHandle) {
        return new DrawGameDetailViewModel(analytics, colorResources, stringResources, datastore, loginRepository, gamesRepository, savedStateHandle);
    }

    @Override
    public DrawGameDetailViewModel get() {
        // Every call resolves all seven providers anew and constructs a new view model, so two
        // get() calls yield two distinct instances. The SavedStateHandle a view model receives is
        // whatever its provider returns at that moment.
        return newInstance(this.analyticsProvider.get(), this.colorResourcesProvider.get(), this.stringResourcesProvider.get(), this.datastoreProvider.get(), this.loginRepositoryProvider.get(), this.gamesRepositoryProvider.get(), this.savedStateHandleProvider.get());
    }
}
