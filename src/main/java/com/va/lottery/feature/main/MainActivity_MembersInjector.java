package com.va.lottery.feature.main;

import app.login.ui.SessionRepository2;

import loyalty.ui.LoyaltyDataSource;

import a4.d_2;
import a4.e_2;

import com.google.android.play.core.review.ReviewManager;
import com.va.lottery.BaseActivity_MembersInjector;
import com.va.lottery.feature_flags.FeatureFlagRepository;

import npi.NpiWrapper;

import analytics.Analytics;

import app.util.random.DataStore;

import tutorial.TutorialRepository;

/**
 * Fills eight fields of MainActivity. Three are set through BaseActivity_MembersInjector and five
 * of its own are set here.
 */
public final class MainActivity_MembersInjector implements P3.a_2<MainActivity> {
    private final d_2<NpiWrapper> npiWrapperProvider;
    private final d_2<SessionRepository2> loginRepositoryProvider;
    private final d_2<LoyaltyDataSource> loyaltyRepositoryProvider;
    private final d_2<Analytics> analyticsProvider;
    private final d_2<ReviewManager> reviewManagerProvider;
    private final d_2<DataStore> datastoreProvider;
    private final d_2<TutorialRepository> tutorialRepositoryProvider;
    private final d_2<FeatureFlagRepository> featureFlagRepositoryProvider;

    public static P3.a_2<MainActivity> create(d_2<NpiWrapper> npiWrapperProvider, d_2<SessionRepository2> loginRepositoryProvider, d_2<LoyaltyDataSource> loyaltyRepositoryProvider, d_2<Analytics> analyticsProvider, d_2<ReviewManager> reviewManagerProvider, d_2<DataStore> datastoreProvider, d_2<TutorialRepository> tutorialRepositoryProvider, d_2<FeatureFlagRepository> featureFlagRepositoryProvider) {
        return new MainActivity_MembersInjector(npiWrapperProvider, loginRepositoryProvider, loyaltyRepositoryProvider, analyticsProvider, reviewManagerProvider, datastoreProvider, tutorialRepositoryProvider, featureFlagRepositoryProvider);
    }

    /**
     * Takes the same argument order as the d_2 overload, and each w4.a_2 is wrapped by e_2.a
     * before it is stored.
     */
    public static P3.a_2<MainActivity> create(w4.a_2<NpiWrapper> npiWrapperProvider, w4.a_2<SessionRepository2> loginRepositoryProvider, w4.a_2<LoyaltyDataSource> loyaltyRepositoryProvider, w4.a_2<Analytics> analyticsProvider, w4.a_2<ReviewManager> reviewManagerProvider, w4.a_2<DataStore> datastoreProvider, w4.a_2<TutorialRepository> tutorialRepositoryProvider, w4.a_2<FeatureFlagRepository> featureFlagRepositoryProvider) {
        return new MainActivity_MembersInjector(e_2.a(npiWrapperProvider), e_2.a(loginRepositoryProvider), e_2.a(loyaltyRepositoryProvider), e_2.a(analyticsProvider), e_2.a(reviewManagerProvider), e_2.a(datastoreProvider), e_2.a(tutorialRepositoryProvider), e_2.a(featureFlagRepositoryProvider));
    }

    /**
     * Every call asks all eight providers again, so injecting the same activity twice replaces
     * each field with whatever the providers then return. MainActivityBase's injected flag stops
     * the second call.
     */
    @Override
    public void injectMembers(MainActivity instance) {
        // Base-class fields are set first, so the inherited ones are already present when
        // MainActivity's own are set. A throwing provider stops the sequence and leaves every
        // later field unset.
        BaseActivity_MembersInjector.injectNpiWrapper(instance, this.npiWrapperProvider.get());
        BaseActivity_MembersInjector.injectLoginRepository(instance, this.loginRepositoryProvider.get());
        BaseActivity_MembersInjector.injectLoyaltyRepository(instance, this.loyaltyRepositoryProvider.get());
        // These five static setters write MainActivity's fields directly, so those fields must
        // stay visible to this package.
        injectAnalytics(instance, this.analyticsProvider.get());
        injectReviewManager(instance, this.reviewManagerProvider.get());
        injectDatastore(instance, this.datastoreProvider.get());
        injectTutorialRepository(instance, this.tutorialRepositoryProvider.get());
        injectFeatureFlagRepository(instance, this.featureFlagRepositoryProvider.get());
    }

    public MainActivity_MembersInjector(d_2<NpiWrapper> npiWrapperProvider, d_2<SessionRepository2> loginRepositoryProvider, d_2<LoyaltyDataSource> loyaltyRepositoryProvider, d_2<Analytics> analyticsProvider, d_2<ReviewManager> reviewManagerProvider, d_2<DataStore> datastoreProvider, d_2<TutorialRepository> tutorialRepositoryProvider, d_2<FeatureFlagRepository> featureFlagRepositoryProvider) {
        this.npiWrapperProvider = npiWrapperProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.reviewManagerProvider = reviewManagerProvider;
        this.datastoreProvider = datastoreProvider;
        this.tutorialRepositoryProvider = tutorialRepositoryProvider;
        this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    }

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
