/*
 * Injects the push notification repository into the Firebase push notification service, taking it
 * from the singleton component's provider; the only state kept is that component reference.
 */
package app.di4;

import com.va.lottery.pushnotifications.FirebasePushNotificationService;
import com.va.lottery.pushnotifications.FirebasePushNotificationService_MembersInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import push.PushNotificationServiceInjector;

public final class FirebaseServiceInjector implements PushNotificationServiceInjector,
ServiceComponent, GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;

    public FirebaseServiceInjector(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final void injectFirebasePushNotificationService(
            FirebasePushNotificationService firebasePushNotificationService) {
        // The repository is fetched with get() at injection time, so the service receives whatever
        // the singleton provider yields at that moment.
        FirebasePushNotificationService_MembersInjector
                .injectPushNotificationsRepository(firebasePushNotificationService,
                singletonComponent.pushNotificationRepository.get());
    }
}
