/*
 * Creates MainActivityViewModel objects from six dependencies: a ConfigStatusSource, Analytics, a
 * ReviewManager, a DataStore, a TutorialRepository and a FavoriteGameUseCase. Their providers are
 * fixed at construction through either create overload or the public constructor, and get() reads
 * one value from each and forwards all six to newInstance. The factory keeps no view model it has
 * created, so every get() yields a new instance. Callers that already hold the dependencies can
 * skip the providers and call newInstance.
 */
package com.va.lottery.feature.main;

import dagger.internal.Provider;
import dagger.internal.Providers;

import com.google.android.play.core.review.ReviewManager;
import com.va.lottery.feature.games.FavoriteGameUseCase;

import app.main.wiring.ConfigStatusSource;

import analytics.Analytics;

import app.util.random.DataStore;

import tutorial.TutorialRepository;

/**
 * Implements the raw Provider type, so get() can declare MainActivityViewModel as a covariant
 * return in place of Object.
 */
public final class MainActivityViewModel_Factory implements Provider {
    /**
     * Feeds the first view model argument, configRepository, whose type is ConfigStatusSource.
     */
    private final Provider<ConfigStatusSource> configRepositoryProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<ReviewManager> reviewManagerProvider;
    private final Provider<DataStore> datastoreProvider;
    private final Provider<TutorialRepository> tutorialRepositoryProvider;
    private final Provider<FavoriteGameUseCase> favoriteGameUseCaseProvider;

    /**
     * Each javax.inject.Provider is wrapped with Providers.asDaggerProvider, so this overload stores the same Provider kind as the other
     * one.
     */
    public static MainActivityViewModel_Factory create(javax.inject.Provider<ConfigStatusSource> configRepositoryProvider, javax.inject.Provider<Analytics> analyticsProvider, javax.inject.Provider<ReviewManager> reviewManagerProvider, javax.inject.Provider<DataStore> datastoreProvider, javax.inject.Provider<TutorialRepository> tutorialRepositoryProvider, javax.inject.Provider<FavoriteGameUseCase> favoriteGameUseCaseProvider) {
        return new MainActivityViewModel_Factory(Providers.asDaggerProvider(configRepositoryProvider), Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(reviewManagerProvider), Providers.asDaggerProvider(datastoreProvider), Providers.asDaggerProvider(tutorialRepositoryProvider), Providers.asDaggerProvider(favoriteGameUseCaseProvider));
    }

    public static MainActivityViewModel_Factory create(Provider<ConfigStatusSource> configRepositoryProvider, Provider<Analytics> analyticsProvider, Provider<ReviewManager> reviewManagerProvider, Provider<DataStore> datastoreProvider, Provider<TutorialRepository> tutorialRepositoryProvider, Provider<FavoriteGameUseCase> favoriteGameUseCaseProvider) {
        return new MainActivityViewModel_Factory(configRepositoryProvider, analyticsProvider, reviewManagerProvider, datastoreProvider, tutorialRepositoryProvider, favoriteGameUseCaseProvider);
    }

    @Override
    public MainActivityViewModel get() {
        // Providers are asked in field order, config first and favorite-game use case last; an
        // exception from any of them ends the call before the view model is built.
        return newInstance(this.configRepositoryProvider.get(), this.analyticsProvider.get(), this.reviewManagerProvider.get(), this.datastoreProvider.get(), this.tutorialRepositoryProvider.get(), this.favoriteGameUseCaseProvider.get());
    }

    /**
     * The fields are final and assigned only here, so a factory's providers cannot be swapped
     * later; changing one means creating a new factory.
     */
    public MainActivityViewModel_Factory(Provider<ConfigStatusSource> configRepositoryProvider, Provider<Analytics> analyticsProvider, Provider<ReviewManager> reviewManagerProvider, Provider<DataStore> datastoreProvider, Provider<TutorialRepository> tutorialRepositoryProvider, Provider<FavoriteGameUseCase> favoriteGameUseCaseProvider) {
        this.configRepositoryProvider = configRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.reviewManagerProvider = reviewManagerProvider;
        this.datastoreProvider = datastoreProvider;
        this.tutorialRepositoryProvider = tutorialRepositoryProvider;
        this.favoriteGameUseCaseProvider = favoriteGameUseCaseProvider;
    }

    /**
     * No checks are made, so a null argument reaches the MainActivityViewModel constructor
     * unchanged; the argument order must match that constructor's.
     */
    public static MainActivityViewModel newInstance(ConfigStatusSource configRepository, Analytics analytics, ReviewManager reviewManager, DataStore datastore, TutorialRepository tutorialRepository, FavoriteGameUseCase favoriteGameUseCase) {
        MainActivityViewModel mainActivityViewModel = new MainActivityViewModel(configRepository, analytics, reviewManager, datastore, tutorialRepository, favoriteGameUseCase);
        return mainActivityViewModel;
    }
}
