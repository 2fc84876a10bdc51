/*
 * One class serves three callback interfaces and casts target to whatever type the invoked method
 * needs, so target must match the method and kind it is used with or a ClassCastException follows.
 * execute cleans up an EventStore as a synchronization critical section, and handle forwards a
 * deferred provider to the Crashlytics proxy. onComplete dispatches on kind: 0 runs a lambda, 3
 * hands the task to the feature-flag repository, and any other value treats the result as a push
 * token.
 */
package app.helpers

import android.util.Log
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.va.lottery.feature_flags.FeatureFlagRepositoryImpl
import notifications.PushNotificationRepositoryFactory

/**
 * Shared callback whose work depends on [kind]; [target] is the object it works on.
 */
class ResultCallbackListener(
    private val target: Any,
    private val kind: Int
) : OnCompleteListener<Any?>, SynchronizationGuard.CriticalSection<Any?>, Deferred.DeferredHandler<Any?> {

    override fun execute(): Any? = (target as EventStore).cleanUp()

    override fun handle(provider: Provider<Any?>) {
        CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            3 -> FeatureFlagRepositoryImpl.onTaskComplete(target as FeatureFlagRepositoryImpl, task)
            else -> {
                // A failed or null result is only logged with the task's exception; a non-null
                // result must be a String or the cast throws.
                if (task.isSuccessful && task.result != null) {
                    val token = task.result as String
                    (target as PushNotificationRepositoryFactory).onTokenFetched(token)
                } else {
                    Log.w("", "Fetching FCM registration token failed", task.exception)
                }
            }
        }
    }
}
