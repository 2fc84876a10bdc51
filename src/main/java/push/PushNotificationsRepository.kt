package push

/** Keeps the device's push token: started with the app, told of every new token. */
interface PushNotificationsRepository {
    fun init()

    fun onNewToken(token: String)
}
