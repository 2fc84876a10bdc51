/*
 * Sets the pushNotificationsRepository field of a FirebasePushNotificationService from a stored
 * provider. Either create overload builds the injector. injectMembers asks the provider for a
 * value on each call and passes it to the static setter, which a caller holding a repository can
 * also use directly.
 */
package com.va.lottery.pushnotifications;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import push.PushNotificationsRepository;

public final class FirebasePushNotificationService_MembersInjector implements MembersInjector<FirebasePushNotificationService> {
  private final Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider;

  public FirebasePushNotificationService_MembersInjector(
      Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider) {
    this.pushNotificationsRepositoryProvider = pushNotificationsRepositoryProvider;
  }

  public static MembersInjector<FirebasePushNotificationService> create(
      Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider) {
    return new FirebasePushNotificationService_MembersInjector(pushNotificationsRepositoryProvider);
  }

  public static MembersInjector<FirebasePushNotificationService> create(
      javax.inject.Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider) {
    // The javax.inject.Provider overload passes its argument through Providers.asDaggerProvider before storing it.
    return new FirebasePushNotificationService_MembersInjector(Providers.asDaggerProvider(pushNotificationsRepositoryProvider));
  }

  public void injectMembers(FirebasePushNotificationService instance) {
    // A fresh get() runs on every call, so whether services share one repository depends on how
    // the provider is scoped.
    injectPushNotificationsRepository(instance, pushNotificationsRepositoryProvider.get());
  }

  public static void injectPushNotificationsRepository(FirebasePushNotificationService instance,
      PushNotificationsRepository pushNotificationsRepository) {
    // Assigns directly with no null check.
    instance.pushNotificationsRepository = pushNotificationsRepository;
  }
}
