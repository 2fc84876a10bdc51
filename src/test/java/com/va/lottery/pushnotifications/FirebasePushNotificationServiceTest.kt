package com.va.lottery.pushnotifications

import android.content.Intent
import com.va.lottery.AppRunner
import com.va.lottery.LotteryApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import push.PushNotificationRepositoryFactory

/** A new token the messaging library hands to the app's push service reaches the app's push repository. */
@RunWith(AppRunner::class)
class FirebasePushNotificationServiceTest {
    @Test
    fun newTokenReachesTheRepository() {
        // Created as the system creates it: the service injects itself from the app's component.
        val service = Robolectric.buildService(FirebasePushNotificationService::class.java).create().get()

        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "device-token-1"))

        val app = RuntimeEnvironment.getApplication() as LotteryApplication
        assertEquals("device-token-1", (app.pushNotificationRepository as PushNotificationRepositoryFactory).token)
    }
}
