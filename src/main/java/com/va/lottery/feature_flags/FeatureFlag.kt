/*
 * Models typed feature flags whose values live in a DataStore under each flag's remoteConfigKey,
 * as an active remote value, an active local override and a pending copy of each. The create
 * factory picks one of five parcelable subclasses from the FeatureFlagType, and the shared base
 * logic converts entries through defaultType when reading and writing. Incoming remote values and
 * local overrides go through handleFirebaseUpdate and handleLocalOverride. While a flag is frozen
 * and not set to activate immediately, those values are parked as pending entries. The next
 * unfrozen update first promotes the pending entries and then writes its own value.
 */
package com.va.lottery.feature_flags

import android.os.Parcel
import android.os.Parcelable
import app.util.random.DataStore
import java.time.OffsetDateTime

/**
 * Each subclass adds only a concrete defaultValue type and its Parcel layout; all DataStore
 * behaviour is shared here.
 */
sealed class FeatureFlag : Parcelable {
    abstract val featureName: String
    abstract val remoteConfigKey: String
    abstract val defaultType: FeatureFlagType
    /**
     * When true, updates ignore freezing: both handlers write straight to the active entries even
     * if isFrozen is set, and setPendingRemoteUpdate writes nothing.
     */
    abstract val activateImmediately: Boolean
    abstract val defaultValue: Any

    /**
     * It is declared outside the subclasses' constructors, so it is not part of their equals,
     * hashCode, toString or copy, and no writeToParcel writes it; a flag rebuilt from a Parcel
     * always starts unfrozen.
     */
    var isFrozen = false

// Builder method
    companion object {
        /**
         * Flags from remote config get activateImmediately = false and so can be frozen; others
         * apply updates at once. defaultValue must match the type's Kotlin class exactly:
         * LONG_FLAG given the Int 5 fails the cast with ClassCastException, so pass 5L instead.
         */
        fun create(
            name: String,
            remoteConfigKey: String,
            type: FeatureFlagType,
            isFromRemoteConfig: Boolean,
            defaultValue: Any
        ): FeatureFlag {
            val featureName = name
            val defaultType = type
            val activateImmediately = !isFromRemoteConfig
            // This when has no else branch, so adding a FeatureFlagType constant stops compilation
            // here until a subclass is mapped to it.
            return when (defaultType) {
                FeatureFlagType.BOOLEAN_FLAG -> BooleanFlag(
                    featureName,
                    remoteConfigKey,
                    defaultType,
                    activateImmediately,
                    defaultValue as Boolean
                )

                FeatureFlagType.STRING_FLAG -> StringFlag(
                    featureName,
                    remoteConfigKey,
                    defaultType,
                    activateImmediately,
                    defaultValue as String
                )

                FeatureFlagType.LONG_FLAG -> LongFlag(
                    featureName,
                    remoteConfigKey,
                    defaultType,
                    activateImmediately,
                    defaultValue as Long
                )

                FeatureFlagType.DOUBLE_FLAG -> DoubleFlag(
                    featureName,
                    remoteConfigKey,
                    defaultType,
                    activateImmediately,
                    defaultValue as Double
                )

                FeatureFlagType.DATE_FLAG -> DateFlag(
                    featureName,
                    remoteConfigKey,
                    defaultType,
                    activateImmediately,
                    defaultValue as OffsetDateTime
                )
            }
        }
    }
    /**
     * Returns the converted remote value and falls back to defaultValue whenever the
     * lookup-and-convert chain yields null. Local overrides are not consulted here;
     * getLocalOverrideValue reads those separately.
     */
    fun getCurrentValue(datastore: DataStore): Any? {
        return datastore.getRemoteValue(remoteConfigKey)?.let {
            defaultType.fromFeatureFlagValue(it)
        } ?: defaultValue
    }
    /**
     * Unlike getCurrentValue, this has no default fallback, so it returns null when no override is
     * stored for the key.
     */
    fun getLocalOverrideValue(datastore: DataStore): Any? {
        return datastore.getOverrideValue(remoteConfigKey)?.let {
            defaultType.fromFeatureFlagValue(it)
        }
    }
    /**
     * Reads the override queued while the flag was frozen; it becomes active only when
     * applyPendingFeatureUpdates runs.
     */
    fun getPendingLocalOverrideValue(datastore: DataStore): Any? {
        return datastore.getPendingOverrideValue(remoteConfigKey)?.let {
            defaultType.fromFeatureFlagValue(it)
        }
    }


    // Helper function to handle remote updates
    private fun <T : Any> setRemoteValue(
        datastore: DataStore,
        newValue: T
    ) {
        // Writes the active remote entry with no freeze check; its only caller is the unfrozen
        // branch of handleFirebaseUpdate.
        datastore.setRemoteValue(
            key = remoteConfigKey,
            value = defaultType.toFeatureFlagValue(newValue)
        )
    }

