/*
 * Handles the launch command named LaunchCommand.overwriteStatus and passes every other command to
 * the base helper. For that command, the value is JSON whose "state" string is saved to private
 * preferences. The whole value then goes to PredictiveProxy, and the tracking context reloads its
 * state. This command always returns false.
 */
package com.calbeno.xm.sdk

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.launchArguments.LaunchArgumentsHelper
import com.calbeno.xm.sdk.common.launchArguments.LaunchCommand
import com.calbeno.xm.sdk.internal.PredictiveProxy
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

internal class PredictiveLaunchArgumentsHelper: LaunchArgumentsHelper() {
    private val logTag = "LAUNCH_ARGUMENTS"

    @Throws(IOException::class, JSONException::class)
    override fun execCommand(context: Context, name: String, value: String, application: Application): Boolean {
        if (name == LaunchCommand.overwriteStatus) {
            Logging.internalLog(Logging.LogLevel.INFO, logTag, "Received status overwrite: " + value)
            // Parsing happens before anything is stored, so a value without a string "state"
            // throws JSONException and leaves preferences unchanged; {"state":"A"} stores "A".
            val status = JSONObject(value).getString("state");
            val prefs: SharedPreferences = context.getApplicationContext().getSharedPreferences("com.calbeno.xm.tracker.testApp.prefs", 0)
            val editor: SharedPreferences.Editor = prefs.edit()
            editor.putString("KEY_SDK_LAUNCH_STATE", status)
            editor.apply()
            if (value != "") {
                PredictiveProxy.overridePersistatedState(application, value)
                // getInstance() may return null, and then no state is reloaded.
                TrackingContext.getInstance()?.intitializeState(context)
                }
            return false
        }
        else
        {
            return super.execCommand(context, name, value, application)
        }
    }
}
