package com.va.lottery.feature.main;

import a4.d_2;
import a4.e_2;

import com.google.android.play.core.review.ReviewManager;
import com.va.lottery.feature.games.FavoriteGameUseCase;

import app.main.wiring.ConfigStatusSource;

import analytics.Analytics;

import app.util.random.DataStore;

import tutorial.TutorialRepository;

/**
 * Creates a new MainActivityViewModel on each get call. The six providers are read in field order
 * and none of the results is kept.
 */
public final class MainActivityViewModel_Factory implements d_2 {
    /**
     * Typed ConfigStatusSource, and its value is passed to the view model as configRepository.
     */
    private final d_2<ConfigStatusSource> configRepositoryProvider;
    private final d_2<Analytics> analyticsProvider;
    private final d_2<ReviewManager> reviewManagerProvider;
    private final d_2<DataStore> datastoreProvider;
    private final d_2<TutorialRepository> tutorialRepositoryProvider;
    private final d_2<FavoriteGameUseCase> favoriteGameUseCaseProvider;

    /**
     * Each w4.a_2 is wrapped with e_2.a, so this overload stores the same d_2 kind as the other
     * one.
     */
    public static MainActivityViewModel_Factory create(w4.a_2<ConfigStatusSource> configRepositoryProvider, w4.a_2<Analytics> analyticsProvider, w4.a_2<ReviewManager> reviewManagerProvider, w4.a_2<DataStore> datastoreProvider, w4.a_2<TutorialRepository> tutorialRepositoryProvider, w4.a_2<FavoriteGameUseCase> favoriteGameUseCaseProvider) {
        return new MainActivityViewModel_Factory(e_2.a(configRepositoryProvider), e_2.a(analyticsProvider), e_2.a(reviewManagerProvider), e_2.a(datastoreProvider), e_2.a(tutorialRepositoryProvider), e_2.a(favoriteGameUseCaseProvider));
    }

    public static MainActivityViewModel_Factory create(d_2<ConfigStatusSource> configRepositoryProvider, d_2<Analytics> analyticsProvider, d_2<ReviewManager> reviewManagerProvider, d_2<DataStore> datastoreProvider, d_2<TutorialRepository> tutorialRepositoryProvider, d_2<FavoriteGameUseCase> favoriteGameUseCaseProvider) {
        return new MainActivityViewModel_Factory(configRepositoryProvider, analyticsProvider, reviewManagerProvider, datastoreProvider, tutorialRepositoryProvider, favoriteGameUseCaseProvider);
    }

    @Override
    public MainActivityViewModel get() {
        // ReviewManager, DataStore, TutorialRepository and Analytics are also injected into
        // MainActivity. The view model and the activity share instances only if their providers
        // return the same object.
        return newInstance(this.configRepositoryProvider.get(), this.analyticsProvider.get(), this.reviewManagerProvider.get(), this.datastoreProvider.get(), this.tutorialRepositoryProvider.get(), this.favoriteGameUseCaseProvider.get());
    }

    public MainActivityViewModel_Factory(d_2<ConfigStatusSource> configRepositoryProvider, d_2<Analytics> analyticsProvider, d_2<ReviewManager> reviewManagerProvider, d_2<DataStore> datastoreProvider, d_2<TutorialRepository> tutorialRepositoryProvider, d_2<FavoriteGameUseCase> favoriteGameUseCaseProvider) {
        this.configRepositoryProvider = configRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.reviewManagerProvider = reviewManagerProvider;
        this.datastoreProvider = datastoreProvider;
        this.tutorialRepositoryProvider = tutorialRepositoryProvider;
        this.favoriteGameUseCaseProvider = favoriteGameUseCaseProvider;
    }

    public static MainActivityViewModel newInstance(ConfigStatusSource configRepository, Analytics analytics, ReviewManager reviewManager, DataStore datastore, TutorialRepository tutorialRepository, FavoriteGameUseCase favoriteGameUseCase) {
        MainActivityViewModel mainActivityViewModel = new MainActivityViewModel(configRepository, analytics, reviewManager, datastore, tutorialRepository, favoriteGameUseCase);
        return mainActivityViewModel;
    }
}
