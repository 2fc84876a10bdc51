/*
 * Reads launch arguments from an extras Bundle and turns those whose keys begin with the EXP_
 * prefix into SDK actions. parseLaunchArguments walks the bundle keys and passes each prefixed key
 * that has a string value to execCommand. It reports whether any command started the SDK with a
 * configuration. execCommand dispatches on the full key: it can switch the environment or start
 * the core from raw JSON, from a file under external storage, or from a configurator site id,
 * while other commands only log.
 */
package com.calbeno.xm.sdk.common.launchArguments

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.calbeno.xm.sdk.Core
import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.environment.Environment
import com.calbeno.xm.sdk.internal.CoreProxy
import org.json.JSONException
import java.io.File
import java.io.IOException

internal open class LaunchArgumentsHelper
{
    private val LogTag: String = "LAUNCH_ARGUMENTS"

    // True only when the key begins with the exact, case-sensitive prefix. The length check keeps
    // substring from throwing on keys shorter than the prefix, so "EXP" returns false.
    private fun isValidLaunchArgument(key: String): Boolean {
        return key.length >= LaunchCommand.launchArgumentPrefix.length &&
            key.substring(0, LaunchCommand.launchArgumentPrefix.length) == LaunchCommand.launchArgumentPrefix
    }

    // Matches case-insensitively, so "QA" and "qa" both give QA. Any other value is logged and
    // returns null, which leaves the environment unchanged.
    private fun parseEnvironmentValue(value: String): Environment.EnvTypes? {
        return when (value.lowercase()) {

            "production" -> Environment.EnvTypes.PROD
            "qa" -> Environment.EnvTypes.QA
            "staging" -> Environment.EnvTypes.STAGING
            "dev" -> Environment.EnvTypes.DEV
            else -> {
                Logging.internalLog(
                    Logging.LogLevel.ERROR, LogTag,
                    "Received invalid environment option: $value"
                )

                null
            }
        }
    }

    // Returns true only when the core was started with a configuration (raw JSON, a readable file
    // or a configurator site id). Every other command, including a successful environment switch,
    // falls through to false.
    @Throws(IOException::class, JSONException::class)
    open fun execCommand(context: Context, name: String, value: String, application: Application): Boolean {

        when (name) {

            LaunchCommand.environment -> {
                val environment = parseEnvironmentValue(value)
                if (environment != null) {
                    Logging.internalLog(
                        Logging.LogLevel.INFO, LogTag,
                        "Received environment selection: $value"
                    )
                    CoreProxy.setEnvironment(environment)
                }
            }

            LaunchCommand.testMessage -> {
                Logging.internalLog(Logging.LogLevel.INFO, LogTag, "Received test message: $value")
            }

            LaunchCommand.configJson -> {
                Logging.internalLog(
                    Logging.LogLevel.INFO, LogTag,
                    "Received configuration JSON: $value"
                )
                Core.startWithConfigurationJSON(context.applicationContext as Application, value)
                return true
            }

            LaunchCommand.configFile -> {
                Logging.internalLog(
                    Logging.LogLevel.INFO, LogTag,
                    "Received configuration selection: $value"
                )
                // The value is a path relative to external storage; a missing file makes this
                // command return false without starting.
                val dynamicConfig = readJsonFromFile(context, value)
                if (dynamicConfig == null) {
                    Logging.internalLog(
                        Logging.LogLevel.ERROR,
                        LogTag,
                        "Selection is not a valid configuration file: $value"
                    )
                    return false
                } else {
                    Core.startWithConfigurationJSON(context.applicationContext as Application, dynamicConfig)
                    return true
                }
            }

            LaunchCommand.configUrl -> {
                Logging.internalLog(Logging.LogLevel.INFO, LogTag, "Received configuration URL: $value")
            }

            LaunchCommand.CONFIGURATOR -> {
                Logging.internalLog(Logging.LogLevel.INFO, LogTag, "Received configurator argument: $value")
                // The value is JSON such as {"siteId":"abc","container":"c1"}. Malformed JSON, an
                // empty value or a missing siteId is logged and returns false. A container, when
                // present, is set before starting, even if siteId then proves missing.
                return try {
                    val config: ConfiguratorLaunchArguments? = Gson().fromJson(value, ConfiguratorLaunchArguments::class.java)
                    config?.container?.let {
                        Core.setConfigurationContainer(it)
                    }
                    val siteKey = requireNotNull(config?.siteId) { "SiteId is null, cannot start with configurator" }
                    Core.startWithSiteKey(context.applicationContext as Application, siteKey)
                    true
                } catch (e: JsonSyntaxException) {
                    Logging.internalLog(Logging.LogLevel.ERROR, LogTag, "Failed to parse configurator argument: $e")
                    false
                } catch (e: IllegalArgumentException) {
                    Logging.internalLog(Logging.LogLevel.ERROR, LogTag, "Invalid configurator argument: $e")
                    false
                }
            }

            else -> {
                Logging.internalLog(Logging.LogLevel.ERROR, LogTag, "Error: Unknown launch command: $name")
            }
        }
        return false
    }

    @Throws(IOException::class, JSONException::class)
    fun parseLaunchArguments(context: Context, extras: Bundle?, application: Application): Boolean {
        // Counts every prefixed key, while configFound becomes true if any command started the
        // core, not only the last one.
        var launchArgumentsFound = 0
        var configFound = false

        extras?.keySet()?.forEach { key ->
            if (isValidLaunchArgument(key)) {
                launchArgumentsFound += 1

                Logging.internalLog(
                    Logging.LogLevel.INFO,
                    LogTag,
                    String.format("Launch argument [(%s) : (%s)]", key, extras[key] ?: "NULL")
                )

                // getString yields null for non-string values, which are then skipped without
                // calling execCommand.
                val value = extras.getString(key)
                Logging.internalLog(Logging.LogLevel.INFO, LogTag, "Value: $value")

                if ((value != null) && execCommand(context, key, value, application))
                    configFound = true
            }
        }

        Logging.internalLog(
            Logging.LogLevel.INFO,
            LogTag,
            String.format("$launchArgumentsFound launch argument(s) found")
        )

        return configFound
    }

    @Throws(IOException::class)
    fun readJsonFromFile(context: Context, path: String): String? {
        // Paths resolve against the external storage root, so "configs/a.json" becomes
        // <root>/configs/a.json. A non-existent file gives null, and read failures surface as
        // IOException.
        val logFilePath = android.os.Environment.getExternalStorageDirectory().path + "/" + path
        Logging.internalLog(Logging.LogLevel.INFO, LogTag, "Config file path: $logFilePath")

        val configFile = File(android.os.Environment.getExternalStorageDirectory().path + "/" + path)

        return if (configFile.exists()) {
            configFile.readText(Charsets.UTF_8)
        } else {
            null
        }
    }
}
