package com.va.lottery.feature.loyalty

import androidx.test.core.app.ApplicationProvider
import com.va.lottery.data.DatastoreImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The loyalty orientation gate the dashboard reads (isOffline): shown to a signed-in player until it was shown once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoyaltyOrientationTest {

    @Test
    fun orientationShowsOnceForASignedInPlayerAndAgainAfterALoyaltyReset() {
        val datastore = DatastoreImpl(ApplicationProvider.getApplicationContext())
        assertFalse(loyaltyRepository(datastore).isOffline())
        datastore.setPlayerId("100234")
        datastore.setSessionToken("session")
        val repository = loyaltyRepository(datastore)
        assertTrue(repository.isOffline())

        // Marked seen when the pager showed it; the next start (a new repository) remembers that.
        repository.markOrientationSeen()
        assertFalse(loyaltyRepository(datastore).isOffline())

        // A loyalty reset (sign-out) clears what was seen.
        repository.reset()
        assertTrue(loyaltyRepository(datastore).isOffline())
    }
}
