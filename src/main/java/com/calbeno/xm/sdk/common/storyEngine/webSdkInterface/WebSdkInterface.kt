/*
 * Connects an Android WebView to the SDK by enabling JavaScript, exposing a WebSdkBridge under
 * interfaceName, and sending mobile SDK events into the page through an injected JavaScript
 * function that dispatches them as 'calbenoSdk' CustomEvents. JSON from the page arrives in
 * onDataReceived, is parsed into WebSdkEvents, and the newest supported type is passed to
 * registered listeners. Events are stored in a SamplingState loaded from UnifiedSamplingStore and
 * saved back after each change. A StateHandler starting as PreReadyState sees each logged event
 * and is swapped for the handler returned when an SDKReady event arrives. attachWebView must run
 * first, because every script call is skipped while clientWebView is null.
 */
package com.calbeno.xm.sdk.common.storyEngine.webSdkInterface

import android.annotation.SuppressLint
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calbeno.xm.sdk.common.CoreContext
import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.enums.SdkEventType
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.events.BaseEvent
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.events.MobSdkEvent
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.events.SdkEvent
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.events.WebSdkEvent
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.interfaces.SamplingCallback
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.interfaces.SdkEventHandler
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.interfaces.WebSdkBridge
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.interfaces.WebSdkInterfaceListener
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.persistence.UnifiedSamplingStore
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.state.PreReadyState
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.state.SamplingState
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.state.StateHandler

open class WebSdkInterface(private val application: Application) : SamplingCallback, SdkEventHandler {

    companion object {
        @JvmStatic
        val interfaceName = "calbenoSdkInterface"
        @JvmStatic
        val logTag = "SDK_Event_Interface"
    }

    var webSDKObservers: ArrayList<WebSdkInterfaceListener> = ArrayList()
    /**
     * Loaded once at construction; logEvent, onDataReceived and reset write it back with saveState
     * after changing it.
     */
    private val persistedState: SamplingState = UnifiedSamplingStore.loadState(application)

    private var clientWebView: WebView? = null
    private val postMessageFunction = "postMessageToCalbenoWebSdk"
    /**
     * Only onDataReceived replaces this, using the handler returned for an SDKReady event;
     * logEvent passes events to it but keeps the current handler.
     */
    private var state: StateHandler = PreReadyState(this)

    @SuppressLint("SetJavaScriptEnabled")
    private fun attachInterfaceToWebView() {
        // The !! relies on attachWebView having just set clientWebView; an exception here is
        // caught and logged there.
        clientWebView!!.settings.javaScriptEnabled = true
        clientWebView!!.addJavascriptInterface(WebSdkBridge(this), interfaceName)
    }

    /**
     * Sorts the caller's list in place, newest first, then returns the first event whose type
     * appears in SdkEventType.values(), or null. For events at times 5, 9 and 7, the one at 9 is
     * checked first.
     */
    private fun getLatestSupportedUpdate(events: MutableList<WebSdkEvent>): WebSdkEvent? {
        if (events.isNotEmpty()) {
            events.sortByDescending { it.time }

            events.forEach { event ->
                if (SdkEventType.values().contains(event.type))
                    return event
            }
        }
        return null
    }

    private fun getSamplingEventsJson(): String {
        val sortedEvents = persistedState.getSortedEvents()
        return Gson().toJson(sortedEvents)
    }

    private fun injectCustomMessageSenderAndSendEvents() {
        // Defines postMessageFunction in the page so it dispatches its argument as the detail of a
        // 'calbenoSdk' CustomEvent on window, then calls it once with a test message.
        val injectFunctionScript = "function $postMessageFunction(event) { window.dispatchEvent(new CustomEvent('calbenoSdk', { detail: event })); return event;}; $postMessageFunction('successfully added $postMessageFunction method');"
        // Stored events are sent only after this script has run, so postMessageFunction exists
        // when sendMobSdkEvents calls it.
        clientWebView?.evaluateJavascript(injectFunctionScript) { value ->
            sendMobSdkEvents()
            Logging.log(Logging.LogLevel.DEBUG, logTag, "Tried injecting $postMessageFunction method: $value")
        }
    }

    private fun notifyWebSdkInterfaceListenerIfNecessary(events: MutableList<WebSdkEvent>) {
        getLatestSupportedUpdate(events)?.let { latestSupportedUpdate ->
            webSDKObservers.forEach { observer ->
                observer.onWebSDKEventReceived(latestSupportedUpdate.type)
            }

            // Every listener gets onWebSDKEventReceived before any gets onStateChangeRequested,
            // both with the same type; nothing is called when no event matches.
            webSDKObservers.forEach {observer ->
                observer.onStateChangeRequested(latestSupportedUpdate.type)
            }
        }
    }

    // Gson type token for decoding a list of web SDK events
    private class WebSdkEventListType : TypeToken<MutableList<WebSdkEvent>?>()
    /**
     * A JSON object instead of an array throws inside the try, so the empty result comes back and
     * parseWebSdkDataFromJson then tries single-event decoding.
     */
    private fun parseJsonAsArrayOfEvents(json: String): MutableList<WebSdkEvent> {
        val result = ArrayList<WebSdkEvent>()
        val type = WebSdkEventListType().type

        try {
            val gson = Gson()
            return gson.fromJson<MutableList<WebSdkEvent>>(json, type)
        }
        catch (ex: Exception) {
            Logging.log(Logging.LogLevel.WARN, logTag, "Error decoding received JSON as array of events: ${ex.message}")
        }

        return result
    }

