/*
 * Hilt-injected messaging service whose only job here is passing each new push token to the
 * notifications repository.
 */
package com.va.lottery.pushnotifications

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import push.PushMessagingService
import push.PushNotificationsRepository

@AndroidEntryPoint
class FirebasePushNotificationService : PushMessagingService() {

    /**
     * Set by Hilt injection; reading it before injection throws.
     */
    @Inject
    lateinit var pushNotificationsRepository: PushNotificationsRepository

    override fun onNewToken(token: String) {
        pushNotificationsRepository.onNewToken(token)
    }

}
