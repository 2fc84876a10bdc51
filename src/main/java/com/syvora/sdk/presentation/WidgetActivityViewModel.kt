/*
 * Runs the widget's WebView screen. It connects WebView client callbacks (file chooser,
 * geolocation, permission requests, new windows and URL checks) to domain use cases, and sends
 * one-off UI actions out through a shared flow. The init block subscribes to the use case flows in
 * viewModelScope. Each callback or request is stored in a field first, then a permission or
 * picture is requested. The answer arrives later through those flows, which resolve and release
 * the stored callback. The widget is marked open on construction and closed in onCleared.
 */
package com.syvora.sdk.presentation

import android.net.Uri
import android.os.Message
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syvora.sdk.domain.CardScannerUseCase
import com.syvora.sdk.domain.CloseWidgetUseCase
import com.syvora.sdk.domain.ConfigurationUseCase
import com.syvora.sdk.domain.FileDownloadUseCase
import com.syvora.sdk.domain.FrameworkPreferencesUseCase
import com.syvora.sdk.domain.InjectJsUseCase
import com.syvora.sdk.domain.LifeCycleUseCase
import com.syvora.sdk.domain.OverrideUrlUseCase
import com.syvora.sdk.domain.PermissionRequestOriginUseCase
import com.syvora.sdk.domain.PermissionUseCase
import com.syvora.sdk.domain.PictureUseCase
import com.syvora.sdk.domain.VibrationUseCase
import com.syvora.sdk.domain.WebViewPermissionConverter
import com.syvora.sdk.domain.WebViewUseCase
import com.syvora.sdk.domain.WidgetEventUseCase
import com.syvora.sdk.domain.WidgetLoadingUseCase
import com.syvora.sdk.domain.WidgetOpenUseCase
import com.syvora.sdk.domain.WidgetUseCase
import com.syvora.sdk.domain.invoke
import com.syvora.sdk.model.CardScannerState
import com.syvora.sdk.model.DownloadRequestData
import com.syvora.sdk.model.LifeCycleEvent
import com.syvora.sdk.model.Permission
import com.syvora.sdk.model.PermissionRequestOrigin
import com.syvora.sdk.model.PermissionResult
import com.syvora.sdk.model.PermissionStatus
import com.syvora.sdk.model.UrlToCheck
import com.syvora.sdk.model.ViewType

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

/**
 * Constructor parameters without val are used only inside init to set up subscriptions, so they
 * are not kept as fields.
 */