    // Gson type token for decoding a single web SDK event
    private class WebSdkSingleEventType : TypeToken<WebSdkEvent?>()
    private fun parseJsonAsSingleEvent(json: String): WebSdkEvent? {
        val type = WebSdkSingleEventType().type
        try {
            val gson = Gson()
            return gson.fromJson<WebSdkEvent?>(json, type)
        }
        catch (ex: Exception) {
            Logging.log(Logging.LogLevel.ERROR, logTag, "Error decoding JSON as single event: ${ex.message}")
        }

        return null
    }

    /**
     * Tries the array form first and falls back to a single object only when that gives nothing,
     * so both '[{...}]' and '{...}' end up as a one-element list.
     */
    private fun parseWebSdkDataFromJson(json: String) : MutableList<WebSdkEvent> {
        val events = parseJsonAsArrayOfEvents(json)
        if (events.isEmpty()) {
            parseJsonAsSingleEvent(json)?.let { event ->
                events.add(event)
            }
        }
        return events
    }

    /**
     * Calls postMessageFunction directly, so the page must already have it from
     * injectCustomMessageSenderAndSendEvents.
     */
    private fun sendMobSdkEvent(event: MobSdkEvent) {
        val json: String = Gson().toJson(event)
        // The event JSON is encoded a second time as a JSON string literal, so the page function
        // receives a string of JSON with quotes and backslashes escaped, not an object.
        val script = "$postMessageFunction(${Gson().toJson(json)})"

        clientWebView?.evaluateJavascript(script) { value ->
            Logging.log(Logging.LogLevel.DEBUG, logTag, "WebSdkInterface returned $value")
        }
    }

    private fun sendMobSdkEvents() {
        val sharableEvents = getEvents()
        // Loops over a snapshot, so changes to the persisted list while scripts are being queued
        // do not affect this loop.
        val sharableEventsCopy = ArrayList(sharableEvents)
        sharableEventsCopy.forEach { event ->
            val json: String = Gson().toJson(event)
            val script = "$postMessageFunction(${Gson().toJson(json)})"

            clientWebView?.evaluateJavascript(script) { value ->
                Logging.log(Logging.LogLevel.DEBUG, logTag, "WebSdkInterface returned $value")
            }
        }
    }

    override fun attachWebView(webView: WebView) {
        try {
            this.clientWebView = webView
            attachInterfaceToWebView()

        }
        catch (ex: Exception) {
            Logging.alwaysLog(Logging.LogLevel.ERROR, logTag, "Error attaching WebSdkInterface to WebView: ${ex.message}")
        }
    }

    override fun getEvents(): ArrayList<SdkEvent> {
        return persistedState.events
    }

    override fun getSamplingData(): String {
        return getSamplingEventsJson()
    }

    override fun logEvent(event: BaseEvent) {
        // Only MobSdkEvents are stored for sampling, but the state is saved and the handler sees
        // every event, whatever its type.
        if (event is MobSdkEvent) {
            persistedState.addEvent(event)
        }

        // Persist
        UnifiedSamplingStore.saveState(application, persistedState)

        // Let the current state handle the event
        this.state.handleEvent(event)
    }

    override fun onDataReceived(json: String) {
        //parse in web sdk event format
        val events = parseWebSdkDataFromJson(json)
        // check if we have any supported state updates from the arriving message
        // if so, notify web sdk observers of changes
        if (events.isNotEmpty()) {
            // The list has been sorted newest first by getLatestSupportedUpdate before it is
            // stored, so events are added in that order.
            notifyWebSdkInterfaceListenerIfNecessary(events)
            // sampling storage
            persistedState.addEvents(events)

            // Persist
            UnifiedSamplingStore.saveState(application, persistedState)
        }

        // Change state if appropriate
        val sdkReadyEvent = events.find { event -> event.type == SdkEventType.SDKReady }
        if (sdkReadyEvent != null) {
            this.state = this.state.handleEvent(sdkReadyEvent)
        }
    }

    fun postAllEvents() {
        // make sure all posts are queued
        Handler(Looper.getMainLooper()).post {
            // Posted to the main looper because WebView must be used on the UI thread; this also
            // queues the send after any posts already waiting.
            injectCustomMessageSenderAndSendEvents()
        }
    }

    fun postCustomParameters() {
        val params = CoreContext.getInstance().configuration.cpps
        val keys = params.keys
        for (key in keys) {
            // Each custom parameter becomes its own CustomParameter event, logged and saved one at
            // a time; a key whose value is null still produces an event, with no parameter added.
            val event = MobSdkEvent(SdkEventType.CustomParameter, "")
            val value = params[key]
            if (value != null) {
                event.addCustomParameter(key, value)
            }
            logEvent(event)
        }
    }

    fun postEvent(event: MobSdkEvent) {
        // make sure all posts are queued
        Handler(Looper.getMainLooper()).post {
            sendMobSdkEvent(event)
        }
    }

    override fun registerSdkEventListener(listener: WebSdkInterfaceListener) {
        webSDKObservers.add(listener)
    }

    override fun reset() {
        // Clears only the sampled events and saves the empty state; listeners, the WebView and the
        // current StateHandler stay as they are.
        persistedState.clear()
        UnifiedSamplingStore.saveState(application, persistedState)
    }

    override fun unregisterSdkEventListener(listener: WebSdkInterfaceListener) {
        webSDKObservers.remove(listener)
    }
}
