package push

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging

/**
 * The app's push repository. The token arrives from the messaging service, either as the answer to
 * the fetch at start or through onNewToken when it changes; the latest one is kept.
 */
class PushNotificationRepositoryFactory : PushNotificationsRepository {
    var token: String? = null
        private set

    // Asks the messaging service for the current token at start.
    override fun init() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            // A null result counts as failure, so onTokenFetched never receives a null token.
            if (task.isSuccessful && task.result != null) {
                onTokenFetched(task.result)
            } else {
                Log.w("", "Fetching FCM registration token failed", task.exception)
            }
        }
    }

    override fun onNewToken(token: String) {
        onTokenFetched(token)
    }

    fun onTokenFetched(token: String) {
        this.token = token
    }
}
