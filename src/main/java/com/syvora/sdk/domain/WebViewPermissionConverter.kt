/*
 * Maps between Android WebView permission resource strings and the SDK's Permission values. Only
 * video capture and CAMERA are paired, in either direction. Every other entry is dropped, so a
 * request containing only unsupported resources yields an empty result. Duplicates in the input
 * are kept as duplicates in the output.
 */
package com.syvora.sdk.domain

import android.webkit.PermissionRequest
import com.syvora.sdk.infrastructure.Converter
import com.syvora.sdk.model.Permission

class WebViewPermissionConverter : Converter<List<Permission>, Array<String>> {

    override fun toDomain(external: Array<String>): List<Permission> {
        val permissions = mutableListOf<Permission>()
        external.forEach { permission ->
            when (permission) {
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> permissions.add(Permission.CAMERA)
            }
        }
        return permissions.toList()
    }

    override fun toExternal(domain: List<Permission>): Array<String> {
        return buildList {
            domain.forEach { permission ->
                if (permission == Permission.CAMERA) {
                    add(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
                }
            }
        }.toTypedArray()
    }
}
