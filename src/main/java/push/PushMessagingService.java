package push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.va.lottery.pushnotifications.FirebasePushNotificationService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the push messaging service: injects the service from its component when it is
 * created, before the messaging service starts.
 */
public abstract class PushMessagingService extends FirebaseMessagingService
        implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((PushNotificationServiceInjector) generatedComponent())
                    .injectFirebasePushNotificationService(
                            UnsafeCasts.<FirebasePushNotificationService>unsafeCast(this));
        }
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
