package com.va.lottery.feature.games.draws;

import analytics.Analytics;

import androidx.lifecycle.SavedStateHandle;

import colors.ColorResources;

import app.ui.lambdas.GameStatisticsSource;

import injection.InjectionProvider;

import app.login.ui.SessionRepository2;

import providers.InstanceFactory;
import providers.Provider2;

import resources.StringResources;

import app.util.random.DataStore;

/**
 * Each get() builds a new DrawGameDetailViewModel. Nothing is cached here, so any sharing of the
 * view model depends on the caller.
 */
public final class DrawGameDetailViewModel_Factory implements Provider2 {
    private final Provider2<Analytics> analyticsProvider;
    private final Provider2<ColorResources> colorResourcesProvider;
    private final Provider2<DataStore> datastoreProvider;
    private final Provider2<GameStatisticsSource> gamesRepositoryProvider;
    private final Provider2<SessionRepository2> loginRepositoryProvider;
    private final Provider2<SavedStateHandle> savedStateHandleProvider;
    private final Provider2<StringResources> stringResourcesProvider;

    /**
     * The parameter order (analytics, colors, strings, datastore, login, games, saved state)
     * differs from the field order. It must stay the same across both create overloads,
     * newInstance and get().
     */
    public DrawGameDetailViewModel_Factory(Provider2<Analytics> analyticsProvider, Provider2<ColorResources> colorResourcesProvider, Provider2<StringResources> stringResourcesProvider, Provider2<DataStore> datastoreProvider, Provider2<SessionRepository2> loginRepositoryProvider, Provider2<GameStatisticsSource> gamesRepositoryProvider, Provider2<SavedStateHandle> savedStateHandleProvider) {
        this.analyticsProvider = analyticsProvider;
        this.colorResourcesProvider = colorResourcesProvider;
        this.stringResourcesProvider = stringResourcesProvider;
        this.datastoreProvider = datastoreProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.gamesRepositoryProvider = gamesRepositoryProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    public static DrawGameDetailViewModel_Factory create(Provider2<Analytics> analyticsProvider, Provider2<ColorResources> colorResourcesProvider, Provider2<StringResources> stringResourcesProvider, Provider2<DataStore> datastoreProvider, Provider2<SessionRepository2> loginRepositoryProvider, Provider2<GameStatisticsSource> gamesRepositoryProvider, Provider2<SavedStateHandle> savedStateHandleProvider) {
        return new DrawGameDetailViewModel_Factory(analyticsProvider, colorResourcesProvider, stringResourcesProvider, datastoreProvider, loginRepositoryProvider, gamesRepositoryProvider, savedStateHandleProvider);
    }

    /**
     * Adapts every InjectionProvider with InstanceFactory.fromProvider. Arguments pass straight
     * through, so the order shown in the signature is the order the constructor receives.
     */
    public static DrawGameDetailViewModel_Factory create(InjectionProvider<Analytics> analyticsProvider, InjectionProvider<ColorResources> colorResourcesProvider, InjectionProvider<StringResources> stringResourcesProvider, InjectionProvider<DataStore> datastoreProvider, InjectionProvider<SessionRepository2> loginRepositoryProvider, InjectionProvider<GameStatisticsSource> gamesRepositoryProvider, InjectionProvider<SavedStateHandle> savedStateHandleProvider) {
        return new DrawGameDetailViewModel_Factory(InstanceFactory.fromProvider(analyticsProvider), InstanceFactory.fromProvider(colorResourcesProvider), InstanceFactory.fromProvider(stringResourcesProvider), InstanceFactory.fromProvider(datastoreProvider), InstanceFactory.fromProvider(loginRepositoryProvider), InstanceFactory.fromProvider(gamesRepositoryProvider), InstanceFactory.fromProvider(savedStateHandleProvider));
    }

    /**
     * Builds the view model from ready values without going through any provider.
     */
    public static DrawGameDetailViewModel newInstance(Analytics analytics, ColorResources colorResources, StringResources stringResources, DataStore datastore, SessionRepository2 loginRepository, GameStatisticsSource gamesRepository, SavedStateHandle savedStateHandle) {
        return new DrawGameDetailViewModel(analytics, colorResources, stringResources, datastore, loginRepository, gamesRepository, savedStateHandle);
    }

    @Override
    public DrawGameDetailViewModel get() {
        // Resolves all seven providers on every call, in constructor order. A provider that
        // creates new instances therefore gives each view model its own copy.
        return newInstance(this.analyticsProvider.get(), this.colorResourcesProvider.get(), this.stringResourcesProvider.get(), this.datastoreProvider.get(), this.loginRepositoryProvider.get(), this.gamesRepositoryProvider.get(), this.savedStateHandleProvider.get());
    }
}