internal class WidgetActivityViewModel(
    observeCloseWidget: CloseWidgetUseCase.Observe,
    observeJsInjection: InjectJsUseCase.Observe,
    observeCameraPermission: PermissionUseCase.ObserveCamera,
    observeLocationPermission: PermissionUseCase.ObserveLocation,
    observePictureSelection: PictureUseCase.ObserveSelection,
    observeLifeCycle: LifeCycleUseCase.Observe,
    observeOpenCardScanner: CardScannerUseCase.Observe,
    clearCookies: WebViewUseCase.ClearCookies,
    private val observeWritePermission: PermissionUseCase.ObserveWrite,
    private val downloadToDeviceStorage: FileDownloadUseCase.DownloadToDeviceStorage,
    private val savingFileRequiresPermission: FileDownloadUseCase.CheckWriteRequiresPermission,
    private val choosePicture: WebViewUseCase.ChoosePicture,
    private val callCamera: PictureUseCase.Camera,
    private val getUrl: WidgetUseCase.GetUrl,
    private val injectFrameworkPreferences: FrameworkPreferencesUseCase.Inject,
    private val newRawEvent: WidgetEventUseCase.NewRawEvent,
    private val overrideUrl: OverrideUrlUseCase.Check,
    private val requestPermission: PermissionUseCase.Request,
    private val permissionCheck: PermissionUseCase.Check,
    private val storeScanningResult: CardScannerUseCase.Store,
    private val storeWidgetOpen: WidgetOpenUseCase.Store,
    private val stopWidgetLoadingTimer: WidgetLoadingUseCase.Stop,
    private val loadPermissionRequestOrigin: PermissionRequestOriginUseCase.Load,
    private val updatePermissionRequestOrigin: PermissionRequestOriginUseCase.Update,
    private val loadConfiguration: ConfigurationUseCase.Load,
    private val webViewPermissionConverter: WebViewPermissionConverter,
    private val cancel: VibrationUseCase.Cancel,
) : ViewModel(), ViewModelWebViewClient, ViewModelChromeClient, ViewModelWindowOpen {

    // Set by chooseFile. It is answered by the picture-selection flow, or with null when the
    // camera is denied during a document upload.
    override var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    // The callback and the origin below form a pair that waits until location is granted while the
    // screen is resumed. Both are cleared once invoked.
    override var geolocationCallback: GeolocationPermissions.Callback? = null
    override var geolocationOrigin: String? = null
    // Holds a WebView request only when its permissions were not already granted.
    // processCameraPermission later grants or denies it and then clears it.
    override var permissionRequest: PermissionRequest? = null

    // Replay is zero, so an event emitted while nobody collects is lost. With two buffer slots
    // full, tryEmit returns false and drops the event instead of suspending.
    private val mutableEvents = MutableSharedFlow<Event>(
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    init {
        // Cookies are cleared every time a new ViewModel is built, before any subscription starts.
        clearCookies()

        observePictureSelection()
            .onEach { photoUpload ->
                val result = photoUpload?.photoPath?.let { arrayOf(Uri.parse(it)) }
                fileChooserCallback?.onReceiveValue(result)
            }
            .launchIn(viewModelScope)

        observeCloseWidget()
            .onEach {
                mutableEvents.tryEmit(Event.CloseWebView)
            }
            .launchIn(viewModelScope)

        observeJsInjection()
            .filterNotNull()
            .filter { it.viewType == ViewType.WIDGET }
            .onEach {
                mutableEvents.tryEmit(Event.JsInjectEvent(it.script))
            }
            .launchIn(viewModelScope)

        observeCameraPermission()
            .onEach { processCameraPermission(it) }
            .launchIn(viewModelScope)

        // combine emits only after both flows have emitted once, and again on each later change.
        // For example, if permission is granted while the screen is paused, the result is false.
        // On ON_RESUME it becomes true and the pending callback is answered.
        combine(
            observeLifeCycle(),
            observeLocationPermission(),
        ) { lifecycleEvent, locationPermission ->
            lifecycleEvent == LifeCycleEvent.ON_RESUME && locationPermission.status == PermissionStatus.Granted
        }.filter { it }
            .onEach {
                // This allows the origin without retaining the decision. The fields are then
                // nulled, so later true values do nothing until a new request arrives.
                geolocationCallback?.invoke(geolocationOrigin, it, false)
                geolocationCallback = null
                geolocationOrigin = null
            }.launchIn(viewModelScope)

        // Only the open state triggers the UI. Other scanner states pass through unused.
        observeOpenCardScanner()
            .filterIsInstance<CardScannerState.OpenCardScanner>()
            .onEach { mutableEvents.tryEmit(Event.OpenScanner) }
            .launchIn(viewModelScope)

        // Paired with storeWidgetOpen(false) in onCleared, so the flag spans the ViewModel's
        // lifetime.
        storeWidgetOpen(true)
    }

    val events: SharedFlow<Event> get() = mutableEvents.asSharedFlow()
    // Evaluated on every read, and it falls back to false when no configuration is available.
    val cashEnabled: Boolean get() = loadConfiguration()?.webViewCachingEnabled ?: false
    val widgetUrl: String? get() = getUrl()

    fun cancelVibration() = cancel()

    // The callback is stored before the picker starts, so the selection flow in init has a target.
    override fun chooseFile(filePathCallback: ValueCallback<Array<Uri>>?) {
        fileChooserCallback = filePathCallback
        choosePicture()
    }

    // When permission is needed, the download waits for the first write-permission result only. If
    // that first result is not Granted, take(1) still ends the subscription and nothing is
    // downloaded.
    fun downloadFile(data: DownloadRequestData) {
        if (savingFileRequiresPermission()) {
            observeWritePermission()
                .onEach { permission ->
                    if (permission.status == PermissionStatus.Granted) downloadToDeviceStorage(data)
                }.take(1)
                .launchIn(viewModelScope)
            // The subscription is created before the request is sent.
            requestPermission(listOf(Permission.WRITE_EXTERNAL_STORAGE))
        } else {
            downloadToDeviceStorage(data)
        }
    }

    override fun injectFrameworkPreference(url: String) {
        injectFrameworkPreferences(url)
    }

    fun newJsEvent(event: String) {
        newRawEvent(event)
    }

    // The Message is passed on to the UI, which completes the new-window transport.
    override fun newWindowOpen(resultMsg: Message?) {
        mutableEvents.tryEmit(Event.NewWindowOpen(resultMsg))
    }

    fun onCardScanned(result: CardScannerState) {
        storeScanningResult(result)
    }

    // Marks the widget closed and stops the loading timer before the scope is cancelled by super.
    override fun onCleared() {
        storeWidgetOpen(false)
        stopWidgetLoadingTimer()
        super.onCleared()
    }

    // A new request overwrites any pending origin and callback. The answer comes from the combine
    // in init.
    override fun onGeolocationPermissionsRequested(origin: String?, callback: GeolocationPermissions.Callback?) {
        geolocationOrigin = origin
        geolocationCallback = callback
        requestPermission(listOf(Permission.FOREGROUND_LOCATION))
    }

    // If every converted permission is already granted, the request is granted at once.
    override fun requestPermission(request: PermissionRequest) {
        val resources = request.resources
        val domainPermissions = webViewPermissionConverter.toDomain(resources)
        if (permissionCheck(domainPermissions) == PermissionStatus.Granted) {
            request.grant(webViewPermissionConverter.toExternal(domainPermissions))
        } else {
            // The origin is reset to NOT_SPECIFIED so that processCameraPermission answers this
            // stored request instead of launching the camera.
            updatePermissionRequestOrigin(PermissionRequestOrigin.NOT_SPECIFIED)
            permissionRequest = request
            requestPermission(domainPermissions)
        }
    }

    override fun shouldOverrideUrlLoading(urlToCheck: UrlToCheck): Boolean = overrideUrl(urlToCheck)

    // DOCUMENTS_UPLOAD means the camera was wanted for a file upload: granted opens the camera,
    // and denied cancels the chooser with null. Any other origin grants only the CAMERA resource
    // to the stored request, or denies it. Other statuses leave the pending state untouched.
    private fun processCameraPermission(permission: PermissionResult) {
        val origin = loadPermissionRequestOrigin()
        when (permission.status) {
            PermissionStatus.Granted -> {
                if (origin == PermissionRequestOrigin.DOCUMENTS_UPLOAD) {
                    callCamera()
                } else {
                    permissionRequest?.grant(webViewPermissionConverter.toExternal(listOf(Permission.CAMERA)))
                    permissionRequest = null
                }
            }
            PermissionStatus.Denied -> {
                if (origin == PermissionRequestOrigin.DOCUMENTS_UPLOAD) {
                    fileChooserCallback?.onReceiveValue(null)
                } else {
                    permissionRequest?.deny()
                    permissionRequest = null
                }
            }
            else -> Unit
        }
    }

    // One-off actions for the screen to perform, delivered through events.
    sealed class Event {
        data class NewWindowOpen(val resultMsg: Message?) : Event()
        object CloseWebView : Event()
        data class JsInjectEvent(val script: String) : Event()
        object OpenScanner : Event()
    }
}
