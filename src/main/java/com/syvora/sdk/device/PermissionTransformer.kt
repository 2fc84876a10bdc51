/*
 * Maps the SDK's permission enum to Android manifest permission strings and back.
 */
package com.syvora.sdk.device

import android.Manifest
import com.syvora.sdk.model.Permission

class PermissionTransformer : Transformer<Permission, String> {

    override fun toExternal(domain: Permission): String {
        // The when is exhaustive over the enum, so adding a Permission value breaks compilation
        // here until it is mapped.
        return when (domain) {
            Permission.FOREGROUND_LOCATION -> Manifest.permission.ACCESS_FINE_LOCATION
            Permission.CAMERA -> Manifest.permission.CAMERA
            Permission.WRITE_EXTERNAL_STORAGE -> Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
    }

    override fun toInternal(external: String): Permission {
        // Any string other than the three mapped permissions throws UnsupportedOperationException.
        return when (external) {
            Manifest.permission.ACCESS_FINE_LOCATION -> Permission.FOREGROUND_LOCATION
            Manifest.permission.CAMERA -> Permission.CAMERA
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> Permission.WRITE_EXTERNAL_STORAGE
            else -> throw UnsupportedOperationException("Permission not supported")
        }
    }
}
