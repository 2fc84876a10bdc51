/*
 * Fills five fields of a LotteryApplication: the npi wrapper, push notification repository,
 * feature flag repository, accessibility reporter and image loader. One provider per field is
 * kept, and injectMembers reads each provider and passes its value to a static inject method that
 * does the assignment. The static inject methods take no injector state, so they can set a single
 * field with a value supplied by the caller. Both create overloads return a new injector on each
 * call, and the javax overload converts its providers first.
 */
package com.va.lottery;

import dagger.MembersInjector;

import dagger.internal.Provider;
import dagger.internal.Providers;

import coil.ImageLoader;

import com.va.lottery.feature_flags.FeatureFlagRepository;

import npi.NpiWrapper;

import push.PushNotificationsRepository;

import app.accessibility.AccessibilityReporter;


public final class LotteryApplication_MembersInjector implements MembersInjector<LotteryApplication> {

    private final Provider<NpiWrapper> npiWrapperProvider;

    private final Provider<PushNotificationsRepository> pushNotificationRepositoryProvider;

    private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

    /**
     * Provides an AccessibilityReporter, although the field it feeds and its inject method are
     * both named accessibilityRepository.
     */
    private final Provider<AccessibilityReporter> accessibilityRepositoryProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    /**
     * Only keeps the providers. The argument order must match the create overloads, which pass the
     * providers straight through in this same order.
     */
    public LotteryApplication_MembersInjector(Provider<NpiWrapper> npiWrapperProvider, Provider<PushNotificationsRepository> pushNotificationRepositoryProvider, Provider<FeatureFlagRepository> featureFlagRepositoryProvider, Provider<AccessibilityReporter> accessibilityRepositoryProvider, Provider<ImageLoader> imageLoaderProvider) {
        this.npiWrapperProvider = npiWrapperProvider;
        this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
        this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
        this.accessibilityRepositoryProvider = accessibilityRepositoryProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * Like every inject method here, this assigns the field directly with no null check.
     */
    public static void injectAccessibilityRepository(LotteryApplication instance, AccessibilityReporter accessibilityRepository) {
        instance.accessibilityRepository = accessibilityRepository;
    }

    public static void injectFeatureFlagRepository(LotteryApplication instance, FeatureFlagRepository featureFlagRepository) {
        instance.featureFlagRepository = featureFlagRepository;
    }

    public static void injectImageLoader(LotteryApplication instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectNpiWrapper(LotteryApplication instance, NpiWrapper npiWrapper) {
        instance.npiWrapper = npiWrapper;
    }

    public static void injectPushNotificationRepository(LotteryApplication instance, PushNotificationsRepository pushNotificationRepository) {
        instance.pushNotificationRepository = pushNotificationRepository;
    }

    /**
     * Returns a fresh injector on every call, and nothing is cached here.
     */
    public static MembersInjector<LotteryApplication> create(Provider<NpiWrapper> npiWrapperProvider, Provider<PushNotificationsRepository> pushNotificationRepositoryProvider, Provider<FeatureFlagRepository> featureFlagRepositoryProvider, Provider<AccessibilityReporter> accessibilityRepositoryProvider, Provider<ImageLoader> imageLoaderProvider) {
        return new LotteryApplication_MembersInjector(npiWrapperProvider, pushNotificationRepositoryProvider, featureFlagRepositoryProvider, accessibilityRepositoryProvider, imageLoaderProvider);
    }

    /**
     * This overload adapts each javax.inject.Provider through Providers.asDaggerProvider, so
     * injectMembers only calls Provider.get.
     */
    public static MembersInjector<LotteryApplication> create(javax.inject.Provider<NpiWrapper> npiWrapperProvider, javax.inject.Provider<PushNotificationsRepository> pushNotificationRepositoryProvider, javax.inject.Provider<FeatureFlagRepository> featureFlagRepositoryProvider, javax.inject.Provider<AccessibilityReporter> accessibilityRepositoryProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider) {
        return new LotteryApplication_MembersInjector(Providers.asDaggerProvider(npiWrapperProvider), Providers.asDaggerProvider(pushNotificationRepositoryProvider), Providers.asDaggerProvider(featureFlagRepositoryProvider), Providers.asDaggerProvider(accessibilityRepositoryProvider), Providers.asDaggerProvider(imageLoaderProvider));
    }

    /**
     * Asks each provider once per call, in declaration order from npi wrapper to image loader, and
     * assigns each value before the next get. If a provider throws, every field after it keeps its
     * earlier value.
     */
    @Override
    public void injectMembers(LotteryApplication instance) {
        injectNpiWrapper(instance, this.npiWrapperProvider.get());
        injectPushNotificationRepository(instance, this.pushNotificationRepositoryProvider.get());
        injectFeatureFlagRepository(instance, this.featureFlagRepositoryProvider.get());
        injectAccessibilityRepository(instance, this.accessibilityRepositoryProvider.get());
        // The image loader is requested last, after the other four fields have been assigned.
        injectImageLoader(instance, this.imageLoaderProvider.get());
    }
}