    /**
     * The query takes no key, so the answer is not specific to this flag.
     * applyPendingFeatureUpdates may then run and find nothing to move for this key.
     */
    private fun hasPendingFeatureUpdates(datastore: DataStore): Boolean {
        return datastore.hasPendingUpdates()
    }

    private fun <T : Any> setPendingRemoteUpdate(
        datastore: DataStore,
        newValue: T
    ) {
        // Its only caller is the frozen branch of handleFirebaseUpdate, which is reached only when
        // activateImmediately is false, so this guard passes there.
        if (!activateImmediately) {
            datastore.setPendingRemoteValue(
                key = remoteConfigKey,
                value = defaultType.toFeatureFlagValue(newValue)
            )
        }
    }
    private fun applyPendingFeatureUpdates(datastore: DataStore){
        // The remote entry is promoted before the override. Each helper reads its pending value
        // again and does nothing if it is absent, so these null checks only save a call.
        if(datastore.getPendingRemoteValue(remoteConfigKey) != null) {
            applyPendingUpdate(datastore)
        }
        if(datastore.getPendingOverrideValue(remoteConfigKey) != null) {
            applyPendingOverride(datastore)
        }
    }
    private fun applyPendingOverride(dataStore: DataStore) {

        // The stored value moves as it is, without passing through defaultType, so it keeps the
        // encoding that setPendingOverrideValue received.
        dataStore
            .getPendingOverrideValue(remoteConfigKey)
            ?.let { pendingValue ->
                // Move pending value to active
                dataStore.setOverrideValue(remoteConfigKey, pendingValue)
                // Clear pending value
                dataStore.setPendingOverrideValue(remoteConfigKey, null)
            }

    }
    /**
     * Unlike applyPendingOverride, this is public, so a queued remote value can be promoted
     * without touching the pending override. The active value is written before the pending one is
     * cleared, so a failure between the two leaves the value in both places rather than lost.
     */
    fun applyPendingUpdate(datastore: DataStore) {
        datastore
            .getPendingRemoteValue(remoteConfigKey)
            ?.let { pendingValue ->
                // Move pending value to active
                datastore.setRemoteValue(remoteConfigKey, pendingValue)
                // Clear pending value
                datastore.setPendingRemoteValue(remoteConfigKey, null)
            }
    }

    /**
     * A null firebaseValue is ignored, so this method never clears the remote value. Example: a
     * frozen remote-config flag receives A, which goes to the pending remote slot. After isFrozen
     * is set to false, receiving B first promotes A, if the store reports pending updates, and
     * then writes B. B ends up active and the pending slot is empty.
     */
    fun <T> handleFirebaseUpdate(
        datastore: DataStore,
        firebaseValue: T?
    ) {
        firebaseValue?.let { value ->
            when {
                // If activated immediately or not frozen, update active value
                activateImmediately || !isFrozen -> {
                    // Promotion has to come first: running it after the write would let the older
                    // pending value overwrite the fresh one.
                    if(hasPendingFeatureUpdates(datastore))
                        applyPendingFeatureUpdates(datastore)
                    setRemoteValue(datastore, value)
                }
                // If frozen, save as pending
                else -> {
                    setPendingRemoteUpdate(datastore, value)
                }
            }
        }
    }

    /**
     * Sets or removes the local override for this key. A non-null localValue is encoded with
     * defaultType and stored as the active or pending override by the same freeze rule as
     * handleFirebaseUpdate. A null localValue means removal, and firebaseValue is used only in the
     * frozen removal path, as the remote value to queue.
     */
    fun <T> handleLocalOverride(
        datastore: DataStore,
        localValue: T?,
        firebaseValue: Any? = null
    ) {
        localValue?.let { value ->
            when {
                // If activated immediately or not frozen, update active override
                activateImmediately || !isFrozen -> {
                    // Pending entries are promoted first, so a queued override cannot later
                    // replace the one written on the next line.
                    if(hasPendingFeatureUpdates(datastore))
                        applyPendingFeatureUpdates(datastore)
                    datastore.setOverrideValue(remoteConfigKey, defaultType.toFeatureFlagValue(value))
                }
                // If frozen, save as pending
                else -> {
                    datastore.setPendingOverrideValue(
                        key = remoteConfigKey,
                        value = defaultType.toFeatureFlagValue(value)
                    )
                }
            }
        }?:run{
            // This removal path runs when localValue is null; unlike the set path, it does not
            // promote pending entries first.
            when {
                // If activated immediately or not frozen,
                activateImmediately || !isFrozen -> {
                    // Nullify local override and remove from pending local overrides
                    datastore.setOverrideValue(key = remoteConfigKey, value = null)
                    datastore.setPendingOverrideValue(key = remoteConfigKey, value = null)
                }
                // If frozen, drop any pending override, store the remote value as pending and mark
                // a pending change
                else -> {
                    // While frozen, the active override is left in place. A pending override set
                    // while frozen is cleared, so a later apply cannot restore the removed override.
                    datastore.setPendingOverrideValue(key = remoteConfigKey, value = null)
                    // The remote value is queued only when one is given.
                    firebaseValue?.let {
                        datastore.setPendingRemoteValue(
                            key = remoteConfigKey,
                            value = defaultType.toFeatureFlagValue(firebaseValue)
                        )
                    }
                    // Only this frozen removal path calls markPendingChange; the other frozen
                    // branches store pending values without it.
                    datastore.markPendingChange(true)
                }

            }

        }
    }

