/*
 * Buffers recent log entries enriched with player and device details, and posts the whole buffer
 * to the configured API server each time an error is logged; debug messages are only buffered. The
 * buffer holds the latest seven entries keyed by timestamp, oldest dropped first, and sending
 * leaves it unchanged. Because alwaysLog is true, Logger feeds it messages even when the level is
 * NONE.
 */
package com.syvora.sdk.infrastructure.logger

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.syvora.sdk.data.NgApiClient
import com.syvora.sdk.domain.ConfigurationUseCase
import com.syvora.sdk.domain.DeviceUseCase
import com.syvora.sdk.domain.ScreenUseCase
import com.syvora.sdk.domain.SdkUseCase
import com.syvora.sdk.domain.SessionUseCase
import com.syvora.sdk.domain.invoke
import com.syvora.sdk.model.BodyPayload
import com.syvora.sdk.model.Log
import java.io.IOException
import java.util.Collections
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class ServerLogger(
    private val session: SessionUseCase.Load,
    private val apiClient: NgApiClient,
    private val orientation: ScreenUseCase.GetOrientation,
    private val sdkVersion: SdkUseCase.GetSdkVersion,
    private val androidVersion: SdkUseCase.GetAndroidVersion,
    private val deviceName: SdkUseCase.GetDeviceName,
    private val configuration: ConfigurationUseCase.Load,
    private val deviceId: DeviceUseCase.DeviceId,
) : LogProcessor {
    /**
     * Insertion-ordered map whose removeEldestEntry drops the oldest entry as soon as an eighth is
     * added, keeping the latest seven. Access goes through a synchronized wrapper, and iteration
     * is done under its lock.
     */
    private val queue = Collections.synchronizedMap(object : LinkedHashMap<Long, Log>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Long, Log>): Boolean {
            return size > BUFFER_SIZE
        }
    })


    private fun addLog(logLevel: String, message: String, className: String, timeStamp: Long) {
        // No loaded session gives an empty player id rather than skipping the entry.
        val playerId = session()?.playerID ?: ""
        val log = Log(
            timeStamp.toString(),
            logLevel,
            CODE_INFO,
            message + getDeviceInfo(),
            playerId,
            className,
            "NativeApp_${sdkVersion()}"
        )
        // Keyed by millisecond timestamp, so a second entry in the same millisecond replaces the
        // first.
        queue.put(timeStamp, log)
    }

    private fun getDeviceInfo(): String {
        val deviceName = deviceName()
        val androidVersion = androidVersion()
        val orientation = orientation()
        return ", DeviceInfo: Device Model=$deviceName, Android version = $androidVersion, Orientation = $orientation"
    }

    private val time: Long
        get() = System.currentTimeMillis()

    private fun sendLogs() {
        // Without a loaded configuration there is no server URL, so the send is skipped and the
        // entries stay buffered.
        val apiServerURL = configuration()?.apiServerURL ?: return
        val id = deviceId()
        // The snapshot is taken while holding the map's lock, because iterating a synchronized map
        // needs that lock; it is then serialized into a JSON array for the body.
        val logs = synchronized(queue) { JsonParser.parseString(Gson().toJson(queue.values.toList())).asJsonArray }
        val sourcePlatform = "SDK.Android_${sdkVersion()}"
        val body = BodyPayload.LogsBody(id, sourcePlatform, id, logs)
        apiClient.post("$apiServerURL$LOGGER_PATH", null, body, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // The delivery outcome is printed to standard output, and only when logging is
                // enabled.
                if (Logger.logLevel != LogLevel.NONE) {
                    println("Logs sent with error - $e")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                if (Logger.logLevel == LogLevel.DEBUG) {
                    try {
                        println("Logs sent successfully with response code - ${response.code}")
                        response.close()
                    } catch (e: IOException) {
                        println("Can not close response body when logs sent")
                    }
                } else response.close()
            }
        })
    }

    override fun logD(className: String, message: String) {
        addLog(LOG_LEVEL_INFO, message, className, time)
    }

    override fun logE(className: String, message: String) {
        addLog(LOG_LEVEL_ERROR, message, className, time)
        // The error is appended first so that it is included in the batch being posted.
        sendLogs()
    }

    override val alwaysLog: Boolean
        get() = true

    companion object {
        private const val BUFFER_SIZE = 7
        private const val CODE_INFO = 1
        private const val LOGGER_PATH = "/api/v1/Logs"
        private const val LOG_LEVEL_ERROR = "error"
        private const val LOG_LEVEL_INFO = "info"
        private const val LOG_LIMIT = 16000
    }
}
