// Stand-in for com.google.firebase:firebase-config (Remote Config), which Maven Central does not
// serve here: only the members the app calls (the feature flag repository). Values come from a
// settings file, a Java properties file (key=value) named by the system property
// `firebase.remoteconfig.file`; without it a fetch fails and the defaults stay in force. A fetch
// reads the file (at most once per minimum fetch interval), activate() makes the fetched values
// active, and the keys whose values changed are reported to the config update listeners.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseException
import java.io.File
import java.util.Properties

open class FirebaseRemoteConfigException(message: String) : FirebaseException(message)

class ConfigUpdate(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

class FirebaseRemoteConfig private constructor() {
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var defaults: Map<String, String> = emptyMap()
    private var fetched: Map<String, String>? = null
    private var active: Map<String, String> = emptyMap()
    private var lastFetchMillis = 0L
    private val listeners = mutableListOf<ConfigUpdateListener>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any?>): Task<Void?> {
        this.defaults = defaults.filterValues { it != null }.mapValues { it.value.toString() }
        return Tasks.forResult(null)
    }

    @Synchronized
    fun fetch(): Task<Void?> {
        val now = System.currentTimeMillis()
        if (fetched != null && now - lastFetchMillis < settings.minimumFetchIntervalInSeconds * 1000) {
            return Tasks.forResult(null)
        }
        val path = System.getProperty(SETTINGS_FILE_PROPERTY)
            ?: return Tasks.forException(FirebaseRemoteConfigException("No settings file ($SETTINGS_FILE_PROPERTY)"))
        val values = try {
            readSettings(path)
        } catch (e: Exception) {
            return Tasks.forException(FirebaseRemoteConfigException("Fetch failed: ${e.message}"))
        }
        val previous = fetched ?: active
        val changed = (values.keys + previous.keys).filter { values[it] != previous[it] }.toSet()
        fetched = values
        lastFetchMillis = now
        if (changed.isNotEmpty()) listeners.toList().forEach { it.onUpdate(ConfigUpdate(changed)) }
        return Tasks.forResult(null)
    }

    /** True when fetched values were made active. */
    @Synchronized
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        val changed = values != active
        active = values
        return Tasks.forResult(changed)
    }

    fun fetchAndActivate(): Task<Boolean> {
        val fetch = fetch()
        return if (fetch.isSuccessful) activate() else Tasks.forException(fetch.exception!!)
    }

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        synchronized(this) { listeners += listener }
        return ConfigUpdateListenerRegistration { synchronized(this) { listeners -= listener } }
    }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = getString(key).toDoubleOrNull() ?: 0.0

    companion object {
        const val SETTINGS_FILE_PROPERTY = "firebase.remoteconfig.file"
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val defaultInstance by lazy { FirebaseRemoteConfig() }

        private fun readSettings(path: String): Map<String, String> {
            val properties = Properties()
            File(path).reader().use { properties.load(it) }
            return properties.stringPropertyNames().associateWith { properties.getProperty(it).trim() }
        }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultInstance
    }
}