    /**
     * All five subclasses share this Parcel layout: featureName, remoteConfigKey, the type through
     * its own writeToParcel, activateImmediately as 1 or 0, then the default value. CREATOR must
     * read the fields back in exactly this order.
     */
    data class BooleanFlag(
        override val featureName: String,
        override val remoteConfigKey: String,
        override val defaultType: FeatureFlagType,
        override val activateImmediately: Boolean,
        override val defaultValue: Boolean
    ) : FeatureFlag() {

        /**
         * Returns 0 because no file descriptors are written into the Parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(featureName)
            dest.writeString(remoteConfigKey)
            defaultType.writeToParcel(dest, flags)
            dest.writeInt(if (activateImmediately) 1 else 0)
            // The Boolean default is written as 1 or 0 and read back as true for any non-zero int.
            dest.writeInt(if (defaultValue) 1 else 0)
        }

        /**
         * It is named CREATOR so Android's Parcelable machinery finds it as a static field. A null
         * name or key in the Parcel throws NullPointerException at the !! reads.
         */
        companion object CREATOR : Parcelable.Creator<BooleanFlag> {
            override fun createFromParcel(parcel: Parcel): BooleanFlag {
                return BooleanFlag(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    FeatureFlagType.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<BooleanFlag?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * Uses the same field order as BooleanFlag, with the default stored as a 64-bit long.
     */
    data class LongFlag(
        override val featureName: String,
        override val remoteConfigKey: String,
        override val defaultType: FeatureFlagType,
        override val activateImmediately: Boolean,
        override val defaultValue: Long
    ) : FeatureFlag() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(featureName)
            dest.writeString(remoteConfigKey)
            defaultType.writeToParcel(dest, flags)
            dest.writeInt(if (activateImmediately) 1 else 0)
            dest.writeLong(defaultValue)
        }

        companion object CREATOR : Parcelable.Creator<LongFlag> {
            override fun createFromParcel(parcel: Parcel): LongFlag {
                return LongFlag(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    FeatureFlagType.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<LongFlag?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * The default string is read back with !!, so a Parcel holding null there throws
     * NullPointerException.
     */
    data class StringFlag(
        override val featureName: String,
        override val remoteConfigKey: String,
        override val defaultType: FeatureFlagType,
        override val activateImmediately: Boolean,
        override val defaultValue: String
    ) : FeatureFlag() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(featureName)
            dest.writeString(remoteConfigKey)
            defaultType.writeToParcel(dest, flags)
            dest.writeInt(if (activateImmediately) 1 else 0)
            dest.writeString(defaultValue)
        }

        companion object CREATOR : Parcelable.Creator<StringFlag> {
            override fun createFromParcel(parcel: Parcel): StringFlag {
                return StringFlag(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    FeatureFlagType.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<StringFlag?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same field order as BooleanFlag, with the default stored as a double.
     */
    data class DoubleFlag(
        override val featureName: String,
        override val remoteConfigKey: String,
        override val defaultType: FeatureFlagType,
        override val activateImmediately: Boolean,
        override val defaultValue: Double
    ) : FeatureFlag() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(featureName)
            dest.writeString(remoteConfigKey)
            defaultType.writeToParcel(dest, flags)
            dest.writeInt(if (activateImmediately) 1 else 0)
            dest.writeDouble(defaultValue)
        }

        companion object CREATOR : Parcelable.Creator<DoubleFlag> {
            override fun createFromParcel(parcel: Parcel): DoubleFlag {
                return DoubleFlag(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    FeatureFlagType.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<DoubleFlag?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * OffsetDateTime has no Parcel primitive, so it goes through Java serialization.
     * createFromParcel casts the result back and throws ClassCastException if some other object
     * was written in that position.
     */
    data class DateFlag(
        override val featureName: String,
        override val remoteConfigKey: String,
        override val defaultType: FeatureFlagType,
        override val activateImmediately: Boolean,
        override val defaultValue: OffsetDateTime
    ) : FeatureFlag() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(featureName)
            dest.writeString(remoteConfigKey)
            defaultType.writeToParcel(dest, flags)
            dest.writeInt(if (activateImmediately) 1 else 0)
            dest.writeSerializable(defaultValue)
        }

        companion object CREATOR : Parcelable.Creator<DateFlag> {
            override fun createFromParcel(parcel: Parcel): DateFlag {
                return DateFlag(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    FeatureFlagType.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as OffsetDateTime
                )
            }

            override fun newArray(size: Int): Array<DateFlag?> {
                return arrayOfNulls(size)
            }
        }
    }

}
