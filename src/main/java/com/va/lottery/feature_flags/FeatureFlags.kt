/*
 * Declares the app's feature flags as properties of a singleton and exposes them both as a list
 * and as a map keyed by remote config key. Each flag is built by FeatureFlag.create from a key, a
 * value type and a default. allFlags finds the flags by reflection, so a new flag property needs
 * no separate registration. featureFlagDefaultMap reads each flag's current value from the given
 * DataStore.
 */
package com.va.lottery.feature_flags

import app.util.random.DataStore
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlin.reflect.full.isSubtypeOf
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.starProjectedType

object FeatureFlags {
    val LoginVersion3FeatureFlag = FeatureFlag.create(
        name = "V3 Login",
        remoteConfigKey = "SMS_MFA_AUTH_EXPERIENCE_ENABLED",
        type = FeatureFlagType.BOOLEAN_FLAG,
        defaultValue = true,
        isFromRemoteConfig = true
    )

    val V2ScratcherDetailsFeatureFlag = FeatureFlag.create(
        name = "V2 Scratcher Details",
        remoteConfigKey = "V2_SCRATCHER_DETAILS_IS_ENABLED",
        type = FeatureFlagType.BOOLEAN_FLAG,
        defaultValue = true,
        isFromRemoteConfig = true
    )

    val V2OnlineRaffleDetailsFeatureFlag = FeatureFlag.create(
        name = "V2 Online Raffle Details",
        remoteConfigKey = "V2_ONLINE_RAFFLE_DETAILS_IS_ENABLED",
        type = FeatureFlagType.BOOLEAN_FLAG,
        defaultValue = false,
        isFromRemoteConfig = false
    )

    val OnlineScratchersEnabledFeatureFlag = FeatureFlag.create(
        name = "Online Scratchers Enabled",
        remoteConfigKey = "ONLINE_SCRATCHERS_ENABLED",
        type = FeatureFlagType.BOOLEAN_FLAG,
        defaultValue = false,
        isFromRemoteConfig = true
    )

    val CrashGamesEnabledFeatureFlag = FeatureFlag.create(
        name = "Crash Games Enabled",
        remoteConfigKey = "CRASH_GAMES_ENABLED",
        type = FeatureFlagType.BOOLEAN_FLAG,
        defaultValue = false,
        isFromRemoteConfig = true
    )

    /**
     * The default is midnight at a fixed UTC-5 offset, which ignores daylight-saving changes; the
     * two date flags below use the same instant.
     */
    val MillionaireForLifeLaunchDateFlag = FeatureFlag.create(
        name = "Millionaire for Life Launch Date",
        remoteConfigKey = "MILLIONAIRE_FOR_LIFE_LAUNCH_DATE",
        type = FeatureFlagType.DATE_FLAG,
        isFromRemoteConfig = true,
        defaultValue = OffsetDateTime.of(2026, 2, 22, 0, 0, 0, 0, ZoneOffset.ofHours(-5))
    )

    val MillionaireForLifeZenvodexDateFlag = FeatureFlag.create(
        name = "Millionaire for Life Zenvodex Date",
        remoteConfigKey = "MILLIONAIRE_FOR_LIFE_ZENVODEX_DATE",
        type = FeatureFlagType.DATE_FLAG,
        isFromRemoteConfig = true,
        defaultValue = OffsetDateTime.of(2026, 2, 22, 0, 0, 0, 0, ZoneOffset.ofHours(-5))
    )

    val CashForLifeRemovalDateFeatureFlag = FeatureFlag.create(
        name = "Cash For Life Removal Date",
        remoteConfigKey = "CASH_FOR_LIFE_REMOVAL_DATE",
        type = FeatureFlagType.DATE_FLAG,
        isFromRemoteConfig = true,
        defaultValue = OffsetDateTime.of(2026, 2, 22, 0, 0, 0, 0, ZoneOffset.ofHours(-5))
    )

    // every FeatureFlag property of this object, found by reflection and sorted by default type
    val allFlags by lazy {
        // This needs full Kotlin reflection; the filter excludes allFlags itself because its type
        // is a List, not a FeatureFlag.
        FeatureFlags::class.memberProperties
            .filter {
                it.returnType.isSubtypeOf(FeatureFlag::class.starProjectedType)
            }
            .map {
                // The getter is called with the FeatureFlags object as receiver, and the lazy
                // block runs only on first access, after the object's initializers have run.
                it.getter.call(FeatureFlags) as FeatureFlag
            }
            .sortedWith { o1, o2 ->
                compareValues(
                    o1.defaultType,
                    o2.defaultType
                )
            }
    }

    fun featureFlagDefaultMap(datastore: DataStore): Map<String, Any?> {
        // associateBy keeps the last flag for a repeated key, so two flags with the same
        // remoteConfigKey would collapse into a single entry.
        return allFlags.associateBy(
            { flag -> flag.remoteConfigKey },
            { flag -> flag.getCurrentValue(datastore) }
        )
    }
}
