package com.va.lottery.pushnotifications;

import P3.a_2;

import a4.d_2;
import a4.e_2;

import notifications.PushNotificationsRepository;

/**
 * Sets the pushNotificationsRepository field of FirebasePushNotificationService. It writes the
 * field directly, so that field must stay visible from this package.
 */
public final class FirebasePushNotificationService_MembersInjector implements a_2<FirebasePushNotificationService> {
  private final d_2<PushNotificationsRepository> pushNotificationsRepositoryProvider;

  public FirebasePushNotificationService_MembersInjector(
      d_2<PushNotificationsRepository> pushNotificationsRepositoryProvider) {
    this.pushNotificationsRepositoryProvider = pushNotificationsRepositoryProvider;
  }

  public static a_2<FirebasePushNotificationService> create(
      d_2<PushNotificationsRepository> pushNotificationsRepositoryProvider) {
    return new FirebasePushNotificationService_MembersInjector(pushNotificationsRepositoryProvider);
  }

  public static a_2<FirebasePushNotificationService> create(
      w4.a_2<PushNotificationsRepository> pushNotificationsRepositoryProvider) {
    // The w4.a_2 overload passes its argument through e_2.a before storing it.
    return new FirebasePushNotificationService_MembersInjector(e_2.a(pushNotificationsRepositoryProvider));
  }

  public void injectMembers(FirebasePushNotificationService instance) {
    // Reads the provider again on every call. Whether instances share one repository therefore
    // depends on pushNotificationsRepositoryProvider, not on this class.
    injectPushNotificationsRepository(instance, pushNotificationsRepositoryProvider.get());
  }

  public static void injectPushNotificationsRepository(FirebasePushNotificationService instance,
      PushNotificationsRepository pushNotificationsRepository) {
    instance.pushNotificationsRepository = pushNotificationsRepository;
  }
}
