/*
 * Chrome-client contract for a view model: mutable slots for a pending file-chooser callback,
 * permission request and geolocation origin and callback, plus entry points that receive those
 * requests.
 */
package com.syvora.sdk.presentation

import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback

interface ViewModelChromeClient : ChromeClient {
    var fileChooserCallback: ValueCallback<Array<Uri>>?
    var permissionRequest: PermissionRequest?
    var geolocationOrigin: String?
    var geolocationCallback: GeolocationPermissions.Callback?

    fun chooseFile(filePathCallback: ValueCallback<Array<Uri>>?)
    fun onGeolocationPermissionsRequested(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    )

    fun requestPermission(request: PermissionRequest)
}
