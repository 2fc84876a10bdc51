package com.va.lottery.feature_flags

import com.va.lottery.data.DatastoreImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.OffsetDateTime

/** A debug-menu override is kept in the datastore: a later start reads it, clearing it restores the default. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeatureFlagOverridesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val flag = FeatureFlags.V2OnlineRaffleDetailsFeatureFlag

    @Test
    fun overrideOutlivesTheRepositoryAndClearingItRestoresTheDefault() {
        FeatureFlagRepositoryImpl(DatastoreImpl(context)).setFlagOverrideValue(flag, true)

        val nextStart = FeatureFlagRepositoryImpl(DatastoreImpl(context))
        assertEquals(true, nextStart.readFeatureFlag<Boolean>(flag))
        assertEquals(true, nextStart.readOverrideValue(flag))

        nextStart.setFlagOverrideValue(flag, null)
        assertEquals(false, FeatureFlagRepositoryImpl(DatastoreImpl(context)).readFeatureFlag<Boolean>(flag))
    }

    @Test
    fun clearingAnOverrideSetWhileFrozenDropsItsPendingValue() {
        val remoteFlag = FeatureFlags.V2ScratcherDetailsFeatureFlag
        val repository = FeatureFlagRepositoryImpl(DatastoreImpl(context))
        try {
            repository.readFeatureFlag<Boolean>(remoteFlag)
            repository.setFlagOverrideValue(remoteFlag, false)
            assertEquals(false, repository.readPendingOverrideValue(remoteFlag))

            repository.setFlagOverrideValue(remoteFlag, null)
            assertEquals(null, repository.readPendingOverrideValue(remoteFlag))
        } finally {
            remoteFlag.isFrozen = false
        }
    }

    @Test
    fun aFrozenDateFlagMatchingItsRemoteValueShowsNoPendingUpdate() {
        val dateFlag = FeatureFlags.CashForLifeRemovalDateFeatureFlag
        val repository = FeatureFlagRepositoryImpl(DatastoreImpl(context))
        try {
            // The remote values are the flags' defaults, as at a start without a fetch.
            repository.firebaseRemoteConfig.setDefaultsAsync(FeatureFlags.featureFlagDefaultMap(DatastoreImpl(context)))
            repository.readFeatureFlag<OffsetDateTime>(dateFlag)
            assertEquals(false, repository.displayPendingUpdateIndicator.value)
        } finally {
            dateFlag.isFrozen = false
        }
    }

}
