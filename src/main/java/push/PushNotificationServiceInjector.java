package push;

import com.va.lottery.pushnotifications.FirebasePushNotificationService;

/**
 * Implemented by the service component; the push service's Hilt base casts its component to this
 * type to inject the service.
 */
public interface PushNotificationServiceInjector {
  void injectFirebasePushNotificationService(
      FirebasePushNotificationService firebasePushNotificationService);
}
