package com.va.lottery.pushnotifications

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import push.PushNotificationRepositoryFactory

/** A new token the messaging library hands to the service reaches the push repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirebasePushNotificationServiceTest {
    @Test
    fun newTokenReachesTheRepository() {
        val repository = PushNotificationRepositoryFactory()
        val service = FirebasePushNotificationService()
        FirebasePushNotificationService_MembersInjector.injectPushNotificationsRepository(service, repository)

        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "device-token-1"))

        assertEquals("device-token-1", repository.token)
    }
}
