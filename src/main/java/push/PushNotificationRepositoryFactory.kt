package push

/**
 * The app's push repository. The token arrives from the messaging service, either as the answer to
 * the fetch at start or through onNewToken when it changes; the latest one is kept.
 */
class PushNotificationRepositoryFactory : PushNotificationsRepository {
    var token: String? = null
        private set

    // Nothing is held yet at start; the messaging service hands the token over.
    override fun init() = Unit

    override fun onNewToken(token: String) {
        onTokenFetched(token)
    }

    fun onTokenFetched(token: String) {
        this.token = token
    }
}
