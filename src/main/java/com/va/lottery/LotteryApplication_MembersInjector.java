package com.va.lottery;

import injectors.FieldInjector;

import inject.Provider2;
import inject.InstanceFactory;

import coil.ImageLoader;

import com.va.lottery.feature_flags.FeatureFlagRepository;

import npi.NpiWrapper;

import push.PushNotificationsRepository;

import app.accessibility.AccessibilityReporter;

import providers.InjectionProvider;

/**
 * Sets five fields on a LotteryApplication, each from a provider held since construction.
 */
public final class LotteryApplication_MembersInjector implements FieldInjector<LotteryApplication> {

    private final Provider2<NpiWrapper> npiWrapperProvider;

    private final Provider2<PushNotificationsRepository> pushNotificationRepositoryProvider;

    private final Provider2<FeatureFlagRepository> featureFlagRepositoryProvider;

    private final Provider2<AccessibilityReporter> accessibilityRepositoryProvider;

    private final Provider2<ImageLoader> imageLoaderProvider;

    /**
     * Both create overloads pass the providers in this order: NPI wrapper, push notifications,
     * feature flags, accessibility, image loader.
     */
    public LotteryApplication_MembersInjector(Provider2<NpiWrapper> npiWrapperProvider, Provider2<PushNotificationsRepository> pushNotificationRepositoryProvider, Provider2<FeatureFlagRepository> featureFlagRepositoryProvider, Provider2<AccessibilityReporter> accessibilityRepositoryProvider, Provider2<ImageLoader> imageLoaderProvider) {
        this.npiWrapperProvider = npiWrapperProvider;
        this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
        this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
        this.accessibilityRepositoryProvider = accessibilityRepositoryProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * The static setters let a single field be assigned directly, without building an injector or
     * its providers.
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

    public static FieldInjector<LotteryApplication> create(Provider2<NpiWrapper> npiWrapperProvider, Provider2<PushNotificationsRepository> pushNotificationRepositoryProvider, Provider2<FeatureFlagRepository> featureFlagRepositoryProvider, Provider2<AccessibilityReporter> accessibilityRepositoryProvider, Provider2<ImageLoader> imageLoaderProvider) {
        return new LotteryApplication_MembersInjector(npiWrapperProvider, pushNotificationRepositoryProvider, featureFlagRepositoryProvider, accessibilityRepositoryProvider, imageLoaderProvider);
    }

    /**
     * This overload adapts each InjectionProvider through InstanceFactory.fromProvider, so
     * injectMembers only calls Provider2.get.
     */
    public static FieldInjector<LotteryApplication> create(InjectionProvider<NpiWrapper> npiWrapperProvider, InjectionProvider<PushNotificationsRepository> pushNotificationRepositoryProvider, InjectionProvider<FeatureFlagRepository> featureFlagRepositoryProvider, InjectionProvider<AccessibilityReporter> accessibilityRepositoryProvider, InjectionProvider<ImageLoader> imageLoaderProvider) {
        return new LotteryApplication_MembersInjector(InstanceFactory.fromProvider(npiWrapperProvider), InstanceFactory.fromProvider(pushNotificationRepositoryProvider), InstanceFactory.fromProvider(featureFlagRepositoryProvider), InstanceFactory.fromProvider(accessibilityRepositoryProvider), InstanceFactory.fromProvider(imageLoaderProvider));
    }

    @Override
    public void injectMembers(LotteryApplication instance) {
        // Each provider is queried once per call, in this order. A failure in one get leaves that
        // field and all later fields unset, while earlier ones keep their new values.
        injectNpiWrapper(instance, this.npiWrapperProvider.get());
        injectPushNotificationRepository(instance, this.pushNotificationRepositoryProvider.get());
        injectFeatureFlagRepository(instance, this.featureFlagRepositoryProvider.get());
        injectAccessibilityRepository(instance, this.accessibilityRepositoryProvider.get());
        injectImageLoader(instance, this.imageLoaderProvider.get());
    }
}
