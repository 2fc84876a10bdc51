/*
 * Fills eight fields of a MainActivity from providers held by this injector. Three of them, the
 * NPI wrapper, login repository and loyalty repository, are set through
 * BaseActivity_MembersInjector's static setters. The other five are set by this class's own static
 * setters, each assigning one field directly. A caller builds the injector with either create
 * overload or the constructor, then calls injectMembers on each activity, which asks every
 * provider for a value at call time.
 */
package com.va.lottery.feature.main;

import app.login.ui.LoginRepository;

import loyalty.ui.LoyaltyDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import com.google.android.play.core.review.ReviewManager;
import com.va.lottery.BaseActivity_MembersInjector;
import com.va.lottery.feature_flags.FeatureFlagRepository;

import npi.NpiWrapper;

import analytics.Analytics;

import app.util.random.DataStore;

import tutorial.TutorialRepository;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<NpiWrapper> npiWrapperProvider;
    private final Provider<LoginRepository> loginRepositoryProvider;
    /**
     * Typed as LoyaltyDataSource and handed to
     * BaseActivity_MembersInjector.injectLoyaltyRepository rather than to a setter in this class.
     */
    private final Provider<LoyaltyDataSource> loyaltyRepositoryProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<ReviewManager> reviewManagerProvider;
    private final Provider<DataStore> datastoreProvider;
    private final Provider<TutorialRepository> tutorialRepositoryProvider;
    private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

    /**
     * Keeps the given providers exactly as passed; the javax.inject overload below ends in the
     * same constructor once it has wrapped its arguments.
     */
    public static MembersInjector<MainActivity> create(Provider<NpiWrapper> npiWrapperProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<LoyaltyDataSource> loyaltyRepositoryProvider, Provider<Analytics> analyticsProvider, Provider<ReviewManager> reviewManagerProvider, Provider<DataStore> datastoreProvider, Provider<TutorialRepository> tutorialRepositoryProvider, Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
        return new MainActivity_MembersInjector(npiWrapperProvider, loginRepositoryProvider, loyaltyRepositoryProvider, analyticsProvider, reviewManagerProvider, datastoreProvider, tutorialRepositoryProvider, featureFlagRepositoryProvider);
    }

    /**
     * Takes the same argument order as the Provider overload, and each javax.inject.Provider is wrapped by Providers.asDaggerProvider
     * before it is stored.
     */
    public static MembersInjector<MainActivity> create(javax.inject.Provider<NpiWrapper> npiWrapperProvider, javax.inject.Provider<LoginRepository> loginRepositoryProvider, javax.inject.Provider<LoyaltyDataSource> loyaltyRepositoryProvider, javax.inject.Provider<Analytics> analyticsProvider, javax.inject.Provider<ReviewManager> reviewManagerProvider, javax.inject.Provider<DataStore> datastoreProvider, javax.inject.Provider<TutorialRepository> tutorialRepositoryProvider, javax.inject.Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
        return new MainActivity_MembersInjector(Providers.asDaggerProvider(npiWrapperProvider), Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(loyaltyRepositoryProvider), Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(reviewManagerProvider), Providers.asDaggerProvider(datastoreProvider), Providers.asDaggerProvider(tutorialRepositoryProvider), Providers.asDaggerProvider(featureFlagRepositoryProvider));
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // The three BaseActivity_MembersInjector setters run before this class's own. All eight
        // providers are queried in field order, so if the fourth provider throws, the first three
        // fields are already set and the last five stay unset.
        BaseActivity_MembersInjector.injectNpiWrapper(instance, this.npiWrapperProvider.get());
        BaseActivity_MembersInjector.injectLoginRepository(instance, this.loginRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLoyaltyRepository(instance, this.loyaltyRepositoryProvider.get());
        // From here on, the values go through the static setters declared below.
        injectAnalytics(instance, this.analyticsProvider.get());
        injectReviewManager(instance, this.reviewManagerProvider.get());
        injectDatastore(instance, this.datastoreProvider.get());
        injectTutorialRepository(instance, this.tutorialRepositoryProvider.get());
        injectFeatureFlagRepository(instance, this.featureFlagRepositoryProvider.get());
    }

    /**
     * Stores the eight providers in the same order as the create overloads' parameters; get() is
     * not called here, so no dependency is built until injectMembers runs.
     */
    public MainActivity_MembersInjector(Provider<NpiWrapper> npiWrapperProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<LoyaltyDataSource> loyaltyRepositoryProvider, Provider<Analytics> analyticsProvider, Provider<ReviewManager> reviewManagerProvider, Provider<DataStore> datastoreProvider, Provider<TutorialRepository> tutorialRepositoryProvider, Provider<FeatureFlagRepository> featureFlagRepositoryProvider) {
        this.npiWrapperProvider = npiWrapperProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.reviewManagerProvider = reviewManagerProvider;
        this.datastoreProvider = datastoreProvider;
        this.tutorialRepositoryProvider = tutorialRepositoryProvider;
        this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    }

    /**
     * Each static setter writes one field directly with no null check, so it can be used alone,
     * for example to replace a single dependency on an activity; a null instance throws
     * NullPointerException.
     */
    public static void injectAnalytics(MainActivity instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectDatastore(MainActivity instance, DataStore datastore) {
        instance.datastore = datastore;
    }

    public static void injectFeatureFlagRepository(MainActivity instance, FeatureFlagRepository featureFlagRepository) {
        instance.featureFlagRepository = featureFlagRepository;
    }

    public static void injectReviewManager(MainActivity instance, ReviewManager reviewManager) {
        instance.reviewManager = reviewManager;
    }

    public static void injectTutorialRepository(MainActivity instance, TutorialRepository tutorialRepository) {
        instance.tutorialRepository = tutorialRepository;
    }
}
