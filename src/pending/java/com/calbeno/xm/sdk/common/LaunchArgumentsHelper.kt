/*
 * Reads intent extras whose keys start with the launch-argument prefix and hands each one to a
 * command handler. parseLaunchArguments counts matching keys, logs the raw value and passes only
 * String values to execCommand. execCommand compares the full key with the known command names to
 * switch environment, apply inline configuration JSON, or start the SDK from a configuration file.
 * readJsonFromFile resolves that file against the external storage root and rejects any path whose
 * canonical form leaves it. Test-message and configuration-URL commands are only logged.
 */
package com.calbeno.xm.sdk.common

import android.app.Application
import android.content.Context
import android.content.Intent

import com.calbeno.xm.sdk.Core
import com.calbeno.xm.sdk.common.Logging.LogLevel
import com.calbeno.xm.sdk.common.environment.Environment
import com.calbeno.xm.sdk.internal.CoreProxy

import org.json.JSONException

import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * Parses launch arguments passed as intent extras and runs the matching launch commands.
 */
internal open class LaunchArgumentsHelper {
    private val LogTag = "LAUNCH_ARGUMENTS"

    @Throws(IOException::class)
    private fun isInsideDirectory(directory: File, file: File): Boolean {
        // Canonical forms resolve ".." segments and symbolic links, so a path such as
        // "config/../../x" ends outside the root and the upward walk never meets base.
        val base = directory.canonicalFile
        var current: File? = file.canonicalFile
        // Walks up from the file itself, so a file equal to the directory also counts as inside.
        while (current != null) {
            if (current == base) return true
            current = current.parentFile
        }
        return false
    }

    /**
     * The key keeps its prefix when passed on, so execCommand's LaunchCommand names must include
     * that prefix to match.
     */
    private fun isValidLaunchArgument(key: String): Boolean {
        return key.startsWith(LaunchCommand.launchArgumentPrefix)
    }

    private fun parseEnvironmentValue(value: String): Environment.EnvTypes? {
        // Case-insensitive, so "Production", "PRODUCTION" and "production" all give PROD.
        when (value.lowercase(Locale.getDefault())) {
            "production" -> return Environment.EnvTypes.PROD
            "dev" -> return Environment.EnvTypes.DEV
            "qa" -> return Environment.EnvTypes.QA
            "staging" -> return Environment.EnvTypes.STAGING
            else -> {
                Logging.internalLog(LogLevel.ERROR, LogTag, "Received invalid environment option: $value")
                // Null makes execCommand skip setEnvironment, leaving the current environment
                // unchanged.
                return null
            }
        }
    }

    @Throws(IOException::class, JSONException::class)
    open fun execCommand(context: Context, name: String, value: String, application: Application) {
        // compareTo == 0 is exact, case-sensitive string equality; each branch returns, so at most
        // one command runs per key.
        if (name.compareTo(LaunchCommand.Environment) == 0) {
            parseEnvironmentValue(value)?.let { env ->
                Logging.internalLog(LogLevel.INFO, LogTag, "Received environment selection: $value")
                CoreProxy.setEnvironment(env)
            }
            return
        } else if (name.compareTo(LaunchCommand.TestMessage) == 0) {
            Logging.internalLog(LogLevel.INFO, LogTag, "Received test message: $value")
            return
        } else if (name.compareTo(LaunchCommand.ConfigJson) == 0) {
            Logging.internalLog(LogLevel.INFO, LogTag, "Received configuration JSON: $value")

            // Inline JSON goes to updateConfig, while the file branch calls
            // startWithConfigurationJSON; both cast applicationContext to Application.
            Core.updateConfig(context.applicationContext as Application, value)
            return
        } else if (name.compareTo(LaunchCommand.ConfigFile) == 0) {
            Logging.internalLog(LogLevel.INFO, LogTag, "Received configuration selection: $value")
            // Null covers both a missing file and a path outside external storage; read errors
            // propagate as IOException.
            var config = readJsonFromFile(context, value)
            if (config == null) {
                Logging.internalLog(LogLevel.ERROR, LogTag, "Selection is not a valid configuration file: $value")
                return
            }

            Core.startWithConfigurationJSON(context.applicationContext as Application, config)

            return
        } else if (name.compareTo(LaunchCommand.ConfigUrl) == 0) {
            Logging.internalLog(LogLevel.INFO,LogTag,"Received configuration URL: $value")

            return
        } else {
            Logging.internalLog(LogLevel.ERROR, LogTag,"Error: Unknown launch command: $name")
        }
    }

    /**
     * Parse the launch arguments for the provided intent.
     * E.g.:
     * * adb shell am start -n <UniqueAppPackageName>/com.calbeno.xm.sdk.sample.AndroidKotlin.SplashActivity -e xme:environment Production
     * * adb shell am start -n <UniqueAppPackageName>/com.calbeno.xm.sdk.sample.AndroidKotlin.SplashActivity -e xme:configjson "{data: 4.4.1}"
     * <p>
     * @param intent The intent containing the arguments to parse.
     */
    @Throws(IOException::class, JSONException::class)
    fun parseLaunchArguments(context: Context, intent: Intent, application: Application) {
        // Counts every prefixed key, including ones that later run no command.
        var launchArgumentCount = 0
        val bundle = intent.extras
        if (bundle != null) {
            for (key in bundle.keySet()) {
                if (isValidLaunchArgument(key)) {
                    launchArgumentCount++

                    val bundleValue = bundle.get(key)

                    Logging.internalLog(LogLevel.INFO, LogTag,
                        String.format(
                            "Launch argument [(%s) : (%s)]",
                            key, (if (bundleValue == null) "NULL" else bundleValue)
                        ))

                    // getString returns null for a non-String extra, such as one passed with --ei,
                    // so that key is counted and logged but runs no command.
                    val value = bundle.getString(key)
                    Logging.internalLog(LogLevel.INFO, LogTag,"Value: $value")
                    if (value != null)
                        execCommand(context, key, value, application)
                }
            }
        }

        // Also reports 0 when the intent has no extras at all.
        Logging.internalLog(LogLevel.INFO, LogTag, "$launchArgumentCount launch argument(s) found")
    }

    /**
     * Read the contents of the file from the filepath as a string.
     *
     * @param path Filepath (after the External Storage path)
     * e.g., /Android/data/com.calbeno.xm.sdk.android.kotlin.sampleapp/config/connection.xmeconfig"
     * @return the file contents, or null if the file does not exist
     */
    @Throws(IOException::class)
    fun readJsonFromFile(context: Context, path: String): String? {
        Logging.internalLog(LogLevel.INFO, LogTag, "Config file path: ${android.os.Environment.getExternalStorageDirectory().path}/$path")

        val storageDirectory = android.os.Environment.getExternalStorageDirectory()
        // The path is joined after a slash, so both "config/a.json" and "/config/a.json" land
        // under the root, since File collapses the doubled slash.
        val contractConfig = File("${storageDirectory.path}/$path")
        if (!isInsideDirectory(storageDirectory, contractConfig)) {
            Logging.internalLog(LogLevel.ERROR, LogTag, "Config file path is outside of external storage: $path")
            return null
        }
        if (contractConfig.exists()) {
            // Reads the whole file into memory as UTF-8 text.
            return contractConfig.readText(Charsets.UTF_8)
        } else {
            return null
        }
    }
}
